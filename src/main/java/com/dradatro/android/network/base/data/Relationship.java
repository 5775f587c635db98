package com.dradatro.android.network.base.data;

import com.dradatro.android.network.base.data.links.Links;
import java.util.List;

/**
 * One named relationship. The type is the name it is written under; hasMany decides whether its
 * data is written as an array or as a single object.
 */
public class Relationship {
    private final String type;
    private final boolean many;
    private List<Data> data;
    private Links links;
    private Meta meta;

    public Relationship(String type) {
        this(type, true);
    }

    public Relationship(String type, boolean many) {
        this.type = type;
        this.many = many;
    }

    public String getType() {
        return type;
    }

    public boolean hasMany() {
        return many;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public Links getLinks() {
        return links;
    }

    public void setLinks(Links links) {
        this.links = links;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    @Override
    public String toString() {
        return "Relationship [type=" + type + ", data=" + data + "]";
    }
}
