/*
 * Describes one fixed nutrition plan through the NutritionPlan2 queries, answering each with a
 * constant Android resource id, a list of FoodItem constants or string ids, or a macro split.
 * Nothing is stored between calls: each list getter and getMacroSplit builds a new object every
 * time, so calls may come in any order and callers share no state.
 */
package app.ui;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.dradatro.android.balance.lite.R;

import java.util.Arrays;
import java.util.List;

public class CardioKickstartPlan implements NutritionPlan2 {

    @Override
    @NonNull
    @StringRes
    public int getTitleRes() {
        return R.string.nutrition_plan_cardio_kickstart_title;
    }

    @Override
    @NonNull
    @StringRes
    public int getSubtitleRes() {
        return R.string.nutrition_plan_cardio_kickstart_subtitle;
    }

    @Override
    @NonNull
    @StringRes
    public int getExpectationRes() {
        return R.string.nutrition_plan_cardio_kickstart_expectation;
    }

    @Override
    @NonNull
    @StringRes
    public int getDescriptionRes() {
        return R.string.nutrition_plan_cardio_kickstart_description;
    }

    @Override
    @DrawableRes
    public int getCardImageRes() {
        return R.drawable.img_cardio_kickstart_card;
    }

    @Override
    @DrawableRes
    public int getPromoImageRes() {
        return R.drawable.img_cardio_kickstart_promo;
    }

    @Override
    @NonNull
    public List<FoodItem> getFoods() {
        // Arrays.asList gives a fixed-size list over a new array on each call: set works, but add
        // or remove throws UnsupportedOperationException. The ten foods keep the order written
        // here.
        return Arrays.asList(
                FoodItem.BANANAS,
                FoodItem.BEETS,
                FoodItem.ROLLED_OATS,
                FoodItem.RICE,
                FoodItem.SWEET_POTATOES,
                FoodItem.LENTILS,
                FoodItem.PLAIN_YOGURT,
                FoodItem.EGGS,
                FoodItem.CHIA_SEEDS,
                FoodItem.WALNUTS
        );
    }

    @Override
    @NonNull
    public List<Integer> getDoList() {
        // Holds @StringRes ids boxed as Integer rather than FoodItem values, so a caller must
        // resolve each through Resources to get text; the same fixed-size list rules as getFoods
        // apply.
        return Arrays.asList(
                R.string.nutrition_do_milk_dairy_name,
                R.string.nutrition_do_lean_meat_name,
                R.string.nutrition_do_fish_name,
                R.string.nutrition_do_eggs_name,
                R.string.nutrition_do_fruit_name,
                R.string.nutrition_do_vegetables_salad_name,
                R.string.nutrition_do_legumes_name,
                R.string.nutrition_do_whole_grain_name,
                R.string.nutrition_do_nuts_seeds_name,
                R.string.nutrition_do_vegetable_oils_name
        );
    }

    @Override
    @NonNull
    public List<Integer> getDontList() {
        // Five ids, half the length of the do list.
        return Arrays.asList(
                R.string.nutrition_dont_sweets_desserts_name,
                R.string.nutrition_dont_fried_foods_name,
                R.string.nutrition_dont_fast_food_name,
                R.string.nutrition_dont_soft_drinks_name,
                R.string.nutrition_dont_alcohol_name
        );
    }

    @Override
    @NonNull
    public MacroNutrientDistribution getMacroSplit() {
        // The three fractions sum to 1.0 (0.60 + 0.15 + 0.25); the first share is 0.05 higher and
        // the last 0.05 lower than in the 0.55/0.15/0.30 split the other plans here use.
        return new MacroNutrientDistribution(0.60f, 0.15f, 0.25f);
    }
}
