/*
 * Wraps one map from relationship name to Relationship. The getter returns the live map, so
 * callers add entries to it directly.
 */
package com.dradatro.android.network.base.data;

import java.util.HashMap;
import java.util.Map;

/**
 * The relationships of a resource, keyed by relationship name.
 */
public class Relationships {
    /**
     * Starts empty instead of null, and becomes null only if a caller sets it so.
     */
    private Map<String, Relationship> relationship = new HashMap<>();

    public Map<String, Relationship> getRelationship() {
        return relationship;
    }

    public void setRelationship(Map<String, Relationship> relationship) {
        this.relationship = relationship;
    }

    @Override
    public String toString() {
        return "Relationships " + relationship;
    }
}
