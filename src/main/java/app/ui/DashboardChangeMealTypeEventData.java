/*
 * Usage event for a meal switch on the dashboard, carrying the previous and the new meal as their
 * string forms under fixed keys; the parameter map is built once in the constructor and returned
 * as is.
 */
package app.ui;

import java.util.HashMap;

/** Another meal was picked on the dashboard. */
public final class DashboardChangeMealTypeEventData extends SearchPerformanceEventData {
    private final HashMap<String, String> parameters = new HashMap<>();

    public DashboardChangeMealTypeEventData(MealType from, MealType to) {
        parameters.put("ui_from_meal", from.getStringRepresentation());
        parameters.put("ui_meal", to.getStringRepresentation());
    }

    @Override
    public String getUsageInteractionName() {
        return "dashboard.change_meal";
    }

    @Override
    public HashMap<String, String> getParameters() {
        return parameters;
    }
}
