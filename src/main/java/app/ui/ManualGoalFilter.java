package app.ui;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(mv = {1, 1, 13}, d1 = {"\0\u000e\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003H\n\u00a2\u0006\u0002\b\u0004"},
        d2 = {"<anonymous>", "", "it", "Lcom/dradatro/android/balance/features/weightgoal/data/tables/NutritionWeightGoalContract$Row;",
                "test"})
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
