/*
 * Maps each Style ordinal to a switch case number: MEAL_CONSUMPTION to 1, all others 0.
 */
package app.ui;


public final class MealStyleSwitchMap {
    public static final int[] $EnumSwitchMapping$0 = new int[ConsumptionItem.Style.values().length];

    static {
        $EnumSwitchMapping$0[ConsumptionItem.Style.MEAL_CONSUMPTION.ordinal()] = 1;
    }
}
