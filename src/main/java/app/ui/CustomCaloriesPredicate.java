/*
 * Singleton RxJava mapping that turns a weight goal row into whether it has custom calories;
 * ChooseGoalPresenter uses it to decide the override warning.
 */
package app.ui;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

/**
 * Map function to determine if a weight goal has custom calories.
 */
final class CustomCaloriesPredicate<T, R> implements Function<NutritionWeightGoalContract.Row, Boolean> {
	
	public final static CustomCaloriesPredicate INSTANCE = new CustomCaloriesPredicate();
	
	public final boolean hasCustomCalories(NutritionWeightGoalContract.Row row) {
		Intrinsics.checkParameterIsNotNull(row, "it");
		
		return row.hasCustomCalories();
	}
	
	/**
	 * Boxes the boolean for RxJava's generic Function.
	 */
	public Boolean apply(@NotNull NutritionWeightGoalContract.Row row) {
		return hasCustomCalories(row);
	}
}
