package app.ui;

import android.os.Build;

/**
 * Utility-class to provide quick and easy access to different SDK-versions.
 */
public class SdkVersion {

    /**
     * These checks use the running device's SDK_INT, not the compile or target SDK.
     */
    public static boolean isAtLeastLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isAtLeastMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isAtLeastNougat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

}
