package app.ui;

import org.threeten.bp.LocalDate;

import java.util.HashMap;
import java.util.Map;

/**
 * CRM event sent after a meal was saved from the dashboard: the meal, its calories and its day.
 */
public class FoodTrackEvent extends CrmEvent {
    private final String mealType;
    private final int calories;
    private final LocalDate date;

    public FoodTrackEvent(String mealType, int calories, LocalDate date) {
        this.mealType = mealType;
        this.calories = calories;
        this.date = date;
    }

    @Override
    public String getAction() {
        return "food_tracked";
    }

    @Override
    public Map<String, Object> getParameters() {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("meal_type", mealType);
        parameters.put("calories", calories);
        parameters.put("date", date.toString());
        return parameters;
    }
}
