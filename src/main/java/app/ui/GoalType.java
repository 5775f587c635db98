/*
 * Lists the three tour goals, each carrying a lookup key, a calorie offset, a title string and a
 * nutrition plan type; fromKey maps stored keys back to the constants.
 */
package app.ui;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.dradatro.android.balance.lite.R;

public enum GoalType {
    LOSE_WEIGHT("lose_weight", -500, R.string.goal_tour_choose_goal_lose_weight, NutritionPlanType.WEIGHT_LOSS),
    GAIN_WEIGHT("gain_weight", 500, R.string.goal_tour_choose_goal_gain_weight, NutritionPlanType.WARRIOR),
    STAY_HEALTHY("stay_healthy", 0, R.string.goal_tour_choose_goal_eat_healthy, NutritionPlanType.HEALTHY_BALANCE);

    @NonNull
    private final String key;
    private final int calorieDelta;
    @StringRes
    private final int titleResId;
    @NonNull
    private final NutritionPlanType plan;

    GoalType(@NonNull String key, int calorieDelta, @StringRes int titleResId, @NonNull NutritionPlanType plan) {
        this.key = key;
        this.calorieDelta = calorieDelta;
        this.titleResId = titleResId;
        this.plan = plan;
    }

    @NonNull
    public static GoalType fromKey(String key) {
        // Matching ignores case, and null or any unknown key falls back to STAY_HEALTHY. For
        // example, "LOSE_WEIGHT" gives LOSE_WEIGHT and "x" gives STAY_HEALTHY.
        if (LOSE_WEIGHT.key.equalsIgnoreCase(key)) {
            return LOSE_WEIGHT;
        } else if (GAIN_WEIGHT.key.equalsIgnoreCase(key)) {
            return GAIN_WEIGHT;
        }
        return STAY_HEALTHY;
    }

    @NonNull
    public NutritionPlanType getPlanType() {
        return plan;
    }

    @NonNull
    public String getKey() {
        return key;
    }

    @StringRes
    public int getTitleResId() {
        return titleResId;
    }

    /**
     * UserGoalData.getRecommendedCalories adds this to its estimate, so -500 lowers the estimate
     * and 500 raises it.
     */
    public int getCalorieDelta() {
        return calorieDelta;
    }
}
