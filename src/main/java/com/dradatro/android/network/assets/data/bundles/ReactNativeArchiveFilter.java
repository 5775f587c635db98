/*
 * Query filter for react native archives: QueryMap.toMap turns each non-null field into a
 * parameter keyed filter[...], using its FieldAlias value passed through NetworkUtils.toSnakeCase.
 * KEY is static final, so toMap skips it.
 */
package com.dradatro.android.network.assets.data.bundles;

import com.dradatro.android.network.base.data.QueryMap;

import app.ui.FieldAlias;

public class ReactNativeArchiveFilter extends QueryMap {

    private static final String KEY = "filter";

    @FieldAlias("react_native_archives.scope")
    private String rnaScope;

    @FieldAlias("react_native_archives.platform")
    private String rnaPlatform;

    @FieldAlias("react_native_archives.version")
    private String rnaVersion;

    public String getRnaScope() {
        return rnaScope;
    }

    public void setRnaScope(String rnaScope) {
        this.rnaScope = rnaScope;
    }

    public String getRnaPlatform() {
        return rnaPlatform;
    }

    public void setRnaPlatform(String rnaPlatform) {
        this.rnaPlatform = rnaPlatform;
    }

    public String getRnaVersion() {
        return rnaVersion;
    }

    public void setRnaVersion(String rnaVersion) {
        this.rnaVersion = rnaVersion;
    }

    @Override
    public String getKey() {
        return KEY;
    }
}
