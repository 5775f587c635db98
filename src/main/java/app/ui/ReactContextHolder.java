/*
 * Routes tracking calls from the React content to the app's trackers. logEvent and trackEvent put
 * their value into a string property map and share track. track takes the context from the
 * provider and the reporter from TrackingProvider at send time, and drops the event with a verbose
 * log when either is missing. Screen views go to the same reporter. Usage interactions go to
 * AdjustTracker and need only a context.
 */
package app.ui;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends what the React content tracks to the app's trackers. The context comes from the provider
 * when each event is sent; without one the event is dropped.
 */
public final class ReactContextHolder {
    private static final String TAG = "ReactContextHolder";
    private final ContextProvider contextProvider;

    public ReactContextHolder(ContextProvider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public void logEvent(String eventName, String value) {
        // The value is put even when null, so this map always has a "value" key, unlike the one
        // trackEvent builds.
        Map<String, String> properties = new HashMap<>();
        properties.put("value", value);
        track("content", eventName, null, properties);
    }

    public void trackEvent(String category, String action, String label, Long value) {
        Map<String, String> properties = new HashMap<>();
        // A null value leaves the map empty; a value of 42L becomes the string "42".
        if (value != null) {
            properties.put("value", String.valueOf(value));
        }
        track(category, action, label, properties);
    }

    public void trackScreenView(String screenName) {
        Context context = contextProvider.getContext();
        EventTracker tracker = TrackingProvider.getTrackingReporter();
        // Unlike track, a missing context or reporter is skipped here without a log line.
        if (context != null && tracker != null) {
            tracker.trackScreen(context, screenName);
        }
    }

    public void trackUsageInteractionEvent(String screenParentId, String trackName, Map<String, String> properties) {
        Context context = contextProvider.getContext();
        if (context == null) {
            return;
        }
        AdjustTracker.getInstance().trackUsageInteraction(trackName, screenParentId, properties, AdjustTracker.buildEventData(context));
    }

    private void track(String category, String action, String label, Map<String, String> properties) {
        Context context = contextProvider.getContext();
        EventTracker tracker = TrackingProvider.getTrackingReporter();
        if (context == null || tracker == null) {
            LogFacade.verbose(TAG, "dropped " + category + "/" + action);
            return;
        }
        tracker.trackEvent(context, category, action, label, properties);
    }
}
