package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;

public abstract class CrmUtils {

    public static boolean isTablet(Context context) {
        // The smallest width does not change with rotation, so the answer stays stable. 600dp or
        // wider counts as a tablet, and a null context gives false.
        return context != null && context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /**
     * Returns whether the device is able to reach the Internet or not.
     * This information does not guarantee that a request will be successful!
     *
     * @param context a context, which will be used to get the {@link android.net.ConnectivityManager}
     * @return a boolean, which holds the info whether the device is able to reach the Internet or not
     */
    public static boolean isOnline(@NonNull Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // This is null when there is no active network, which counts as offline.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * @return the default retry count
     */
    public static int getDefaultRetryCount() {
        return 16;
    }

    /**
     * Two nulls are equal. Nested bundles are compared recursively and other values with equals,
     * so arrays match only when they are the same instance.
     */
    public static boolean bundlesEqual(final Bundle bundle1, final Bundle bundle2) {
        if (bundle1 == null && bundle2 == null)
            return true;
        if (bundle1 == null || bundle2 == null)
            return false;
        if (bundle1.size() != bundle2.size())
            return false;

        for (String key : bundle1.keySet()) {
            Object value1 = bundle1.get(key);
            Object value2 = bundle2.get(key);
            if ((value1 == null && value2 != null) || (value1 != null && value2 == null))
                return false;
            if (value1 instanceof Bundle && value2 instanceof Bundle) {
                if (!bundlesEqual((Bundle) value1, (Bundle) value2))
                    return false;
            } else if (value1 != null) {
                if (!value1.equals(value2))
                    return false;
            }
        }

        return true;
    }

    public static int parseMajorVersion(String version) {
        return BundleVersionParser.parse(version).getMajorVersion();
    }

    public static SharedPreferences getContentPreferences(@NonNull Context context) {
        // Every caller gets the same private file named content.
        return context.getSharedPreferences("content", Context.MODE_PRIVATE);
    }
}
