/*
 * Request type named "store" that passes its constructor arguments unchanged to the base request
 * and marks itself persistent with immediate priority.
 */
package app.ui;

import android.content.Context;

import java.util.Map;

public class StoreAnalyticsEvent extends BaseRequest {
    public StoreAnalyticsEvent(Context context, String storeId, double value, String actionName, Map<String, String> extras) {
        super(context, storeId, value, actionName, extras);
    }

    @Override
    public String getTypeName() {
        return "store";
    }

    @Override
    public boolean isPersistent() {
        return true;
    }

    /**
     * Gives the priority of this type of event.
     */
    @Override
    public Priority2 getPriority() {
        // Contrast with DebugCrashReportEvent, which uses DEFERRED.
        return Priority2.IMMEDIATE;
    }

}
