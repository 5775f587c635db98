package app.ui;

import android.content.Context;

/**
 * Stores the app identifier and version the content last ran with, in the content preferences.
 */
public final class AppVersionStore {
    private AppVersionStore() {
    }

    public static void store(Context context, String appIdentifier, String appVersion) {
        CrmUtils.getContentPreferences(context).edit()
                .putString("appIdentifier", appIdentifier)
                .putString("appVersion", appVersion)
                .apply();
    }
}
