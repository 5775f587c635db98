/*
 * Builds a food-tracking usage event recording the copied meal's type and day offset.
 */
package app.ui;

public final class CopyMealFromEvent extends UsageEvent {
    public CopyMealFromEvent(MealType mealType, long offsetInDays) {
        super("food_trackings", "copy_meal_from", mealType.getStringRepresentation(), Long.valueOf(offsetInDays));
    }
}
