/*
 * Holds only the version string, which stays null until it is set.
 */
package com.dradatro.android.network.base.data;

/**
 * The top-level "jsonapi" member.
 */
public class JsonApi {
    private String version;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
