/*
 * Sets up a preference screen inflated from an XML resource. It reports the screen to the tracking
 * reporter each time the fragment starts, and it sets the host activity's toolbar title each time
 * the fragment resumes.
 */
package com.dradatro.android.balance.features.settings;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.preference.PreferenceFragmentCompat;

import com.dradatro.android.balance.lite.R;

import app.ui.ActivityExtensionsKt;
import app.ui.TrackingReporterAccess;

public class DradatroSettingsFragment extends PreferenceFragmentCompat {

    @Override
    public void onStart() {
        super.onStart();

        TrackingReporterAccess.getTrackingReporter2().trackScreen(getActivity(), "settings_dradatro");
    }

    @Override
    public void onResume() {
        super.onResume();

        // Throws ClassCastException if the host activity is not an AppCompatActivity.
        ActivityExtensionsKt.setToolbarTitle((AppCompatActivity) getActivity(), R.string.settings_dradatro);
    }

    @Override
    public void onCreatePreferences(Bundle bundle, String rootKey) {
        addPreferencesFromResource(R.xml.preference_screen_dradatro);
    }

}
