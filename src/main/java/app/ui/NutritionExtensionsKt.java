package app.ui;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import app.ui.ahH;

@Metadata(mv = {1, 1, 13}, d1 = "\0\u001e\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010\b\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0007\n\0\n\u0002\u0018\u0002\n\0\u001a\n\u0010\u0002\u001a\u00020\u0003*\u00020\u0004\u001a\u0014\u0010\u0005\u001a\u00020\u0006*\u00020\u00042\u0006\u0010\u0007\u001a\u00020\bH\u0002\"\u000e\u0010\0\u001a\u00020\u0001X\u0082T\u00a2\u0006\u0002\n\0\u00a8\u0006\t", d2 = {"TAG",
        "", "getGenderInt", "", "Lcom/dradatro/android/user/User;", "getRda", "", "weightGoal",
        "Lcom/dradatro/android/balance/features/weightgoal/data/tables/NutritionWeightGoalContract$Row;",
        "app_productionRelease"})
public final class NutritionExtensionsKt {
    public static final float getRda(UserPreferences user, NutritionWeightGoalContract.Row weightGoal) {
        return computeRda(user, weightGoal);
    }

    private static final float computeRda(UserPreferences user, NutritionWeightGoalContract.Row weightGoal) {
        return weightGoal.calculateRda((float) user.getBodyMassIndex());
    }

    // 1 for a gender of "M" (ignoring case), otherwise 2.
    public static final int getGenderInt(UserPreferences user) {
        Intrinsics.checkParameterIsNotNull(user, "receiver$0");
        return ahH.ʻ(user.gender.get(), "M", true) ? 1 : 2;
    }
}
