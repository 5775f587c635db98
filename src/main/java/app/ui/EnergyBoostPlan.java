/*
 * Describes one fixed nutrition plan through the NutritionPlan2 queries, returning constant string
 * and drawable resource ids, FoodItem constants and string-id lists. No fields exist, so results
 * never depend on earlier calls; each list and each MacroNutrientDistribution is built new per
 * call. Its guidance lists differ most from the other plans here, as noted on them below.
 */
package app.ui;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.dradatro.android.balance.lite.R;

import java.util.Arrays;
import java.util.List;

public class EnergyBoostPlan implements NutritionPlan2 {

    @Override
    @NonNull
    @StringRes
    public int getTitleRes() {
        return R.string.nutrition_plan_energy_boost_title;
    }

    @Override
    @NonNull
    @StringRes
    public int getSubtitleRes() {
        return R.string.nutrition_plan_energy_boost_subtitle;
    }

    @Override
    @NonNull
    @StringRes
    public int getExpectationRes() {
        return R.string.nutrition_plan_energy_boost_expectation;
    }

    @Override
    @NonNull
    @StringRes
    public int getDescriptionRes() {
        return R.string.nutrition_plan_energy_boost_description;
    }

    @Override
    @DrawableRes
    public int getCardImageRes() {
        return R.drawable.img_energy_boost_card;
    }

    @Override
    @DrawableRes
    public int getPromoImageRes() {
        return R.drawable.img_energy_boost_promo;
    }

    @Override
    @NonNull
    public List<FoodItem> getFoods() {
        // Ten foods in written order; Arrays.asList yields a fixed-size list, so callers may
        // replace entries with set but add or remove throws UnsupportedOperationException.
        return Arrays.asList(
                FoodItem.LEMONS,
                FoodItem.BERRIES,
                FoodItem.AVOCADOS,
                FoodItem.GREEN_SALAD,
                FoodItem.CUCUMBERS,
                FoodItem.ROLLED_OATS,
                FoodItem.QUINOA,
                FoodItem.CHICKEN,
                FoodItem.EGGS,
                FoodItem.FLAXSEEDS
        );
    }

    @Override
    @NonNull
    public List<Integer> getDoList() {
        // Eight ids; among the plans here it is the only do list with the cereals entry and the
        // only one without dairy, eggs or whole grain.
        return Arrays.asList(
                R.string.nutrition_do_fruit_name,
                R.string.nutrition_do_vegetables_salad_name,
                R.string.nutrition_do_legumes_name,
                R.string.nutrition_do_cereals_name,
                R.string.nutrition_do_lean_meat_name,
                R.string.nutrition_do_fish_name,
                R.string.nutrition_do_nuts_seeds_name,
                R.string.nutrition_do_vegetable_oils_name
        );
    }

    @Override
    @NonNull
    public List<Integer> getDontList() {
        // Ten ids, the longest don't list here; it alone includes convenience foods, coffee and
        // energy drinks, and it contains every entry of the other two plans' don't lists.
        return Arrays.asList(
                R.string.nutrition_dont_convenience_foods_name,
                R.string.nutrition_dont_white_flour_products_name,
                R.string.nutrition_dont_sweets_desserts_name,
                R.string.nutrition_dont_fried_foods_name,
                R.string.nutrition_dont_fast_food_name,
                R.string.nutrition_dont_coffee_name,
                R.string.nutrition_dont_energy_drinks_name,
                R.string.nutrition_dont_soft_drinks_name,
                R.string.nutrition_dont_fruit_juices_name,
                R.string.nutrition_dont_alcohol_name
        );
    }

    @Override
    @NonNull
    public MacroNutrientDistribution getMacroSplit() {
        // Same 0.55/0.15/0.30 split as HealthyBalancePlan; the fractions add to 1.0, and a new
        // object is made on every call.
        return new MacroNutrientDistribution(0.55f, 0.15f, 0.30f);
    }
}
