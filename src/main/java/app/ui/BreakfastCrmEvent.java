package app.ui;

import java.util.Collections;
import java.util.Map;

/**
 * CRM event sent when today's breakfast was tracked, with its calories.
 */
public class BreakfastCrmEvent extends CrmEvent {
    private final int calories;

    public BreakfastCrmEvent(int calories) {
        this.calories = calories;
    }

    @Override
    public String getAction() {
        return "breakfast_tracked";
    }

    @Override
    public Map<String, Object> getParameters() {
        return Collections.<String, Object>singletonMap("calories", calories);
    }
}
