/*
 * Maps each link name to a Link, such as a SimpleLink or a LinkObject. Both answer getUrl, so
 * readers need not know which form was sent.
 */
package com.dradatro.android.network.base.data.links;

import java.util.Map;

/**
 * A links object: link name to link.
 */
public class Links {
    /**
     * Null until set, unlike the map in Relationships, which starts out empty.
     */
    private Map<String, Link> links;

    public Map<String, Link> getLinks() {
        return links;
    }

    public void setLinks(Map<String, Link> links) {
        this.links = links;
    }

    @Override
    public String toString() {
        return "Links " + links;
    }
}
