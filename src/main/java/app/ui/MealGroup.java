package app.ui;

import android.content.Context;

@kotlin.Metadata(mv = {1, 1, 13}, d1 = {"\u00006\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B-\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\u0006\u0010\u0006\u001a\u00020\u0007\u0012\u000e\b\u0002\u0010\b\u001a\b\u0012\u0004\u0012\u00020\n0\t\u00a2\u0006\u0002\u0010\u000bJ\u000e\u0010\u000e\u001a\u00020\n2\u0006\u0010\u000f\u001a\u00020\u0010R\u000e\u0010\f\u001a\u00020\rX\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0011"}, d2 = {"Lcom/dradatro/android/balance/features/meal/view/MealGroup;", "Lcom/dradatro/android/balance/ui/recyclerview/RtSection;", "context", "Landroid/content/Context;", "mealType", "Lcom/dradatro/android/balance/features/meal/data/MealType;", "callback", "Lcom/dradatro/android/balance/ui/items/EmptyStateItem$Callback;", "copyMealClick", "Lkotlin/Function0;", "", "(Landroid/content/Context;Lcom/dradatro/android/balance/features/meal/data/MealType;Lcom/dradatro/android/balance/ui/items/EmptyStateItem$Callback;Lkotlin/jvm/functions/Function0;)V", "mealHeader", "Lcom/dradatro/android/balance/features/meal/view/items/MealHeaderItem;", "showMeal", "meal", "Lcom/dradatro/android/balance/features/meal/data/Meal;", "app_productionRelease"})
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
        header.notifyChanged();
    }
    
    public MealGroup(@org.jetbrains.annotations.NotNull()
    Context context, @org.jetbrains.annotations.NotNull()
    MealType mealType, @org.jetbrains.annotations.NotNull()
    EmptyStateItem.Callback callback, @org.jetbrains.annotations.NotNull()
    kotlin.jvm.functions.Function0<kotlin.Unit> copyMealClick) {
        super();
        mealHeader = new MealHeaderItem(mealType, 0.0, 0.0F, true, copyMealClick);
        // 3 and null select the default values of the first two divider arguments
        setHeader(new com.xwray.groupie.Item[]{mealHeader, new DividerItem(0, 0, DividerItem.Type.LINE, 3, null),
                new AdItem("YOUR_AD_UNIT_ID")});
        EmptyStateItem emptyStateItem = new EmptyStateItem.Builder().callback(callback).showTitle(false).showIcon(false).build();
        emptyStateItem.setMessage(context.getString(com.dradatro.android.balance.lite.R.string.meal_detail_no_food_locked_message));
        emptyStateItem.setCtaButtonText(context.getString(com.dradatro.android.balance.lite.R.string.meal_detail_action_log_food));
        setPlaceholder(emptyStateItem);
    }
}
