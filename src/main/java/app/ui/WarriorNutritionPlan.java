/*
 * Supplies the warrior plan's fixed content through the NutritionPlan2 getters: text and image
 * resource IDs, ten featured foods, ten do and seven don't string IDs, and a macro split. No state
 * is kept, so each getter returns the same values whenever it is called.
 */
package app.ui;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.dradatro.android.balance.lite.R;

import java.util.Arrays;
import java.util.List;

public class WarriorNutritionPlan implements NutritionPlan2 {

    /**
     * The text getters return R.string IDs, which callers resolve to text.
     */
    @Override
    @NonNull
    @StringRes
    public int getTitleRes() {
        return R.string.nutrition_plan_warrior_title;
    }

    @Override
    @NonNull
    @StringRes
    public int getSubtitleRes() {
        return R.string.nutrition_plan_warrior_subtitle;
    }

    @Override
    @NonNull
    @StringRes
    public int getExpectationRes() {
        return R.string.nutrition_plan_warrior_expectation;
    }

    @Override
    @NonNull
    @StringRes
    public int getDescriptionRes() {
        return R.string.nutrition_plan_warrior_description;
    }

    /**
     * The card and promo getters return two different R.drawable IDs.
     */
    @Override
    @DrawableRes
    public int getCardImageRes() {
        return R.drawable.img_warrior_card;
    }

    @Override
    @DrawableRes
    public int getPromoImageRes() {
        return R.drawable.img_warrior_promo;
    }

    @Override
    @NonNull
    public List<FoodItem> getFoods() {
        // Each call builds a new fixed-size list of ten foods in this order, and adding to it
        // throws UnsupportedOperationException.
        return Arrays.asList(
                FoodItem.CHICKEN,
                FoodItem.EGGS,
                FoodItem.COTTAGE_CHEESE,
                FoodItem.MILK,
                FoodItem.RED_LENTILS,
                FoodItem.QUINOA,
                FoodItem.SWEET_POTATOES,
                FoodItem.BANANAS,
                FoodItem.BERRIES,
                FoodItem.NUTS);
    }

    @Override
    @NonNull
    public List<Integer> getDoList() {
        // The ten do entries are boxed R.string IDs, not FoodItem values.
        return Arrays.asList(
                R.string.nutrition_do_milk_dairy_name,
                R.string.nutrition_do_lean_meat_name,
                R.string.nutrition_do_fish_name,
                R.string.nutrition_do_eggs_name,
                R.string.nutrition_do_legumes_name,
                R.string.nutrition_do_fruit_name,
                R.string.nutrition_do_vegetables_salad_name,
                R.string.nutrition_do_whole_grain_name,
                R.string.nutrition_do_nuts_seeds_name,
                R.string.nutrition_do_vegetable_oils_name);
    }

    @Override
    @NonNull
    public List<Integer> getDontList() {
        // The seven don't entries are built the same way.
        return Arrays.asList(
                R.string.nutrition_dont_white_flour_products_name,
                R.string.nutrition_dont_sweets_desserts_name,
                R.string.nutrition_dont_fried_foods_name,
                R.string.nutrition_dont_fast_food_name,
                R.string.nutrition_dont_soft_drinks_name,
                R.string.nutrition_dont_fruit_juices_name,
                R.string.nutrition_dont_alcohol_name);
    }

    @Override
    @NonNull
    public MacroNutrientDistribution getMacroSplit() {
        // The shares add up to 1: 0.5 + 0.2 + 0.3.
        return new MacroNutrientDistribution(0.5f, 0.2f, 0.3f);
    }
}
