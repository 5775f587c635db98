package app.ui;

import java.util.Collections;
import java.util.Map;

/**
 * CRM event sent when today's lunch was tracked, with its calories.
 */
public class LunchCrmEvent extends CrmEvent {
    private final int calories;

    public LunchCrmEvent(int calories) {
        this.calories = calories;
    }

    @Override
    public String getAction() {
        return "lunch_tracked";
    }

    @Override
    public Map<String, Object> getParameters() {
        return Collections.<String, Object>singletonMap("calories", calories);
    }
}
