/*
 * Carries an avatar's url as one mutable field, read and written through a plain getter and
 * setter.
 */
package com.dradatro.android.network.social.data.avatar;

import com.dradatro.android.network.base.data.Attributes;

/**
 * Attributes of an avatar resource.
 */
public class AvatarAttributes extends Attributes {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
