/*
 * Reports a cleared search under its own interaction name with an empty parameter map, and
 * inherits the dashboard type from its parent.
 */
package app.ui;

import java.util.HashMap;

/** The dashboard's search query was cleared. */
public final class SearchQueryClearedEventData extends SearchPerformanceEventData {
    private final HashMap<String, String> parameters = new HashMap<>();

    @Override
    public String getUsageInteractionName() {
        return "dashboard.search_cleared";
    }

    @Override
    public HashMap<String, String> getParameters() {
        return parameters;
    }
}
