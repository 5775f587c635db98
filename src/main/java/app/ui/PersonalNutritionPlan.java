/*
 * Supplies the personal plan's texts, images and macro split, but its food, do and don't lists are
 * empty. Like the other plans it keeps no state, so each call returns the same values.
 */
package app.ui;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.dradatro.android.balance.lite.R;

import java.util.Arrays;
import java.util.List;

public class PersonalNutritionPlan implements NutritionPlan2 {

    @Override
    @NonNull
    @StringRes
    public int getTitleRes() {
        return R.string.nutrition_plan_personal_title;
    }

    @Override
    @NonNull
    @StringRes
    public int getSubtitleRes() {
        return R.string.nutrition_plan_personal_subtitle;
    }

    @Override
    @NonNull
    @StringRes
    public int getExpectationRes() {
        return R.string.nutrition_plan_personal_expectation;
    }

    @Override
    @NonNull
    @StringRes
    public int getDescriptionRes() {
        return R.string.nutrition_plan_personal_description;
    }

    @Override
    @DrawableRes
    public int getCardImageRes() {
        return R.drawable.img_personal_card;
    }

    @Override
    @DrawableRes
    public int getPromoImageRes() {
        return R.drawable.img_personal_promo;
    }

    @Override
    @NonNull
    public List<FoodItem> getFoods() {
        // Arrays.asList() with no arguments gives an empty fixed-size list, not null, so a caller
        // looping over it sees no items; adding to it throws UnsupportedOperationException.
        return Arrays.asList();
    }

    @Override
    @NonNull
    public List<Integer> getDoList() {
        return Arrays.asList();
    }

    @Override
    @NonNull
    public List<Integer> getDontList() {
        return Arrays.asList();
    }

    @Override
    @NonNull
    public MacroNutrientDistribution getMacroSplit() {
        // The shares add up to 1: 0.55 + 0.15 + 0.3.
        return new MacroNutrientDistribution(0.55f, 0.15f, 0.3f);
    }
}
