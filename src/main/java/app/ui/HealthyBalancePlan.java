/*
 * Describes one fixed nutrition plan through the NutritionPlan2 queries: constant string and
 * drawable ids for its texts and images, FoodItem constants for its foods, string-id lists of
 * foods to favour and avoid, and a macro split. The class holds no fields, so every call is
 * independent and may come in any order, and each list or split is built new per call.
 */
package app.ui;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.dradatro.android.balance.lite.R;

import java.util.Arrays;
import java.util.List;

public class HealthyBalancePlan implements NutritionPlan2 {

    @Override
    @NonNull
    @StringRes
    public int getTitleRes() {
        return R.string.nutrition_plan_healthy_balance_title;
    }

    @Override
    @NonNull
    @StringRes
    public int getSubtitleRes() {
        return R.string.nutrition_plan_healthy_balance_subtitle;
    }

    @Override
    @NonNull
    @StringRes
    public int getExpectationRes() {
        return R.string.nutrition_plan_healthy_balance_expectation;
    }

    @Override
    @NonNull
    @StringRes
    public int getDescriptionRes() {
        return R.string.nutrition_plan_healthy_balance_description;
    }

    @Override
    @DrawableRes
    public int getCardImageRes() {
        return R.drawable.img_healthy_balance_card;
    }

    @Override
    @DrawableRes
    public int getPromoImageRes() {
        return R.drawable.img_healthy_balance_promo;
    }

    @Override
    @NonNull
    public List<FoodItem> getFoods() {
        // Ten foods in written order; the fixed-size list from Arrays.asList accepts set but
        // throws on add or remove. EGGS appears in the food lists of all three plans here.
        return Arrays.asList(
                FoodItem.FRUITS_VEGETABLES,
                FoodItem.CHICKEN,
                FoodItem.REGIONAL_FISH,
                FoodItem.PLAIN_YOGURT,
                FoodItem.EGGS,
                FoodItem.SWEET_POTATOES,
                FoodItem.DARK_CHOCOLATE,
                FoodItem.FLAXSEED_OIL,
                FoodItem.WALNUTS,
                FoodItem.FLAXSEEDS
        );
    }

    @Override
    @NonNull
    public List<Integer> getDoList() {
        // Same ten ids as CardioKickstartPlan's do list in a different order, so the two lists
        // hold equal elements but are not equal under List.equals.
        return Arrays.asList(
                R.string.nutrition_do_fruit_name,
                R.string.nutrition_do_vegetables_salad_name,
                R.string.nutrition_do_legumes_name,
                R.string.nutrition_do_whole_grain_name,
                R.string.nutrition_do_milk_dairy_name,
                R.string.nutrition_do_lean_meat_name,
                R.string.nutrition_do_fish_name,
                R.string.nutrition_do_eggs_name,
                R.string.nutrition_do_nuts_seeds_name,
                R.string.nutrition_do_vegetable_oils_name
        );
    }

    @Override
    @NonNull
    public List<Integer> getDontList() {
        // Seven ids: CardioKickstartPlan's five plus white flour products and fruit juices, all
        // seven of which EnergyBoostPlan's ten also contain.
        return Arrays.asList(
                R.string.nutrition_dont_white_flour_products_name,
                R.string.nutrition_dont_sweets_desserts_name,
                R.string.nutrition_dont_fried_foods_name,
                R.string.nutrition_dont_fast_food_name,
                R.string.nutrition_dont_soft_drinks_name,
                R.string.nutrition_dont_fruit_juices_name,
                R.string.nutrition_dont_alcohol_name
        );
    }

    @Override
    @NonNull
    public MacroNutrientDistribution getMacroSplit() {
        // 0.55 + 0.15 + 0.30 = 1.0; a new MacroNutrientDistribution is built per call, so callers
        // never receive the same instance twice.
        return new MacroNutrientDistribution(0.55f, 0.15f, 0.30f);
    }
}
