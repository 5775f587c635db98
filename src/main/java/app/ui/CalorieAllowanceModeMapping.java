/*
 * Gives each CalorieAllowanceCalculationMode ordinal a 1-based case number, AUTOMATIC 1 and MANUAL
 * 2, so a switch can branch on the mode; any other constant stays 0.
 */
package app.ui;

import com.dradatro.android.balance.features.profile.calorieallowance.CalorieAllowanceCalculationMode;

public final class CalorieAllowanceModeMapping {
    public static final int[] $EnumSwitchMapping$0 = new int[CalorieAllowanceCalculationMode.values().length];

    static {
        $EnumSwitchMapping$0[CalorieAllowanceCalculationMode.AUTOMATIC.ordinal()] = 1;
        $EnumSwitchMapping$0[CalorieAllowanceCalculationMode.MANUAL.ordinal()] = 2;
    }
}
