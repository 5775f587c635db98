/*
 * Supplies the low-carb plan as constant data through the NutritionPlan2 getters: R IDs for four
 * texts and two images, ten featured foods, eight do and eight don't string IDs, and a macro
 * split. Nothing is stored, so no result depends on call order.
 */
package app.ui;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.dradatro.android.balance.lite.R;

import java.util.Arrays;
import java.util.List;

public class LowCarbNutritionPlan implements NutritionPlan2 {

    /**
     * Each text getter returns a compile-time R.string ID; changing one only changes which
     * resource the caller loads.
     */
    @Override
    @NonNull
    @StringRes
    public int getTitleRes() {
        return R.string.nutrition_plan_low_carb_title;
    }

    @Override
    @NonNull
    @StringRes
    public int getSubtitleRes() {
        return R.string.nutrition_plan_low_carb_subtitle;
    }

    @Override
    @NonNull
    @StringRes
    public int getExpectationRes() {
        return R.string.nutrition_plan_low_carb_expectation;
    }

    @Override
    @NonNull
    @StringRes
    public int getDescriptionRes() {
        return R.string.nutrition_plan_low_carb_description;
    }

    /**
     * Card and promo images are distinct drawables, returned as R.drawable IDs.
     */
    @Override
    @DrawableRes
    public int getCardImageRes() {
        return R.drawable.img_low_carb_card;
    }

    @Override
    @DrawableRes
    public int getPromoImageRes() {
        return R.drawable.img_low_carb_promo;
    }

    @Override
    @NonNull
    public List<FoodItem> getFoods() {
        // Returns a new fixed-size list on each call; add or remove on it throws
        // UnsupportedOperationException.
        return Arrays.asList(
                FoodItem.EGGS,
                FoodItem.BEEF,
                FoodItem.REGIONAL_FISH,
                FoodItem.COTTAGE_CHEESE,
                FoodItem.HUMMUS,
                FoodItem.AVOCADOS,
                FoodItem.ZUCCHINI,
                FoodItem.BLUEBERRIES,
                FoodItem.CAULIFLOWER,
                FoodItem.CHIA_SEEDS);
    }

    @Override
    @NonNull
    public List<Integer> getDoList() {
        // The eight do entries are boxed R.string IDs, and the list keeps this order.
        return Arrays.asList(
                R.string.nutrition_do_vegetables_salad_name,
                R.string.nutrition_do_lowcarb_fruit_name,
                R.string.nutrition_do_lean_meat_name,
                R.string.nutrition_do_fish_name,
                R.string.nutrition_do_eggs_name,
                R.string.nutrition_do_milk_dairy_name,
                R.string.nutrition_do_nuts_seeds_name,
                R.string.nutrition_do_vegetable_oils_name);
    }

    @Override
    @NonNull
    public List<Integer> getDontList() {
        // The eight don't entries are built the same way as the do list.
        return Arrays.asList(
                R.string.nutrition_dont_white_flour_products_name,
                R.string.nutrition_dont_sweets_desserts_name,
                R.string.nutrition_dont_dried_fruit_name,
                R.string.nutrition_dont_fried_foods_name,
                R.string.nutrition_dont_fast_food_name,
                R.string.nutrition_dont_soft_drinks_name,
                R.string.nutrition_dont_fruit_juices_name,
                R.string.nutrition_dont_alcohol_name);
    }

    @Override
    @NonNull
    public MacroNutrientDistribution getMacroSplit() {
        // The shares add up to 1: 0.3 + 0.25 + 0.45.
        return new MacroNutrientDistribution(0.3f, 0.25f, 0.45f);
    }
}
