/*
 * A mutable bean with one url string, null until set. VideoStructure uses it as its first
 * attributes type.
 */
package com.dradatro.android.network.assets.data.videos;

import com.dradatro.android.network.base.data.Attributes;

/**
 * Attributes of an exercise video resource.
 */
public class VideoAttributes extends Attributes {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
