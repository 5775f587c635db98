// Stands in for the New Relic Android agent (com.newrelic.agent.android), which is not served.
// Nothing is sent anywhere: the agent's state (started flag, attributes, disabled features) and
// what the app records are kept in memory and written to the log.
package com.newrelic.agent.android;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps attributes, disabled features and custom events in static in-memory collections and writes
 * metrics and handled exceptions only to the Android log, so nothing is sent to a collector.
 */
public final class NewRelic {

    private static final String TAG = "NewRelic";

    private static volatile boolean started;
    private static final Map<String, Object> attributes = new HashMap<>();
    private static final Set<FeatureFlag> disabledFeatures = EnumSet.noneOf(FeatureFlag.class);
    private static final List<Map<String, Object>> customEvents = new ArrayList<>();
    private static int maxEventBufferTimeSeconds;

    private final String applicationToken;
    private boolean loggingEnabled;
    private boolean crashReportingEnabled;

    private NewRelic(String applicationToken) {
        this.applicationToken = applicationToken;
    }

    public static NewRelic withApplicationToken(String applicationToken) {
        return new NewRelic(applicationToken);
    }

    public NewRelic withLoggingEnabled(boolean enabled) {
        this.loggingEnabled = enabled;
        return this;
    }

    public NewRelic withCrashReportingEnabled(boolean enabled) {
        this.crashReportingEnabled = enabled;
        return this;
    }

    public void start(Context context) {
        // Started only means the token is non-null and non-empty; the context is not used and no
        // server is contacted.
        started = applicationToken != null && !applicationToken.isEmpty();
        if (loggingEnabled) {
            Log.i(TAG, "started=" + started + " crashReporting=" + crashReportingEnabled);
        }
    }

    public static boolean isStarted() {
        return started;
    }

    public static void disableFeature(FeatureFlag featureFlag) {
        synchronized (disabledFeatures) {
            disabledFeatures.add(featureFlag);
        }
    }

    public static boolean setAttribute(String name, String value) {
        return putAttribute(name, value);
    }

    private static boolean putAttribute(String name, Object value) {
        if (name == null || value == null) {
            return false;
        }
        synchronized (attributes) {
            attributes.put(name, value);
        }
        return true;
    }

    public static boolean removeAttribute(String name) {
        synchronized (attributes) {
            return attributes.remove(name) != null;
        }
    }

    public static void recordMetric(String name, String category, double value) {
        Log.d(TAG, "metric " + category + "/" + name + "=" + value);
    }

    public static boolean recordHandledException(Exception exception) {
        return recordHandledException(exception, Collections.<String, Object>emptyMap());
    }

    public static boolean recordHandledException(Exception exception, Map<String, ?> attributes) {
        if (exception == null) {
            return false;
        }
        Log.w(TAG, "handled exception " + attributes, exception);
        return true;
    }

    public static boolean recordCustomEvent(String eventType, String eventName, Map<String, Object> eventAttributes) {
        if (eventType == null) {
            return false;
        }
        Map<String, Object> event = new HashMap<>();
        if (eventAttributes != null) {
            event.putAll(eventAttributes);
        }
        event.put("eventType", eventType);
        event.put("name", eventName);
        synchronized (customEvents) {
            customEvents.add(event);
        }
        return true;
    }

    public static void setMaxEventBufferTime(int maxBufferTimeInSeconds) {
        maxEventBufferTimeSeconds = maxBufferTimeInSeconds;
    }

}
