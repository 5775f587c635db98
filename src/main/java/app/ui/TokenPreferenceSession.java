/*
 * Implements FileUtils' token storage in the default SharedPreferences under the key
 * WebServiceAccessToken. Saving copies the token from UserPreferences.getAccessToken2, and
 * clearing removes that key.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;

public class TokenPreferenceSession extends FileUtils {

    public TokenPreferenceSession(@NonNull Context applicationContext, @NonNull SessionListener sessionListener) {
        super(applicationContext, sessionListener);
    }

    @Override
    @SuppressLint("ApplySharedPref")
    protected void saveAccessToken() {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // commit blocks until the write finishes, so the token is stored by the time this method
        // returns.
        defaultSharedPreferences.edit().putString("WebServiceAccessToken", UserPreferences.getInstance().getAccessToken2(getContext())).commit();
    }

    @Override
    @SuppressLint("ApplySharedPref")
    protected void clearAccessToken() {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // commit blocks until the removal is written, so the key is gone by the time this method
        // returns.
        defaultSharedPreferences.edit().remove("WebServiceAccessToken").commit();
    }

}
