/*
 * Sets the support action bar's elevation to 0 for an AppCompatActivity, and leaves null, other
 * activities and activities without a support action bar untouched.
 */
package app.ui;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;

public class ActionBarUtils {
    public static void removeActionBarElevation(Activity activity) {
        if (activity != null && activity instanceof AppCompatActivity) {
            AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
            // remove elevation from the action bar
            if (appCompatActivity.getSupportActionBar() != null) {
                appCompatActivity.getSupportActionBar().setElevation(0);
            }
        }
    }
}
