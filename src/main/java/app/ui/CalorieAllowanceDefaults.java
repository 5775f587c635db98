package app.ui;


final class CalorieAllowanceDefaults extends kotlin.jvm.internal.Lambda<java.lang.Double> implements kotlin.jvm.functions.Function0<java.lang.Double> {
    public static final app.ui.CalorieAllowanceDefaults INSTANCE = new app.ui.CalorieAllowanceDefaults();
    
    @java.lang.Override()
    public java.lang.Double invoke() {
        return getUserRda();
    }
    
    public final double getUserRda() {
        UserPreferences user = UserPreferences.getInstance();
        return CalorieCalculator.calculateCalories(user);
    }
    
    CalorieAllowanceDefaults() {
        super(0);
    }
}
