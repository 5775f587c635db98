/*
 * Supplies the keto plan's fixed content to the UI: resource IDs for its title, subtitle,
 * expectation and description texts and its two images, the foods it features, its do and don't
 * lists, and a macro split. No method reads or writes state, so calls may come in any order and
 * each call gives the same result.
 */
package app.ui;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.dradatro.android.balance.lite.R;

import java.util.Arrays;
import java.util.List;

/**
 * Has no fields, so any instance can stand in for another.
 */
public class KetoNutritionPlan implements NutritionPlan2 {

    /**
     * The text getters return R.string IDs, not text; the caller must resolve them against the
     * app's resources.
     */
    @Override
    @NonNull
    @StringRes
    public int getTitleRes() {
        return R.string.nutrition_plan_keto_title;
    }

    @Override
    @NonNull
    @StringRes
    public int getSubtitleRes() {
        return R.string.nutrition_plan_keto_subtitle;
    }

    @Override
    @NonNull
    @StringRes
    public int getExpectationRes() {
        return R.string.nutrition_plan_keto_expectation;
    }

    @Override
    @NonNull
    @StringRes
    public int getDescriptionRes() {
        return R.string.nutrition_plan_keto_description;
    }

    /**
     * Card and promo images are two separate drawables, each returned as an R.drawable ID.
     */
    @Override
    @DrawableRes
    public int getCardImageRes() {
        return R.drawable.img_keto_card;
    }

    @Override
    @DrawableRes
    public int getPromoImageRes() {
        return R.drawable.img_keto_promo;
    }

    @Override
    @NonNull
    public List<FoodItem> getFoods() {
        // Arrays.asList builds a new fixed-size list on each call. Calling add or remove on it
        // throws UnsupportedOperationException, and a set on one result never reaches the next
        // call. The fifteen items keep this order.
        return Arrays.asList(FoodItem.EGGS,
                FoodItem.VEGGIES,
                FoodItem.AVOCADOS,
                FoodItem.BLUEBERRIES,
                FoodItem.RASPBERRIES,
                FoodItem.WALNUTS,
                FoodItem.ALMONDS,
                FoodItem.PUMPKIN_SEEDS,
                FoodItem.SUNFLOWER_SEEDS,
                FoodItem.FLAXSEEDS,
                FoodItem.BROTH,
                FoodItem.JERKY,
                FoodItem.SARDINES,
                FoodItem.COCONUT_OIL,
                FoodItem.NUT_BUTTERS
        );
    }

    @Override
    @NonNull
    public List<Integer> getDoList() {
        // The ten do entries are R.string IDs boxed as Integer, not FoodItem values.
        return Arrays.asList(R.string.nutrition_do_avocados_name,
                R.string.nutrition_do_vegetable_oils_name,
                R.string.nutrition_do_red_meat_name,
                R.string.nutrition_do_fatty_fish_name,
                R.string.nutrition_do_eggs_name,
                R.string.nutrition_do_vegetables_salad_name,
                R.string.nutrition_do_herbs_name,
                R.string.nutrition_do_bone_broth_name,
                R.string.nutrition_do_green_tea_name,
                R.string.nutrition_do_coffee_name);
    }

    @Override
    @NonNull
    public List<Integer> getDontList() {
        // The twelve don't entries are built the same way as the do list.
        return Arrays.asList(R.string.nutrition_dont_sugar_name,
                R.string.nutrition_dont_grains_name,
                R.string.nutrition_dont_root_vegetables_name,
                R.string.nutrition_dont_legumes_name,
                R.string.nutrition_dont_fruit_name,
                R.string.nutrition_dont_milk_dairy_name,
                R.string.nutrition_dont_soft_drinks_name,
                R.string.nutrition_dont_energy_drinks_name,
                R.string.nutrition_dont_fruit_juices_name,
                R.string.nutrition_dont_alcohol_name,
                R.string.nutrition_dont_fast_food_name,
                R.string.nutrition_dont_convenience_foods_name);
    }

    @Override
    @NonNull
    public MacroNutrientDistribution getMacroSplit() {
        // The three shares add up to 1 (0.15 + 0.25 + 0.6), as they do in the other plan classes.
        return new MacroNutrientDistribution(0.15f, 0.25f, 0.6f);
    }
}
