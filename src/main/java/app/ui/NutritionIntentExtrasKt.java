package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.dradatro.android.balance.features.plan.data.tables.NutritionPlan;
import com.dradatro.android.contentProvider.sample.tables.ConsumptionSample;

import org.threeten.bp.LocalDate;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class NutritionIntentExtrasKt {

    public static final String getFoodIdExtra(Intent $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        Bundle extras = $receiver.getExtras();
        return extras != null ? extras.getString("foodId", "") : null;
    }

    public static final Intent putFoodIdExtra(Intent $receiver, String foodId) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        Intent intent = $receiver.putExtra("foodId", foodId);
        Intrinsics.checkExpressionValueIsNotNull(intent, "putExtra(EXTRA_FOOD_ID, foodId)");
        return intent;
    }

    public static final ConsumptionEntityAction getEntityActionExtra(Intent $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        return (ConsumptionEntityAction) $receiver.getSerializableExtra("action");
    }

    public static final Intent putEntityActionExtra(Intent $receiver, ConsumptionEntityAction action) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        Intrinsics.checkParameterIsNotNull(action, "action");
        Intent intent = $receiver.putExtra("action", (Serializable) action);
        Intrinsics.checkExpressionValueIsNotNull(intent, "putExtra(EXTRA_ACTION, action)");
        return intent;
    }

    public static final Double getUnitAmountExtra(Intent $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        Bundle extras = $receiver.getExtras();
        return extras != null ? getUnitAmountExtra(extras) : null;
    }

    public static final Double getUnitAmountExtra(Bundle $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        return $receiver.containsKey("unitAmount") ? Double.valueOf($receiver.getDouble("unitAmount")) : null;
    }

    public static final Intent putUnitAmountExtra(Intent $receiver, Double unitAmount) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        if (unitAmount != null) {
            $receiver.putExtra("unitAmount", unitAmount.doubleValue());
        }
        return $receiver;
    }

    public static final Bundle putUnitAmountExtra(Bundle $receiver, Double unitAmount) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        if (unitAmount != null) {
            $receiver.putDouble("unitAmount", unitAmount.doubleValue());
        }
        return $receiver;
    }

    public static final String getServingIdExtra(Intent $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        Bundle extras = $receiver.getExtras();
        return extras != null ? getServingIdExtra(extras) : null;
    }

    public static final String getServingIdExtra(Bundle $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        return $receiver.getString("servingId");
    }

    public static final Intent putServingIdExtra(Intent $receiver, String servingId) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        Intrinsics.checkParameterIsNotNull(servingId, "servingId");
        Intent intent = $receiver.putExtra("servingId", servingId);
        Intrinsics.checkExpressionValueIsNotNull(intent, "putExtra(EXTRA_SERVING_ID, servingId)");
        return intent;
    }

    public static final Bundle putServingIdExtra(Bundle $receiver, String servingId) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        Intrinsics.checkParameterIsNotNull(servingId, "servingId");
        $receiver.putString("servingId", servingId);
        return $receiver;
    }

    public static final boolean containsServingId(Bundle $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        return $receiver.containsKey("servingId");
    }

    public static final String getLanguageExtra(Intent $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        Bundle extras = $receiver.getExtras();
        return extras != null ? getLanguageExtra(extras) : null;
    }

    public static final String getLanguageExtra(Bundle $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        return $receiver.getString("language");
    }

    public static final Intent putLanguageExtra(Intent $receiver, String language) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        Intrinsics.checkParameterIsNotNull(language, "language");
        Intent intent = $receiver.putExtra("language", language);
        Intrinsics.checkExpressionValueIsNotNull(intent, "putExtra(EXTRA_LANGUAGE, language)");
        return intent;
    }

    public static final Bundle putLanguageExtra(Bundle $receiver, String language) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        Intrinsics.checkParameterIsNotNull(language, "language");
        $receiver.putString("language", language);
        return $receiver;
    }

    public static final ConsumptionSample.Row getConsumptionExtra(Intent $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        Bundle extras = $receiver.getExtras();
        return extras != null ? getConsumptionExtra(extras) : null;
    }

    public static final ConsumptionSample.Row getConsumptionExtra(Bundle $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        return (ConsumptionSample.Row) $receiver.getParcelable("consumption");
    }

    public static final Intent putConsumptionExtra(Intent $receiver, ConsumptionSample.Row consumption) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        Intent intent = $receiver.putExtra("consumption", (Parcelable) consumption);
        Intrinsics.checkExpressionValueIsNotNull(intent, "putExtra(EXTRA_CONSUMPTION, consumption)");
        return intent;
    }

    public static final Bundle putConsumptionExtra(Bundle $receiver, ConsumptionSample.Row consumption) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        $receiver.putParcelable("consumption", (Parcelable) consumption);
        return $receiver;
    }

    public static final boolean containsConsumption(Bundle $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        return $receiver.containsKey("consumption");
    }

    public static final MealType getMealType(Intent $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        Bundle extras = $receiver.getExtras();
        return extras != null ? getMealType(extras) : null;
    }

    public static final MealType getMealType(Bundle $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        return (MealType) $receiver.getSerializable("mealType");
    }

    public static final Intent putMealType(Intent $receiver, MealType mealType) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        Intent intent = $receiver.putExtra("mealType", (Serializable) mealType);
        Intrinsics.checkExpressionValueIsNotNull(intent, "putExtra(EXTRA_MEAL_TYPE, mealType)");
        return intent;
    }

    public static final Bundle putMealType(Bundle $receiver, MealType mealType) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        $receiver.putSerializable("mealType", (Serializable) mealType);
        return $receiver;
    }

    public static final LocalDate getDate(Intent $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        Bundle extras = $receiver.getExtras();
        return extras != null ? getDate(extras) : null;
    }

    public static final LocalDate getDate(Bundle $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        return (LocalDate) $receiver.getSerializable("date");
    }

    public static final Intent putDate(Intent $receiver, LocalDate date) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        Intent intent = $receiver.putExtra("date", (Serializable) date);
        Intrinsics.checkExpressionValueIsNotNull(intent, "putExtra(EXTRA_DATE, date)");
        return intent;
    }

    public static final Bundle putDate(Bundle $receiver, LocalDate date) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        $receiver.putSerializable("date", (Serializable) date);
        return $receiver;
    }

    public static final int getStartRevealPointX(Intent $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        Bundle extras = $receiver.getExtras();
        return extras != null ? extras.getInt("startRevealPointX", 0) : 0;
    }

    public static final Intent putStartRevealPointX(Intent $receiver, int pointX) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        Intent intent = $receiver.putExtra("startRevealPointX", pointX);
        Intrinsics.checkExpressionValueIsNotNull(intent, "putExtra(EXTRA_START_REVEAL_POINT_X, pointX)");
        return intent;
    }

    // A reveal point of 0 counts as not set.
    private static final boolean getHasStartRevealPointX(Intent $receiver) {
        return getStartRevealPointX($receiver) != 0;
    }

    public static final int getStartRevealPointY(Intent $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        Bundle extras = $receiver.getExtras();
        return extras != null ? extras.getInt("startRevealPointY", 0) : 0;
    }

    public static final Intent putStartRevealPointY(Intent $receiver, int pointY) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        Intent intent = $receiver.putExtra("startRevealPointY", pointY);
        Intrinsics.checkExpressionValueIsNotNull(intent, "putExtra(EXTRA_START_REVEAL_POINT_Y, pointY)");
        return intent;
    }

    private static final boolean getHasStartRevealPointY(Intent $receiver) {
        return getStartRevealPointY($receiver) != 0;
    }

    public static final boolean getHasRevealExtras(Intent $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        if (getHasStartRevealPointX($receiver) && getHasStartRevealPointY($receiver)) {
            return true;
        }
        return false;
    }

    public static final int getCloseRevealPointX(Intent $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        Bundle extras = $receiver.getExtras();
        return extras != null ? extras.getInt("closeRevealPointX", 0) : 0;
    }

    public static final Intent putCloseRevealPointX(Intent $receiver, int pointX) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        Intent intent = $receiver.putExtra("closeRevealPointX", pointX);
        Intrinsics.checkExpressionValueIsNotNull(intent, "putExtra(EXTRA_CLOSE_REVEAL_POINT_X, pointX)");
        return intent;
    }

    private static final boolean getHasCloseRevealPointX(Intent $receiver) {
        return getCloseRevealPointX($receiver) != 0;
    }

    public static final int getCloseRevealPointY(Intent $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        Bundle extras = $receiver.getExtras();
        return extras != null ? extras.getInt("closeRevealPointY", 0) : 0;
    }

    public static final Intent putCloseRevealPointY(Intent $receiver, int pointY) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        Intent intent = $receiver.putExtra("closeRevealPointY", pointY);
        Intrinsics.checkExpressionValueIsNotNull(intent, "putExtra(EXTRA_CLOSE_REVEAL_POINT_Y, pointY)");
        return intent;
    }

    private static final boolean getHasCloseRevealPointY(Intent $receiver) {
        return getCloseRevealPointY($receiver) != 0;
    }

    public static final boolean getHasCloseRevealExtras(Intent $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        if (getHasCloseRevealPointX($receiver) && getHasCloseRevealPointY($receiver)) {
            return true;
        }
        return false;
    }

    public static final NutritionPlan.Row getInitialPlan(Intent $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        Bundle extras = $receiver.getExtras();
        return extras != null ? getInitialPlan(extras) : null;
    }

    public static final NutritionPlan.Row getInitialPlan(Bundle $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        return (NutritionPlan.Row) $receiver.getParcelable("initialPlan");
    }

    public static final Intent putInitialPlan(Intent $receiver, NutritionPlan.Row plan) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        Intent intent = $receiver.putExtra("initialPlan", (Parcelable) plan);
        Intrinsics.checkExpressionValueIsNotNull(intent, "putExtra(EXTRA_INITIAL_PLAN, plan)");
        return intent;
    }

    public static final boolean getEditMode(Intent $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        Bundle extras = $receiver.getExtras();
        return extras != null ? getEditMode(extras) : false;
    }

    public static final boolean getEditMode(Bundle $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        return $receiver.getBoolean("editMode", false);
    }

    public static final Intent putEditMode(Intent $receiver, boolean isEditMode) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        Intent intent = $receiver.putExtra("editMode", isEditMode);
        Intrinsics.checkExpressionValueIsNotNull(intent, "putExtra(EXTRA_EDIT_MODE, isEditMode)");
        return intent;
    }

    public static final boolean getCopyMeal(Intent $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        Bundle extras = $receiver.getExtras();
        return extras != null ? getCopyMeal(extras) : false;
    }

    public static final boolean getCopyMeal(Bundle $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        return $receiver.getBoolean("copyMeal", false);
    }

    public static final Intent putCopyMeal(Intent $receiver, boolean isCopyMeal) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        Intent intent = $receiver.putExtra("copyMeal", isCopyMeal);
        Intrinsics.checkExpressionValueIsNotNull(intent, "putExtra(EXTRA_COPY_MEAL, isCopyMeal)");
        return intent;
    }

    public static final Bundle putCopyMeal(Bundle $receiver, boolean isCopyMeal) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        $receiver.putBoolean("copyMeal", isCopyMeal);
        return $receiver;
    }
}
