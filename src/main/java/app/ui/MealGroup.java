/*
 * A list section for one meal. Its header row is followed by a divider and an ad item. An
 * empty-state placeholder asks the user to log food and forwards its button to the given listener.
 * showMeal replaces the section's items with the meal's items and refreshes the header's type,
 * calories, empty flag and recommended allowance from the same meal.
 */
package app.ui;

import android.content.Context;

public final class MealGroup extends RtSection {
    private final MealHeaderItem mealHeader;
    
    public final void showMeal(@org.jetbrains.annotations.NotNull()
    Meal meal) {
        update(meal.getItems());
        MealHeaderItem header = mealHeader;
        header.setMealType(meal.getMealType());
        header.setCalories(meal.getCalories());
        header.setEmpty(meal.getItems().isEmpty());
        header.setRecommendedDailyAllowance(meal.getRecommendedDailyAllowance());
        // Redraws the header once, after all four fields have been set.
        header.notifyChanged();
    }
    
    public MealGroup(@org.jetbrains.annotations.NotNull()
    Context context, @org.jetbrains.annotations.NotNull()
    MealType mealType, @org.jetbrains.annotations.NotNull()
    EmptyStateItem.CtaListener callback, @org.jetbrains.annotations.NotNull()
    kotlin.jvm.functions.Function0<kotlin.Unit> copyMealClick) {
        super();
        // These starting header values stay until the first showMeal call replaces them.
        mealHeader = new MealHeaderItem(mealType, 0.0, 0.0F, true, copyMealClick);
        setHeader(new com.xwray.groupie.Item[]{mealHeader, new DividerItem(0, 0, DividerItem.DividerStyle.LINE),
                new AdItem("YOUR_AD_UNIT_ID")});
        EmptyStateItem emptyStateItem = new EmptyStateItem.Builder().setListener(callback).setTitleVisibility(false).setIconVisibility(false).build();
        emptyStateItem.setMainMessage(context.getString(com.dradatro.android.balance.lite.R.string.meal_detail_no_food_locked_message));
        emptyStateItem.setCtaButtonText(context.getString(com.dradatro.android.balance.lite.R.string.meal_detail_action_log_food));
        setPlaceholder(emptyStateItem);
    }
}
