/*
 * Usage event for leaving the dashboard, with every parameter fixed at construction: the close
 * type in lower case (SAVE becomes "save"), the rows' serving ids as CSV and the row count.
 */
package app.ui;

import com.dradatro.android.contentProvider.sample.tables.ConsumptionSample;

import java.util.HashMap;
import java.util.List;

/** The dashboard was left, saving its rows or with nothing added. */
public final class DashboardCloseEventData extends SearchPerformanceEventData {
    public enum Type {
        SAVE,
        CANCEL
    }

    private final HashMap<String, String> parameters = new HashMap<>();

    public DashboardCloseEventData(Type type, List<? extends ConsumptionSample.Row> items) {
        parameters.put("ui_close_type", type.name().toLowerCase());
        parameters.put("ui_items", ServingIdsCsv.fromConsumptionListItemList(items));
        // The count is a decimal string, e.g. three rows give "3" and an empty list gives "0".
        parameters.put("ui_items_count", String.valueOf(items.size()));
    }

    @Override
    public String getUsageInteractionName() {
        return "dashboard.close";
    }

    @Override
    public HashMap<String, String> getParameters() {
        return parameters;
    }
}
