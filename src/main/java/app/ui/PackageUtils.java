package app.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Provides helper methods for checking other installed applications.
 */
public class PackageUtils {

    /**
     * Gets the package info.
     *
     * @param context the context
     * @param packageName the package name
     * @return the package info or null if the package name is not found
     */
    public static PackageInfo getPackageInfo(Context context, String packageName){
        PackageManager packageManager = context.getPackageManager();
        try {
            // GET_ACTIVITIES also fills the activities of the returned info.
            return packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Checks if an app with the given packagename is installed on this device
     *
     * @param context the current context
     * @param packageName the package name of the app to check
     * @return true if app is installed, false otherwise
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        // An app counts as installed whenever its package info can be read.
        return getPackageInfo(context, packageName) != null;
    }
}
