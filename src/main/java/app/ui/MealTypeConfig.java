/*
 * Base for per-meal settings: title and icon resources, a calorie range as fractions of the daily
 * goal, a typical hour and a day offset.
 */
package app.ui;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import com.dradatro.android.balance.lite.R;

public abstract class MealTypeConfig {
    @StringRes
    public abstract int getTitleRes();

    @DrawableRes
    public abstract int getIconRes();

    public abstract double getMinCaloriesFactor();

    public abstract double getMaxCaloriesFactor();

    public abstract int getTypicalHour();

    public abstract int getDayOffset();

    /**
     * Multiplies the goal by both factors and passes them to the format resource; a 2000 goal with
     * factors 0.3 and 0.4 passes 600.0 and 800.0.
     */
    public String formatRecommendedCalories(Context context, double nutritionGoalCalories) {
        Object[] objArr = new Object[2];
        objArr[0] = Double.valueOf(getMinCaloriesFactor() * nutritionGoalCalories);
        objArr[1] = Double.valueOf(getMaxCaloriesFactor() * nutritionGoalCalories);
        return context.getString(R.string.formatted_meal_recommended_calories, objArr);
    }
}
