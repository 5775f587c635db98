/*
 * A CRM event with the action "screen_open" and a single parameter, screen_name, holding the name
 * given at construction.
 */
package app.ui;

import java.util.Collections;
import java.util.Map;

/**
 * The CRM event for a screen the user opened.
 */
public class CrmScreenEvent extends CrmEvent {
    private final String screenName;

    public CrmScreenEvent(String screenName) {
        this.screenName = screenName;
    }

    @Override
    public String getAction() {
        return "screen_open";
    }

    @Override
    public Map<String, Object> getParameters() {
        // singletonMap is immutable, so callers cannot add parameters to it.
        return Collections.<String, Object>singletonMap("screen_name", screenName);
    }
}
