/*
 * Configures the snack meal type with its title and icon resources. It sets minimum and maximum
 * calorie factors of 0 and 0.2, a typical hour of 15 and a day offset of 0.
 */
package app.ui;

public class SnackMealType extends MealTypeConfig {
    
    @java.lang.Override()
    public int getTitleRes() {
        return com.dradatro.android.balance.lite.R.string.meal_type_snack;
    }
    
    @java.lang.Override()
    public int getIconRes() {
        return com.dradatro.android.balance.lite.R.drawable.ic_snack;
    }
    
    @java.lang.Override()
    public double getMinCaloriesFactor() {
        return 0.0;
    }
    
    @java.lang.Override()
    public double getMaxCaloriesFactor() {
        return 0.2;
    }
    
    @java.lang.Override()
    public int getTypicalHour() {
        return 15;
    }
    
    @java.lang.Override()
    public int getDayOffset() {
        return 0;
    }
    
    public SnackMealType() {
        super();
    }
}
