/*
 * Classifies a deep link scheme, compared case-insensitively, as http, https, the app's own
 * package name, any other scheme, or none when the scheme is empty.
 */
package com.dradatro.android.deeplinking.engine.data;

import android.content.Context;

import app.ui.StringUtils2;

public enum DeepLinkScheme {
    HTTP, HTTPS, PACKAGE, OTHER, NONE;

    public static DeepLinkScheme parse(final Context context, final String scheme) {
        return parse(context.getPackageName(), scheme);
    }

    public static DeepLinkScheme parse(final String packageName, final String scheme) {
        if (StringUtils2.isEmpty(scheme)) return NONE;
        if (scheme.equalsIgnoreCase("http")) return HTTP;
        if (scheme.equalsIgnoreCase("https")) return HTTPS;
        // A scheme equal to the package name, e.g. "COM.APP" for package com.app, yields PACKAGE.
        if (scheme.equalsIgnoreCase(packageName)) return PACKAGE;
        return OTHER;
    }
}
