/*
 * Handles the install referrer broadcast by passing the same intent to Adjust and to Google
 * Analytics campaign tracking, each only when the project configuration enables it. The Adjust
 * path also hands the raw referrer extra to AdjustTracker as a deeplink.
 */
package com.dradatro.android.common.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.adjust.sdk.AdjustReferrerReceiver;
import com.google.android.gms.analytics.CampaignTrackingReceiver;
import com.dradatro.android.common.ProjectConfiguration;

import app.ui.LogFacade;
import app.ui.AdjustTracker;

public class InstallRefererReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ProjectConfiguration config = ProjectConfiguration.getInstance();
        if (config.isAppSessionTrackingEnabled()) {
            // Failures in the Adjust step are logged and swallowed, so the Google Analytics step
            // below still runs.
            try {
                new AdjustReferrerReceiver().onReceive(context, intent);

                // fetch the referrer String and pass it to the TrackingService
                String referrer = intent.getStringExtra("referrer");
                // getStringExtra gives null when the broadcast carries no referrer extra, and that
                // null is passed on as is.
                AdjustTracker.getInstance().handleDeeplink(referrer, false);
            } catch (Exception e) {
                LogFacade.e("InstallRefererReceiver", "Adjust-InstallTracking exception "+e.getMessage());
            }
        }

        trackGoogleAnalyticsInstall(config, context, intent);
    }

    private void trackGoogleAnalyticsInstall(ProjectConfiguration config, Context context, Intent intent) {
        if (!config.isGoogleAnalyticsTrackingEnabled()) {
            return;
        }

        try {
            // Exceptions here are logged only at debug level, and the broadcast is otherwise left
            // as handled.
            new CampaignTrackingReceiver().onReceive(context, intent);
        } catch (Exception e) {
            LogFacade.debug("InstallRefererReceiver", "Failed to track Google Analytics install "+e.getMessage());
        }
    }
}
