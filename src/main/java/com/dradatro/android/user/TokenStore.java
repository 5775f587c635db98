package com.dradatro.android.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Reads the access token the app stored under "WebServiceAccessToken" in the default shared
 * preferences (where TokenPreferenceSession writes it).
 */
public class TokenStore {

    private static final String KEY_ACCESS_TOKEN = "WebServiceAccessToken";

    private final SharedPreferences prefs;

    private TokenStore(Context context) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public static TokenStore from(Context context) {
        return new TokenStore(context);
    }

    public String readAccessToken() {
        return prefs.getString(KEY_ACCESS_TOKEN, null);
    }
}
