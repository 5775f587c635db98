package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.dradatro.android.balance.features.plan.data.tables.NutritionPlan;
import com.dradatro.android.contentProvider.sample.tables.ConsumptionSample;

import org.threeten.bp.LocalDate;

import java.io.Serializable;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(mv = {1, 1, 13}, d1 = "\0V\n\0\n\u0002\u0010\u000e\n\u0002\b\u000f\n\u0002\u0010\u000b\n\u0002\u0018\u0002\n\u0002\b\r\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u0006\n\u0002\b!\u001a\n\u0010\u001f\u001a\u00020\u0011*\u00020\u0012\u001a\n\u0010\u001f\u001a\u00020\u0011*\u00020 \u001a\n\u0010!\u001a\u00020\u0011*\u00020\u0012\u001a\n\u0010!\u001a\u00020\u0011*\u00020 \u001a\n\u0010\"\u001a\u00020#*\u00020\u0012\u001a\n\u0010$\u001a\u00020#*\u00020\u0012\u001a\f\u0010%\u001a\u0004\u0018\u00010&*\u00020\u0012\u001a\f\u0010%\u001a\u0004\u0018\u00010&*\u00020 \u001a\n\u0010'\u001a\u00020\u0011*\u00020\u0012\u001a\n\u0010'\u001a\u00020\u0011*\u00020 \u001a\f\u0010(\u001a\u0004\u0018\u00010)*\u00020\u0012\u001a\f\u0010(\u001a\u0004\u0018\u00010)*\u00020 \u001a\n\u0010*\u001a\u00020\u0011*\u00020\u0012\u001a\n\u0010*\u001a\u00020\u0011*\u00020 \u001a\f\u0010+\u001a\u0004\u0018\u00010,*\u00020\u0012\u001a\f\u0010-\u001a\u0004\u0018\u00010\u0001*\u00020\u0012\u001a\f\u0010.\u001a\u0004\u0018\u00010/*\u00020\u0012\u001a\f\u0010.\u001a\u0004\u0018\u00010/*\u00020 \u001a\f\u00100\u001a\u0004\u0018\u00010\u0001*\u00020\u0012\u001a\f\u00100\u001a\u0004\u0018\u00010\u0001*\u00020 \u001a\f\u00101\u001a\u0004\u0018\u000102*\u00020\u0012\u001a\f\u00101\u001a\u0004\u0018\u000102*\u00020 \u001a\f\u00103\u001a\u0004\u0018\u00010\u0001*\u00020\u0012\u001a\f\u00103\u001a\u0004\u0018\u00010\u0001*\u00020 \u001a\n\u00104\u001a\u00020#*\u00020\u0012\u001a\n\u00105\u001a\u00020#*\u00020\u0012\u001a\u0011\u00106\u001a\u0004\u0018\u000107*\u00020\u0012\u00a2\u0006\u0002\u00108\u001a\u0011\u00106\u001a\u0004\u0018\u000107*\u00020 \u00a2\u0006\u0002\u00109\u001a\u0012\u0010:\u001a\u00020\u0012*\u00020\u00122\u0006\u0010;\u001a\u00020#\u001a\u0012\u0010<\u001a\u00020\u0012*\u00020\u00122\u0006\u0010=\u001a\u00020#\u001a\u0014\u0010>\u001a\u00020\u0012*\u00020\u00122\b\u0010?\u001a\u0004\u0018\u00010&\u001a\u0014\u0010>\u001a\u00020 *\u00020 2\b\u0010?\u001a\u0004\u0018\u00010&\u001a\u0012\u0010@\u001a\u00020\u0012*\u00020\u00122\u0006\u0010A\u001a\u00020\u0011\u001a\u0012\u0010@\u001a\u00020 *\u00020 2\u0006\u0010A\u001a\u00020\u0011\u001a\u0014\u0010B\u001a\u00020\u0012*\u00020\u00122\b\u0010C\u001a\u0004\u0018\u00010)\u001a\u0014\u0010B\u001a\u00020 *\u00020 2\b\u0010C\u001a\u0004\u0018\u00010)\u001a\u0012\u0010D\u001a\u00020\u0012*\u00020\u00122\u0006\u0010E\u001a\u00020\u0011\u001a\u0012\u0010D\u001a\u00020 *\u00020 2\u0006\u0010E\u001a\u00020\u0011\u001a\u0012\u0010F\u001a\u00020\u0012*\u00020\u00122\u0006\u0010G\u001a\u00020,\u001a\u0014\u0010H\u001a\u00020\u0012*\u00020\u00122\b\u0010I\u001a\u0004\u0018\u00010\u0001\u001a\u0014\u0010J\u001a\u00020\u0012*\u00020\u00122\b\u0010K\u001a\u0004\u0018\u00010/\u001a\u0014\u0010J\u001a\u00020 *\u00020 2\b\u0010K\u001a\u0004\u0018\u00010/\u001a\u0012\u0010L\u001a\u00020\u0012*\u00020\u00122\u0006\u0010M\u001a\u00020\u0001\u001a\u0012\u0010L\u001a\u00020 *\u00020 2\u0006\u0010M\u001a\u00020\u0001\u001a\u0014\u0010N\u001a\u00020\u0012*\u00020\u00122\b\u0010O\u001a\u0004\u0018\u000102\u001a\u0014\u0010N\u001a\u00020 *\u00020 2\b\u0010O\u001a\u0004\u0018\u000102\u001a\u0012\u0010P\u001a\u00020\u0012*\u00020\u00122\u0006\u0010Q\u001a\u00020\u0001\u001a\u0012\u0010P\u001a\u00020 *\u00020 2\u0006\u0010Q\u001a\u00020\u0001\u001a\u0012\u0010R\u001a\u00020\u0012*\u00020\u00122\u0006\u0010;\u001a\u00020#\u001a\u0012\u0010S\u001a\u00020\u0012*\u00020\u00122\u0006\u0010=\u001a\u00020#\u001a\u0019\u0010T\u001a\u00020\u0012*\u00020\u00122\b\u0010U\u001a\u0004\u0018\u000107\u00a2\u0006\u0002\u0010V\u001a\u0019\u0010T\u001a\u00020 *\u00020 2\b\u0010U\u001a\u0004\u0018\u000107\u00a2\u0006\u0002\u0010W\"\u000e\u0010\0\u001a\u00020\u0001X\u0082T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u0002\u001a\u00020\u0001X\u0082T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u0003\u001a\u00020\u0001X\u0082T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u0004\u001a\u00020\u0001X\u0082T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u0005\u001a\u00020\u0001X\u0082T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u0006\u001a\u00020\u0001X\u0082T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u0007\u001a\u00020\u0001X\u0082T\u00a2\u0006\u0002\n\0\"\u000e\u0010\b\u001a\u00020\u0001X\u0082T\u00a2\u0006\u0002\n\0\"\u000e\u0010\t\u001a\u00020\u0001X\u0082T\u00a2\u0006\u0002\n\0\"\u000e\u0010\n\u001a\u00020\u0001X\u0082T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u000b\u001a\u00020\u0001X\u0082T\u00a2\u0006\u0002\n\0\"\u000e\u0010\f\u001a\u00020\u0001X\u0082T\u00a2\u0006\u0002\n\0\"\u000e\u0010\r\u001a\u00020\u0001X\u0082T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u000e\u001a\u00020\u0001X\u0082T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u000f\u001a\u00020\u0001X\u0082T\u00a2\u0006\u0002\n\0\"\u0015\u0010\u0010\u001a\u00020\u0011*\u00020\u00128F\u00a2\u0006\u0006\u001a\u0004\b\u0013\u0010\u0014\"\u0018\u0010\u0015\u001a\u00020\u0011*\u00020\u00128BX\u0082\u0004\u00a2\u0006\u0006\u001a\u0004\b\u0016\u0010\u0014\"\u0018\u0010\u0017\u001a\u00020\u0011*\u00020\u00128BX\u0082\u0004\u00a2\u0006\u0006\u001a\u0004\b\u0018\u0010\u0014\"\u0015\u0010\u0019\u001a\u00020\u0011*\u00020\u00128F\u00a2\u0006\u0006\u001a\u0004\b\u001a\u0010\u0014\"\u0018\u0010\u001b\u001a\u00020\u0011*\u00020\u00128BX\u0082\u0004\u00a2\u0006\u0006\u001a\u0004\b\u001c\u0010\u0014\"\u0018\u0010\u001d\u001a\u00020\u0011*\u00020\u00128BX\u0082\u0004\u00a2\u0006\u0006\u001a\u0004\b\u001e\u0010\u0014\u00a8\u0006X", d2 = {"EXTRA_ACTION", "", "EXTRA_CLOSE_REVEAL_POINT_X", "EXTRA_CLOSE_REVEAL_POINT_Y", "EXTRA_CONSUMPTION", "EXTRA_COPY_MEAL", "EXTRA_DATE", "EXTRA_EDIT_MODE", "EXTRA_FOOD_ID", "EXTRA_INITIAL_PLAN", "EXTRA_LANGUAGE", "EXTRA_MEAL_TYPE", "EXTRA_SERVING_ID", "EXTRA_START_REVEAL_POINT_X", "EXTRA_START_REVEAL_POINT_Y", "EXTRA_UNIT_AMOUNT", "hasCloseRevealExtras", "", "Landroid/content/Intent;", "getHasCloseRevealExtras", "(Landroid/content/Intent;)Z", "hasCloseRevealPointX", "getHasCloseRevealPointX", "hasCloseRevealPointY", "getHasCloseRevealPointY", "hasRevealExtras", "getHasRevealExtras", "hasStartRevealPointX", "getHasStartRevealPointX", "hasStartRevealPointY", "getHasStartRevealPointY", "containsConsumption", "Landroid/os/Bundle;", "containsServingId", "getCloseRevealPointX", "", "getCloseRevealPointY", "getConsumptionExtra", "Lcom/dradatro/android/contentProvider/sample/tables/ConsumptionSample$Row;", "getCopyMeal", "getDate", "Lorg/threeten/bp/LocalDate;", "getEditMode", "getEntityActionExtra", "Lcom/dradatro/android/balance/data/ConsumptionEntityAction;", "getFoodIdExtra", "getInitialPlan", "Lcom/dradatro/android/balance/features/plan/data/tables/NutritionPlan$Row;", "getLanguageExtra", "getMealType", "Lcom/dradatro/android/balance/features/meal/data/MealType;", "getServingIdExtra", "getStartRevealPointX", "getStartRevealPointY", "getUnitAmountExtra", "", "(Landroid/content/Intent;)Ljava/lang/Double;", "(Landroid/os/Bundle;)Ljava/lang/Double;", "putCloseRevealPointX", "pointX", "putCloseRevealPointY", "pointY", "putConsumptionExtra", "consumption", "putCopyMeal", "isCopyMeal", "putDate", "date", "putEditMode", "isEditMode", "putEntityActionExtra", "action", "putFoodIdExtra", "foodId", "putInitialPlan", "plan", "putLanguageExtra", "language", "putMealType", "mealType", "putServingIdExtra", "servingId", "putStartRevealPointX", "putStartRevealPointY", "putUnitAmountExtra", "unitAmount", "(Landroid/content/Intent;Ljava/lang/Double;)Landroid/content/Intent;", "(Landroid/os/Bundle;Ljava/lang/Double;)Landroid/os/Bundle;", "app_productionRelease"})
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
