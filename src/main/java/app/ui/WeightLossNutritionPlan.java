/*
 * Supplies the weight loss plan's fixed content through the NutritionPlan2 getters: text and image
 * resource IDs, ten featured foods, nine do and eight don't string IDs, and a macro split. Every
 * value is a constant or a list rebuilt per call, so call order does not matter.
 */
package app.ui;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.dradatro.android.balance.lite.R;

import java.util.Arrays;
import java.util.List;

public class WeightLossNutritionPlan implements NutritionPlan2 {

    /**
     * The text getters hand back R.string IDs that the caller resolves.
     */
    @Override
    @NonNull
    @StringRes
    public int getTitleRes() {
        return R.string.nutrition_plan_weight_loss_title;
    }

    @Override
    @NonNull
    @StringRes
    public int getSubtitleRes() {
        return R.string.nutrition_plan_weight_loss_subtitle;
    }

    @Override
    @NonNull
    @StringRes
    public int getExpectationRes() {
        return R.string.nutrition_plan_weight_loss_expectation;
    }

    @Override
    @NonNull
    @StringRes
    public int getDescriptionRes() {
        return R.string.nutrition_plan_weight_loss_description;
    }

    /**
     * The card and promo images are separate drawables.
     */
    @Override
    @DrawableRes
    public int getCardImageRes() {
        return R.drawable.img_weight_loss_card;
    }

    @Override
    @DrawableRes
    public int getPromoImageRes() {
        return R.drawable.img_weight_loss_promo;
    }

    @Override
    @NonNull
    public List<FoodItem> getFoods() {
        // Each call builds a new fixed-size list of ten foods in this order; add or remove on it
        // throws UnsupportedOperationException.
        return Arrays.asList(
                FoodItem.BERRIES,
                FoodItem.SEASONAL_VEGETABLES,
                FoodItem.AVOCADOS,
                FoodItem.SWEET_POTATOES,
                FoodItem.QUINOA,
                FoodItem.EGGS,
                FoodItem.CHICKEN,
                FoodItem.GREEK_YOGURT,
                FoodItem.FLAXSEEDS,
                FoodItem.ALMONDS);
    }

    @Override
    @NonNull
    public List<Integer> getDoList() {
        // The nine do entries are boxed R.string IDs, not FoodItem values.
        return Arrays.asList(
                R.string.nutrition_do_fruit_name,
                R.string.nutrition_do_vegetables_salad_name,
                R.string.nutrition_do_lean_meat_name,
                R.string.nutrition_do_fish_name,
                R.string.nutrition_do_eggs_name,
                R.string.nutrition_do_milk_dairy_name,
                R.string.nutrition_do_legumes_name,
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
        // The shares add up to 1: 0.5 + 0.25 + 0.25.
        return new MacroNutrientDistribution(0.5f, 0.25f, 0.25f);
    }
}
