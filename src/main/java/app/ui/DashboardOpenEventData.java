package app.ui;

import org.threeten.bp.LocalDate;

import java.util.HashMap;

/**
 * Performance event for opening the dashboard of a meal on a day, with where it was opened from.
 */
public final class DashboardOpenEventData extends PerformanceEvent {
    public enum Source {
        TAB_BAR,
        DIARY,
        MEAL
    }

    public DashboardOpenEventData(MealType mealType, LocalDate date, Source source) {
        super("dashboard.open", "balance.dashboard", new HashMap<String, String>());
        getParameters().put("ui_source", source.name().toLowerCase());
        if (mealType != null) {
            getParameters().put("ui_meal_type", mealType.name().toLowerCase());
        }
        if (date != null) {
            getParameters().put("ui_date", date.toString());
        }
    }
}
