/*
 * Contract that each plan class fills with fixed content through ten no-argument getters: four
 * text resource IDs, two image resource IDs, three lists and a macro split.
 */
package app.ui;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import java.util.List;

public interface NutritionPlan2 {

    @NonNull
    @StringRes
    int getTitleRes();

    @NonNull
    @StringRes
    int getSubtitleRes();

    @NonNull
    @StringRes
    int getExpectationRes();

    @NonNull
    @StringRes
    int getDescriptionRes();

    @DrawableRes
    int getCardImageRes();

    @DrawableRes
    int getPromoImageRes();

    @NonNull
    List<FoodItem> getFoods();

    /**
     * Holds string resource IDs rather than text, so callers resolve each entry.
     */
    @NonNull
    List<Integer> getDoList();

    @NonNull
    List<Integer> getDontList();

    @NonNull
    MacroNutrientDistribution getMacroSplit();
}
