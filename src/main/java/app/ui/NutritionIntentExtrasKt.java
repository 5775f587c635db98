package app.ui;

import android.content.Intent;
import android.os.Bundle;

import com.dradatro.android.balance.features.plan.data.tables.NutritionPlan;
import com.dradatro.android.contentProvider.sample.tables.ConsumptionSample;

import org.threeten.bp.LocalDate;


import kotlin.jvm.internal.Intrinsics;

public final class NutritionIntentExtrasKt {

    public static final String getFoodIdExtra(Intent intent) {
        Intrinsics.checkParameterIsNotNull(intent, "receiver$0");
        Bundle extras = intent.getExtras();
        return extras != null ? extras.getString("foodId", "") : null;
    }

    public static final Intent putFoodIdExtra(Intent intent, String foodId) {
        Intrinsics.checkParameterIsNotNull(intent, "receiver$0");
        Intent result = intent.putExtra("foodId", foodId);
        Intrinsics.checkExpressionValueIsNotNull(result, "putExtra(EXTRA_FOOD_ID, foodId)");
        return result;
    }

    public static final ConsumptionEntityAction getEntityActionExtra(Intent intent) {
        Intrinsics.checkParameterIsNotNull(intent, "receiver$0");
        return (ConsumptionEntityAction) intent.getSerializableExtra("action");
    }

    public static final Intent putEntityActionExtra(Intent intent, ConsumptionEntityAction action) {
        Intrinsics.checkParameterIsNotNull(intent, "receiver$0");
        Intrinsics.checkParameterIsNotNull(action, "action");
        Intent result = intent.putExtra("action", action);
        Intrinsics.checkExpressionValueIsNotNull(result, "putExtra(EXTRA_ACTION, action)");
        return result;
    }

    public static final Double getUnitAmountExtra(Intent intent) {
        Intrinsics.checkParameterIsNotNull(intent, "receiver$0");
        Bundle extras = intent.getExtras();
        return extras != null ? getUnitAmountExtra(extras) : null;
    }

    public static final Double getUnitAmountExtra(Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(bundle, "receiver$0");
        return bundle.containsKey("unitAmount") ? Double.valueOf(bundle.getDouble("unitAmount")) : null;
    }

    public static final Intent putUnitAmountExtra(Intent intent, Double unitAmount) {
        Intrinsics.checkParameterIsNotNull(intent, "receiver$0");
        if (unitAmount != null) {
            intent.putExtra("unitAmount", unitAmount.doubleValue());
        }
        return intent;
    }

    public static final Bundle putUnitAmountExtra(Bundle bundle, Double unitAmount) {
        Intrinsics.checkParameterIsNotNull(bundle, "receiver$0");
        if (unitAmount != null) {
            bundle.putDouble("unitAmount", unitAmount.doubleValue());
        }
        return bundle;
    }

    public static final String getServingIdExtra(Intent intent) {
        Intrinsics.checkParameterIsNotNull(intent, "receiver$0");
        Bundle extras = intent.getExtras();
        return extras != null ? getServingIdExtra(extras) : null;
    }

    public static final String getServingIdExtra(Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(bundle, "receiver$0");
        return bundle.getString("servingId");
    }

    public static final Intent putServingIdExtra(Intent intent, String servingId) {
        Intrinsics.checkParameterIsNotNull(intent, "receiver$0");
        Intrinsics.checkParameterIsNotNull(servingId, "servingId");
        Intent result = intent.putExtra("servingId", servingId);
        Intrinsics.checkExpressionValueIsNotNull(result, "putExtra(EXTRA_SERVING_ID, servingId)");
        return result;
    }

    public static final Bundle putServingIdExtra(Bundle bundle, String servingId) {
        Intrinsics.checkParameterIsNotNull(bundle, "receiver$0");
        Intrinsics.checkParameterIsNotNull(servingId, "servingId");
        bundle.putString("servingId", servingId);
        return bundle;
    }

    public static final boolean containsServingId(Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(bundle, "receiver$0");
        return bundle.containsKey("servingId");
    }

    public static final String getLanguageExtra(Intent intent) {
        Intrinsics.checkParameterIsNotNull(intent, "receiver$0");
        Bundle extras = intent.getExtras();
        return extras != null ? getLanguageExtra(extras) : null;
    }

    public static final String getLanguageExtra(Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(bundle, "receiver$0");
        return bundle.getString("language");
    }

    public static final Intent putLanguageExtra(Intent intent, String language) {
        Intrinsics.checkParameterIsNotNull(intent, "receiver$0");
        Intrinsics.checkParameterIsNotNull(language, "language");
        Intent result = intent.putExtra("language", language);
        Intrinsics.checkExpressionValueIsNotNull(result, "putExtra(EXTRA_LANGUAGE, language)");
        return result;
    }

    public static final Bundle putLanguageExtra(Bundle bundle, String language) {
        Intrinsics.checkParameterIsNotNull(bundle, "receiver$0");
        Intrinsics.checkParameterIsNotNull(language, "language");
        bundle.putString("language", language);
        return bundle;
    }

    public static final ConsumptionSample.Row getConsumptionExtra(Intent intent) {
        Intrinsics.checkParameterIsNotNull(intent, "receiver$0");
        Bundle extras = intent.getExtras();
        return extras != null ? getConsumptionExtra(extras) : null;
    }

    public static final ConsumptionSample.Row getConsumptionExtra(Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(bundle, "receiver$0");
        return (ConsumptionSample.Row) bundle.getParcelable("consumption");
    }

    public static final Intent putConsumptionExtra(Intent intent, ConsumptionSample.Row consumption) {
        Intrinsics.checkParameterIsNotNull(intent, "receiver$0");
        Intent result = intent.putExtra("consumption", consumption);
        Intrinsics.checkExpressionValueIsNotNull(result, "putExtra(EXTRA_CONSUMPTION, consumption)");
        return result;
    }

    public static final Bundle putConsumptionExtra(Bundle bundle, ConsumptionSample.Row consumption) {
        Intrinsics.checkParameterIsNotNull(bundle, "receiver$0");
        bundle.putParcelable("consumption", consumption);
        return bundle;
    }

    public static final boolean containsConsumption(Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(bundle, "receiver$0");
        return bundle.containsKey("consumption");
    }

    public static final MealType getMealType(Intent intent) {
        Intrinsics.checkParameterIsNotNull(intent, "receiver$0");
        Bundle extras = intent.getExtras();
        return extras != null ? getMealType(extras) : null;
    }

    public static final MealType getMealType(Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(bundle, "receiver$0");
        return (MealType) bundle.getSerializable("mealType");
    }

    public static final Intent putMealType(Intent intent, MealType mealType) {
        Intrinsics.checkParameterIsNotNull(intent, "receiver$0");
        Intent result = intent.putExtra("mealType", mealType);
        Intrinsics.checkExpressionValueIsNotNull(result, "putExtra(EXTRA_MEAL_TYPE, mealType)");
        return result;
    }

    public static final Bundle putMealType(Bundle bundle, MealType mealType) {
        Intrinsics.checkParameterIsNotNull(bundle, "receiver$0");
        bundle.putSerializable("mealType", mealType);
        return bundle;
    }

    public static final LocalDate getDate(Intent intent) {
        Intrinsics.checkParameterIsNotNull(intent, "receiver$0");
        Bundle extras = intent.getExtras();
        return extras != null ? getDate(extras) : null;
    }

    public static final LocalDate getDate(Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(bundle, "receiver$0");
        return (LocalDate) bundle.getSerializable("date");
    }

    public static final Intent putDate(Intent intent, LocalDate date) {
        Intrinsics.checkParameterIsNotNull(intent, "receiver$0");
        Intent result = intent.putExtra("date", date);
        Intrinsics.checkExpressionValueIsNotNull(result, "putExtra(EXTRA_DATE, date)");
        return result;
    }

    public static final Bundle putDate(Bundle bundle, LocalDate date) {
        Intrinsics.checkParameterIsNotNull(bundle, "receiver$0");
        bundle.putSerializable("date", date);
        return bundle;
    }

    public static final int getStartRevealPointX(Intent intent) {
        Intrinsics.checkParameterIsNotNull(intent, "receiver$0");
        Bundle extras = intent.getExtras();
        return extras != null ? extras.getInt("startRevealPointX", 0) : 0;
    }

    public static final Intent putStartRevealPointX(Intent intent, int pointX) {
        Intrinsics.checkParameterIsNotNull(intent, "receiver$0");
        Intent result = intent.putExtra("startRevealPointX", pointX);
        Intrinsics.checkExpressionValueIsNotNull(result, "putExtra(EXTRA_START_REVEAL_POINT_X, pointX)");
        return result;
    }

    // A reveal point of 0 counts as not set.
    private static final boolean getHasStartRevealPointX(Intent intent) {
        return getStartRevealPointX(intent) != 0;
    }

    public static final int getStartRevealPointY(Intent intent) {
        Intrinsics.checkParameterIsNotNull(intent, "receiver$0");
        Bundle extras = intent.getExtras();
        return extras != null ? extras.getInt("startRevealPointY", 0) : 0;
    }

    public static final Intent putStartRevealPointY(Intent intent, int pointY) {
        Intrinsics.checkParameterIsNotNull(intent, "receiver$0");
        Intent result = intent.putExtra("startRevealPointY", pointY);
        Intrinsics.checkExpressionValueIsNotNull(result, "putExtra(EXTRA_START_REVEAL_POINT_Y, pointY)");
        return result;
    }

    private static final boolean getHasStartRevealPointY(Intent intent) {
        return getStartRevealPointY(intent) != 0;
    }

    public static final boolean getHasRevealExtras(Intent intent) {
        Intrinsics.checkParameterIsNotNull(intent, "receiver$0");
        if (getHasStartRevealPointX(intent) && getHasStartRevealPointY(intent)) {
            return true;
        }
        return false;
    }

    public static final int getCloseRevealPointX(Intent intent) {
        Intrinsics.checkParameterIsNotNull(intent, "receiver$0");
        Bundle extras = intent.getExtras();
        return extras != null ? extras.getInt("closeRevealPointX", 0) : 0;
    }

    public static final Intent putCloseRevealPointX(Intent intent, int pointX) {
        Intrinsics.checkParameterIsNotNull(intent, "receiver$0");
        Intent result = intent.putExtra("closeRevealPointX", pointX);
        Intrinsics.checkExpressionValueIsNotNull(result, "putExtra(EXTRA_CLOSE_REVEAL_POINT_X, pointX)");
        return result;
    }

    private static final boolean getHasCloseRevealPointX(Intent intent) {
        return getCloseRevealPointX(intent) != 0;
    }

    public static final int getCloseRevealPointY(Intent intent) {
        Intrinsics.checkParameterIsNotNull(intent, "receiver$0");
        Bundle extras = intent.getExtras();
        return extras != null ? extras.getInt("closeRevealPointY", 0) : 0;
    }

    public static final Intent putCloseRevealPointY(Intent intent, int pointY) {
        Intrinsics.checkParameterIsNotNull(intent, "receiver$0");
        Intent result = intent.putExtra("closeRevealPointY", pointY);
        Intrinsics.checkExpressionValueIsNotNull(result, "putExtra(EXTRA_CLOSE_REVEAL_POINT_Y, pointY)");
        return result;
    }

    private static final boolean getHasCloseRevealPointY(Intent intent) {
        return getCloseRevealPointY(intent) != 0;
    }

    public static final boolean getHasCloseRevealExtras(Intent intent) {
        Intrinsics.checkParameterIsNotNull(intent, "receiver$0");
        if (getHasCloseRevealPointX(intent) && getHasCloseRevealPointY(intent)) {
            return true;
        }
        return false;
    }

    public static final NutritionPlan.Row getInitialPlan(Intent intent) {
        Intrinsics.checkParameterIsNotNull(intent, "receiver$0");
        Bundle extras = intent.getExtras();
        return extras != null ? getInitialPlan(extras) : null;
    }

    public static final NutritionPlan.Row getInitialPlan(Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(bundle, "receiver$0");
        return (NutritionPlan.Row) bundle.getParcelable("initialPlan");
    }

    public static final Intent putInitialPlan(Intent intent, NutritionPlan.Row plan) {
        Intrinsics.checkParameterIsNotNull(intent, "receiver$0");
        Intent result = intent.putExtra("initialPlan", plan);
        Intrinsics.checkExpressionValueIsNotNull(result, "putExtra(EXTRA_INITIAL_PLAN, plan)");
        return result;
    }

    public static final boolean getEditMode(Intent intent) {
        Intrinsics.checkParameterIsNotNull(intent, "receiver$0");
        Bundle extras = intent.getExtras();
        return extras != null ? getEditMode(extras) : false;
    }

    public static final boolean getEditMode(Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(bundle, "receiver$0");
        return bundle.getBoolean("editMode", false);
    }

    public static final Intent putEditMode(Intent intent, boolean isEditMode) {
        Intrinsics.checkParameterIsNotNull(intent, "receiver$0");
        Intent result = intent.putExtra("editMode", isEditMode);
        Intrinsics.checkExpressionValueIsNotNull(result, "putExtra(EXTRA_EDIT_MODE, isEditMode)");
        return result;
    }

    public static final boolean getCopyMeal(Intent intent) {
        Intrinsics.checkParameterIsNotNull(intent, "receiver$0");
        Bundle extras = intent.getExtras();
        return extras != null ? getCopyMeal(extras) : false;
    }

    public static final boolean getCopyMeal(Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(bundle, "receiver$0");
        return bundle.getBoolean("copyMeal", false);
    }

    public static final Intent putCopyMeal(Intent intent, boolean isCopyMeal) {
        Intrinsics.checkParameterIsNotNull(intent, "receiver$0");
        Intent result = intent.putExtra("copyMeal", isCopyMeal);
        Intrinsics.checkExpressionValueIsNotNull(result, "putExtra(EXTRA_COPY_MEAL, isCopyMeal)");
        return result;
    }

    public static final Bundle putCopyMeal(Bundle bundle, boolean isCopyMeal) {
        Intrinsics.checkParameterIsNotNull(bundle, "receiver$0");
        bundle.putBoolean("copyMeal", isCopyMeal);
        return bundle;
    }
}
