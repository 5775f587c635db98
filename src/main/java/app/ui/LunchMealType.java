/*
 * Supplies lunch's title and icon, a 30 to 40 percent calorie share, a typical hour of 12 and no
 * day offset; a 2000 kcal goal gives 600 to 800.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;

public class LunchMealType extends MealTypeConfig {
    @Override
    public int getTitleRes() {
        return R.string.meal_type_lunch;
    }

    @Override
    public int getIconRes() {
        return R.drawable.ic_lunch;
    }

    @Override
    public double getMinCaloriesFactor() {
        return 0.3d;
    }

    @Override
    public double getMaxCaloriesFactor() {
        return 0.4d;
    }

    @Override
    public int getTypicalHour() {
        return 12;
    }

    @Override
    public int getDayOffset() {
        return 0;
    }
}
