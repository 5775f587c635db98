// Stand-in for the Adjust SDK's com.adjust.sdk.Adjust (not served): keeps the configuration and the
// tracked events in memory; nothing is sent.
package com.adjust.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Adjust {
    private static AdjustConfig config;
    private static boolean enabled;
    private static String referrer;
    private static final List<AdjustEvent> tracked = Collections.synchronizedList(new ArrayList<AdjustEvent>());

    private Adjust() {
    }

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    public static void trackEvent(AdjustEvent event) {
        if (config != null && event != null && event.isValid()) {
            tracked.add(event);
        }
    }

    public static void onResume() {
        enabled = config != null;
    }

    public static void onPause() {
        enabled = false;
    }

    public static void setReferrer(String installReferrer, android.content.Context context) {
        referrer = installReferrer;
    }

    /** The install referrer received, null before. */
    public static String getReferrer() {
        return referrer;
    }

    /** The events tracked since the start, oldest first. */
    public static List<AdjustEvent> getTrackedEvents() {
        return new ArrayList<>(tracked);
    }
}
