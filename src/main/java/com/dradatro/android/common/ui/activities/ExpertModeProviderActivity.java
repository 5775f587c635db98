package com.dradatro.android.common.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;

import java.io.File;

/**
 * Expert mode of the app: while it is on, the custom endpoints stored in the app settings replace
 * the built-in server addresses. The switch is kept in the default shared preferences.
 */
public class ExpertModeProviderActivity extends Activity {
    private static final String KEY_EXPERT_MODE = "expertModeEnabled";

    public static boolean isExpertModeEnabled(Context context) {
        return context != null && PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_EXPERT_MODE, false);
    }

    public static void setExpertModeEnabled(Context context, boolean enabled) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(KEY_EXPERT_MODE, enabled).apply();
    }

    /**
     * The app's log files are named "<date>.log".
     */
    public static boolean isLogFile(File file) {
        return file.isFile() && file.getName().endsWith(".log");
    }
}
