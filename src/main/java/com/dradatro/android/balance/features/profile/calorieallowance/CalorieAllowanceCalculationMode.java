package com.dradatro.android.balance.features.profile.calorieallowance;

/**
 * How the daily calorie allowance is set: from the weight goal (AUTOMATIC) or by the user (MANUAL).
 */
public enum CalorieAllowanceCalculationMode {
    AUTOMATIC,
    MANUAL
}
