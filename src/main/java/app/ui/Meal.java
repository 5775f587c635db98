package app.ui;

import com.xwray.groupie.Group;

import java.util.List;

/**
 * One meal as the meal screen shows it: its type, its rows, the calories they add up to and the
 * daily allowance the meal's share is taken from.
 */
public interface Meal {

    MealType getMealType();

    List<? extends Group> getItems();

    double getCalories();

    float getRecommendedDailyAllowance();
}
