package app.ui;

import java.util.HashMap;

/** Quick calories were opened, from the dashboard, an empty search or a meal (editing a row). */
public final class CalorieConsumptionOpenEventData extends PerformanceEvent {
    public enum Source {
        DASHBOARD,
        EMPTY_SEARCH_RESULT,
        MEAL
    }

    public CalorieConsumptionOpenEventData(Source source) {
        super("calorie_consumption.open", "balance.calorie_consumption", new HashMap<String, String>());
        getParameters().put("ui_source", source.name().toLowerCase());
    }
}
