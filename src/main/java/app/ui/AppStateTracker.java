package app.ui;

import com.newrelic.agent.android.NewRelic;

import java.util.Map;

/**
 * Reports the React content's errors, events and metrics to New Relic.
 */
public final class AppStateTracker {
    private static final String EVENT_TYPE = "ContentEvent";

    public void recordError(String errorName, Map<String, Object> attributes) {
        NewRelic.recordHandledException(new Exception(errorName), attributes);
    }

    public void recordEvent(String eventName, Map<String, Object> attributes) {
        NewRelic.recordCustomEvent(EVENT_TYPE, eventName, attributes);
    }

    /** A null value is not recorded. */
    public void recordMetric(String metricName, Double value) {
        if (value != null) {
            NewRelic.recordMetric(metricName, "Content", value);
        }
    }
}
