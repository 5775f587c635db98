/*
 * Defines the app_open CRM event. getAction returns that fixed name, and getParameters returns
 * null because the event carries no extra parameters.
 */
package app.ui;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Map;

public class AppOpenEvent extends CrmEvent {

    @NonNull
    @Override
    public String getAction() {
        return "app_open";
    }

    /**
     * {@link AppOpenEvent} doesn't have any additional parameters
     */
    @Nullable
    @Override
    public Map<String, Object> getParameters() {
        return null;
    }
}
