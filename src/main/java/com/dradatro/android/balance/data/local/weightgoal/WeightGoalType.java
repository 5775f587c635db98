/*
 * Enumerates the three weight goals a user can choose. Each has a stored key, a daily calorie
 * offset, a display string resource and a promoted nutrition plan.
 */
package com.dradatro.android.balance.data.local.weightgoal;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.dradatro.android.balance.lite.R;

import app.ui.NutritionPlanType;

public enum WeightGoalType {

    LOSE_WEIGHT("lose_weight", -500, R.string.goal_tour_choose_goal_lose_weight, NutritionPlanType.WEIGHT_LOSS),
    GAIN_WEIGHT("gain_weight", +500, R.string.goal_tour_choose_goal_gain_weight, NutritionPlanType.WARRIOR),
    STAY_HEALTHY("stay_healthy", 0, R.string.goal_tour_choose_goal_eat_healthy, NutritionPlanType.HEALTHY_BALANCE);

    private final String key;
    private final int calorieOffset;
    private final int nameResId;
    private final NutritionPlanType promotedPlan;

    WeightGoalType(@NonNull final String key, final int calorieOffset, @StringRes final int nameResId, final NutritionPlanType promotedPlan) {
        this.key = key;
        this.calorieOffset = calorieOffset;
        this.nameResId = nameResId;
        this.promotedPlan = promotedPlan;
    }

    /**
     * Matching ignores case. A null or unrecognised key falls back to STAY_HEALTHY, so this never
     * returns null.
     */
    public static WeightGoalType fromKey(final String key) {
        if (LOSE_WEIGHT.getKey().equalsIgnoreCase(key)) {
            return LOSE_WEIGHT;
        } else if (GAIN_WEIGHT.getKey().equalsIgnoreCase(key)) {
            return GAIN_WEIGHT;
        }
        return STAY_HEALTHY;
    }

    public final NutritionPlanType getPromotedPlan() {
        return this.promotedPlan;
    }

    @NonNull
    public final String getKey() {
        return key;
    }

    /**
     * @return name of weight goal type
     */
    @StringRes
    public final int getName() {
        return nameResId;
    }

    /**
     * @return base calorie offset
     */
    public final int getCalorieOffset() {
        return calorieOffset;
    }


    /**
     * Adds the goal's offset to the given allowance. For example, an rda of 2000 gives 1500 for
     * LOSE_WEIGHT, 2500 for GAIN_WEIGHT and 2000 for STAY_HEALTHY. An rda of 1700 with LOSE_WEIGHT
     * gives 1200, which is raised to 1300.
     */
    public final float getAdjustedRda(final float rda) {
        final float result = rda + getCalorieOffset();
        // losing weight never goes below 1300 kcal
        return this == LOSE_WEIGHT ? Math.max(1300.0F, result) : result;
    }

}
