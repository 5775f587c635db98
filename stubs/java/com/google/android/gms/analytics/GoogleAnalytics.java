// Stand-in for Google Analytics (play-services-analytics, not served): hands out one tracker per
// tracking id; nothing leaves the device.
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class GoogleAnalytics {
    private static GoogleAnalytics instance;
    private final Map<String, Tracker> trackers = new HashMap<>();

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public synchronized Tracker newTracker(String trackingId) {
        Tracker tracker = trackers.get(trackingId);
        if (tracker == null) {
            tracker = new Tracker(trackingId);
            trackers.put(trackingId, tracker);
        }
        return tracker;
    }

    private String installCampaign;

    synchronized void setInstallCampaign(String campaign) {
        installCampaign = campaign;
    }

    /** The campaign of the install referrer, null before one was received. */
    public synchronized String getInstallCampaign() {
        return installCampaign;
    }
}
