/*
 * A mutable bean for one resource whose attributes type A is chosen by the caller, so each
 * resource type reads its own Attributes subclass without casts. All fields, including
 * relationships and meta, stay null until set.
 */
package com.dradatro.android.network.base.data;

/**
 * One JSON:API resource: id, type, attributes, relationships and meta.
 */
public class Resource<A extends Attributes> {
    private String id;
    private String type;
    private A attributes;
    private Relationships relationships;
    private Meta meta;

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

    public A getAttributes() {
        return attributes;
    }

    public void setAttributes(A attributes) {
        this.attributes = attributes;
    }

    public Relationships getRelationships() {
        return relationships;
    }

    public void setRelationships(Relationships relationships) {
        this.relationships = relationships;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    @Override
    public String toString() {
        // Meta is left out of the text.
        return "Resource [id=" + id + ", type=" + type + ", attributes=" + attributes + ", relationships="
                + relationships + "]";
    }
}
