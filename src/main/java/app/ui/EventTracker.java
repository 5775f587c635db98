package app.ui;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

/**
 * The app's tracking reporter (CommonTracker and its subclasses): sessions, registrations, screens,
 * events and timings.
 */
public interface EventTracker {
    void trackSession(Context context, int authenticationType, boolean flag, String label, boolean otherFlag);

    void trackCounter(Context context, int authenticationType);

    void trackError(Context context, int authenticationType, String fallbackUiid);

    String getTrackingId();

    void trackScreen(Context context, String screenName);

    void startTracking(Activity activity, ActivityTracker activityTracker);

    void trackTiming(Context context, String category, String interval, String name, Long value);

    void onAppStart(Context context);

    void trackEvent(Context context, String category, String action, Map<String, String> properties);

    /** An event with a label, sent as the "label" property beside the others. */
    default void trackEvent(Context context, String category, String action, String label, Map<String, String> properties) {
        Map<String, String> labelled = properties == null ? new java.util.HashMap<String, String>() : new java.util.HashMap<>(properties);
        labelled.put("label", label);
        trackEvent(context, category, action, labelled);
    }

    /** Reports that the start's tamper detection found the app altered. */
    default void reportTamper(Context context) {
        trackEvent(context, "security", "tamper_detected", null);
    }
}
