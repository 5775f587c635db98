package app.ui;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 13}, d1 = {"\0\b\n\0\n\u0002\u0010\u0006\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002"}, d2 = {"<anonymous>", "", "invoke"})
final class CalorieAllowanceDefaults extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0<java.lang.Double> {
    public static final app.ui.CalorieAllowanceDefaults INSTANCE = new app.ui.CalorieAllowanceDefaults();
    
    @java.lang.Override()
    public java.lang.Double invoke() {
        return getUserRda();
    }
    
    public final double getUserRda() {
        UserPreferences user = UserPreferences.getInstance();
        return user.getRda();
    }
    
    CalorieAllowanceDefaults() {
        super(0);
    }
}
