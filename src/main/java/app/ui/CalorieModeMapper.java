/*
 * Singleton RxJava mapping from a weight goal row to its calorie calculation mode: MANUAL when the
 * row reports custom calories, AUTOMATIC otherwise; getCalculationMode runs the shared goal stream
 * through it.
 */
package app.ui;

import com.dradatro.android.balance.features.profile.calorieallowance.CalorieAllowanceCalculationMode;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

final class CalorieModeMapper<T, R> implements Function<NutritionWeightGoalContract.Row, CalorieAllowanceCalculationMode> {
	public final static CalorieModeMapper INSTANCE = new CalorieModeMapper();
	
	@NotNull
	public final CalorieAllowanceCalculationMode toCalorieMode(NutritionWeightGoalContract.Row row) {
		Intrinsics.checkParameterIsNotNull(row, "it");
		return row.hasCustomCalories() ? CalorieAllowanceCalculationMode.MANUAL : CalorieAllowanceCalculationMode.AUTOMATIC;
	}

	@NotNull
	public CalorieAllowanceCalculationMode apply(@NotNull NutritionWeightGoalContract.Row row) {
		return toCalorieMode(row);
	}

}
