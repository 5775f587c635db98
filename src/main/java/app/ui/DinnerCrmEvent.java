package app.ui;

import java.util.Collections;
import java.util.Map;

/**
 * CRM event sent when today's dinner was tracked, with its calories.
 */
public class DinnerCrmEvent extends CrmEvent {
    private final int calories;

    public DinnerCrmEvent(int calories) {
        this.calories = calories;
    }

    @Override
    public String getAction() {
        return "dinner_tracked";
    }

    @Override
    public Map<String, Object> getParameters() {
        return Collections.<String, Object>singletonMap("calories", calories);
    }
}
