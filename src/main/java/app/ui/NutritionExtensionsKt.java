/*
 * Derives nutrition values from user preferences: the recommended daily amount comes from the
 * weight goal evaluated at the user's body mass index, and gender maps to a numeric code.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class NutritionExtensionsKt {
    public static final float getRda(UserPreferences user, NutritionWeightGoalContract.Row weightGoal) {
        return computeRda(user, weightGoal);
    }

    private static final float computeRda(UserPreferences user, NutritionWeightGoalContract.Row weightGoal) {
        // The body mass index is cast to float before being passed to calculateRda.
        return weightGoal.calculateRda((float) user.getBodyMassIndex());
    }

    // 1 for a gender of "M" (ignoring case), otherwise 2.
    public static final int getGenderInt(UserPreferences user) {
        Intrinsics.checkParameterIsNotNull(user, "receiver$0");
        // A null gender compares unequal to "M", so it also gives 2.
        return StringsKt.equals(user.gender.get(), "M", true) ? 1 : 2;
    }
}
