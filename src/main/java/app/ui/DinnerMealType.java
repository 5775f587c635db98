/*
 * Supplies dinner's title and icon, the same 25 to 35 percent calorie share as breakfast, a
 * typical hour of 18 and no day offset; a 2000 kcal goal gives 500 to 700.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;

public class DinnerMealType extends MealTypeConfig {
    @Override
    public int getTitleRes() {
        return R.string.meal_type_dinner;
    }

    @Override
    public int getIconRes() {
        return R.drawable.ic_dinner;
    }

    @Override
    public double getMinCaloriesFactor() {
        return 0.25d;
    }

    @Override
    public double getMaxCaloriesFactor() {
        return 0.35d;
    }

    @Override
    public int getTypicalHour() {
        return 18;
    }

    @Override
    public int getDayOffset() {
        return 0;
    }
}
