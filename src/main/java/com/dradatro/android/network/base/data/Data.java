/*
 * A mutable pair of strings naming one related resource. Relationship keeps a list of these as its
 * data.
 */
package com.dradatro.android.network.base.data;

/**
 * Resource identifier of a relationship: type and id.
 */
public class Data {
    private String id;
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "Data [id=" + id + ", type=" + type + "]";
    }
}
