package com.dradatro.android.network.base.data.links;

/**
 * A link of a links object, given either as a plain url or as an object with href and meta.
 */
public abstract class Link {
    public abstract String getUrl();
}
