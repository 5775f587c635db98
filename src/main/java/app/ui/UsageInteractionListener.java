/*
 * Carries a usage interaction's name, type and parameter map until sendEvent has built the Adjust
 * event. It then hands them back to the tracker, which adds them as callback parameters before the
 * event is validated and sent.
 */
package app.ui;

import com.adjust.sdk.AdjustEvent;

import java.util.Map;

class UsageInteractionListener implements AdjustTracker.EventCallback {
    private final String interactionName;
    private final String interactionType;
    private final Map interactionParams;
    private final AdjustTracker tracker;

    public UsageInteractionListener(AdjustTracker tracker, String interactionName, String interactionType, Map interactionParams) {
        this.tracker = tracker;
        this.interactionName = interactionName;
        this.interactionType = interactionType;
        this.interactionParams = interactionParams;
    }


    @Override
    public void onEventReady(AdjustEvent adjustEvent) {
        tracker.addUsageInteractionParameters(interactionName, interactionType, interactionParams, adjustEvent);
    }
}
