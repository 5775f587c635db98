/*
 * Static connectivity checks that delegate to CrmUtils and NetworkUtils; the private constructor
 * blocks instances.
 */
package app.ui;

import android.content.Context;

/**
 * Connectivity checks of the React content.
 */
public final class NetworkUtils2 {
    private NetworkUtils2() {
    }

    public static boolean isOnline(Context context) {
        return CrmUtils.isOnline(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }
}
