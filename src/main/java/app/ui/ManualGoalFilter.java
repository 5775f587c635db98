/*
 * An RxJava predicate, shared through the single INSTANCE, that passes a weight-goal row only when
 * it is a manual goal; test casts its argument, so any other type throws ClassCastException.
 */
package app.ui;

import io.reactivex.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;

final class ManualGoalFilter<T extends Object>
        implements Predicate {
    @Override
    public boolean test(Object object) {
        return isManualGoal((NutritionWeightGoalContract.Row) object);
    }

    public final boolean isManualGoal(NutritionWeightGoalContract.Row row) {
        Intrinsics.checkParameterIsNotNull(row, "it");
        return row.isManualWeightGoal();
    }

    public static final ManualGoalFilter INSTANCE = new ManualGoalFilter();
}
