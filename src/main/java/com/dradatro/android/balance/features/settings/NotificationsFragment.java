/*
 * Reuses the inherited notification settings screen unchanged. It adds only a screen-tracking call
 * on start and the toolbar title on resume, each made after the superclass call.
 */
package com.dradatro.android.balance.features.settings;

import android.support.v7.app.AppCompatActivity;

import com.dradatro.android.balance.lite.R;

import app.ui.ActivityExtensionsKt;
import app.ui.NotificationSettingsFragment;
import app.ui.TrackingReporterAccess;

public class NotificationsFragment extends NotificationSettingsFragment {

    /**
     * Creates a fresh instance with no arguments bundle.
     */
    public static NotificationsFragment newInstance() {
        return new NotificationsFragment();
    }

    @Override
    public void onStart() {
        super.onStart();
        TrackingReporterAccess.getTrackingReporter2().trackScreen(getActivity(), "settings_notifications");
    }

    @Override
    public void onResume() {
        super.onResume();
        ActivityExtensionsKt.setToolbarTitle((AppCompatActivity) getActivity(), R.string.settings_notifications);
    }
}
