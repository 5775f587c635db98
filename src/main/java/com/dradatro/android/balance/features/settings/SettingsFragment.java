/*
 * Shows the settings entries from the preference_screen_settings XML resource and sets the host
 * activity's toolbar title each time the fragment resumes.
 */
package com.dradatro.android.balance.features.settings;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.preference.PreferenceFragmentCompat;

import com.dradatro.android.balance.lite.R;

import app.ui.ActivityExtensionsKt;

/**
 * The first settings screen: one entry per settings screen; SettingsActivity opens the entry's
 * fragment.
 */
public class SettingsFragment extends PreferenceFragmentCompat {

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cast requires the host to be an AppCompatActivity; any other activity throws
        // ClassCastException here.
        ActivityExtensionsKt.setToolbarTitle((AppCompatActivity) getActivity(), R.string.settings_title);
    }

    @Override
    public void onCreatePreferences(Bundle bundle, String rootKey) {
        addPreferencesFromResource(R.xml.preference_screen_settings);
    }
}
