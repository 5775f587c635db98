// Stands in for the New Relic Android agent (com.newrelic.agent.android), which is not served.
// Keeps count of the activities and fragments that are currently started.
package com.newrelic.agent.android.gestures;

public final class GestureObserver {

    private static final GestureObserver INSTANCE = new GestureObserver();

    private int startedCount;

    private GestureObserver() {
    }

    public static GestureObserver getInstance() {
        return INSTANCE;
    }

    public synchronized void onActivityOrFragmentStarted(Object activityOrFragment) {
        startedCount++;
    }

    public synchronized void onActivityOrFragmentStopped(Object activityOrFragment) {
        if (startedCount > 0) {
            startedCount--;
        }
    }

}
