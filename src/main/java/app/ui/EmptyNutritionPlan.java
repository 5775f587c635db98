/*
 * Supplies a placeholder NutritionPlan2 whose text queries all return the same empty_string
 * resource, whose image queries return 0 and whose lists are empty.
 */
package app.ui;

import android.support.annotation.NonNull;

import com.dradatro.android.balance.lite.R;

import java.util.ArrayList;
import java.util.List;

public class EmptyNutritionPlan implements NutritionPlan2 {

    @Override
    @NonNull
    public int getTitleRes() {
        return R.string.empty_string;
    }

    @Override
    @NonNull
    public int getSubtitleRes() {
        return R.string.empty_string;
    }

    @Override
    @NonNull
    public int getDescriptionRes() {
        return R.string.empty_string;
    }

    @Override
    @NonNull
    public int getExpectationRes() {
        return R.string.empty_string;
    }

    @Override
    public int getCardImageRes() {
        // 0 is never a valid Android resource id, so it means no image rather than naming a
        // drawable.
        return 0;
    }

    @Override
    public int getPromoImageRes() {
        return 0;
    }

    @Override
    @NonNull
    public List<FoodItem> getFoods() {
        // Unlike the Arrays.asList lists of the real plans, each call returns a new, mutable,
        // empty ArrayList.
        return new ArrayList<>(0);
    }

    @Override
    @NonNull
    public List<Integer> getDoList() {
        return new ArrayList<>(0);
    }

    @Override
    @NonNull
    public List<Integer> getDontList() {
        return new ArrayList<>(0);
    }

    @Override
    @NonNull
    public MacroNutrientDistribution getMacroSplit() {
        // Not zeroed: it repeats the 0.55/0.15/0.30 split of EnergyBoostPlan and
        // HealthyBalancePlan, which sums to 1.0.
        return new MacroNutrientDistribution(0.55f, 0.15f, 0.30f);
    }
}
