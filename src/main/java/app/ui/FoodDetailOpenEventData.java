/*
 * A performance event named "food_detail.open" in "balance.food_detail", carrying the screen it
 * was opened from and the serving id.
 */
package app.ui;

import java.util.HashMap;

/** Food detail was opened for a serving, from where. */
public final class FoodDetailOpenEventData extends PerformanceEvent {
    public enum Source {
        DASHBOARD,
        SEARCH,
        DASHBOARD_SUGGESTIONS,
        BARCODE_SCANNER,
        MEAL
    }

    public FoodDetailOpenEventData(Source source, String servingId) {
        super("food_detail.open", "balance.food_detail", new HashMap<String, String>());
        // This is the lower-cased enum name, so DASHBOARD_SUGGESTIONS becomes
        // "dashboard_suggestions".
        getParameters().put("ui_source", source.name().toLowerCase());
        getParameters().put("ui_serving_id", servingId);
    }
}
