package app.ui;

import java.util.Map;

/**
 * What a screen reports when its tracking starts: an event (action and parameters) or only
 * attributes (parameters).
 */
public interface ActivityTracker {
    boolean isEvent();

    String getAction();

    Map<String, Object> getParameters();
}
