// Stand-in for the Apptimize A/B-testing SDK (com.apptimize:apptimize-android, not served): keeps
// the user attributes and tracked events in memory; experiments are processed at setup, and with
// no experiment server no test is enrolled.
package com.apptimize;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Apptimize {
    public interface OnExperimentsProcessedListener {
        void onExperimentsProcessed();
    }

    private static final List<OnExperimentsProcessedListener> listeners = new ArrayList<>();
    private static final Map<String, Object> userAttributes = new HashMap<>();
    private static final List<String> trackedEvents = new ArrayList<>();
    private static final Map<String, ApptimizeTestInfo> testInfo = new HashMap<>();
    private static String appKey;

    private Apptimize() {
    }

    public static synchronized void setup(Context context, String key, ApptimizeOptions options) {
        appKey = key;
        for (OnExperimentsProcessedListener listener : new ArrayList<>(listeners)) {
            listener.onExperimentsProcessed();
        }
    }

    public static synchronized void addOnExperimentsProcessedListener(OnExperimentsProcessedListener listener) {
        listeners.add(listener);
    }

    public static synchronized void track(String event) {
        if (appKey == null) {
            throw new IllegalStateException("Apptimize is not set up");
        }
        trackedEvents.add(event);
    }

    /**
     * testInfo is never filled, so this map is always empty, whereas the Apptimize SDK returns the
     * tests the user is enrolled in.
     */
    public static synchronized Map<String, ApptimizeTestInfo> getTestInfo() {
        return Collections.unmodifiableMap(new HashMap<>(testInfo));
    }

    public static synchronized void setUserAttribute(String name, String value) {
        userAttributes.put(name, value);
    }

    public static synchronized void setUserAttribute(String name, int value) {
        userAttributes.put(name, value);
    }
}
