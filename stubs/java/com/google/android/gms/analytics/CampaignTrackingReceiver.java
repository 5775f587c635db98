// Stand-in for Google Analytics' CampaignTrackingReceiver (play-services-analytics, not served): keeps the install
// campaign of the referrer broadcast for the app's analytics.
package com.google.android.gms.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CampaignTrackingReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String campaign = intent.getStringExtra("referrer");
        if (campaign != null) {
            GoogleAnalytics.getInstance(context).setInstallCampaign(campaign);
        }
    }
}
