/*
 * Adapts the personal plan's configuration screen to the three-argument function type that
 * NutritionPlanType stores, through one shared INSTANCE. invoke forwards its arguments to open,
 * which passes them to PersonalPlanConfig.Companion.open.
 */
package app.ui;

// Opens the configuration screen of the personal plan
final class PersonalPlanConfigScreen extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function3<android.support.v4.app.Fragment, com.dradatro.android.balance.features.plan.data.tables.NutritionPlan.Row, java.lang.Boolean, kotlin.Unit> {
    public static final PersonalPlanConfigScreen INSTANCE = new PersonalPlanConfigScreen();
    
    PersonalPlanConfigScreen() {
        // The arity of 3 matches the Function3 parameters.
        super(3);
    }
    
    public final void open(android.support.v4.app.Fragment fragment,
    com.dradatro.android.balance.features.plan.data.tables.NutritionPlan.Row plan, boolean isEditMode) {
        PersonalPlanConfig.Companion.open(fragment, plan, isEditMode);
    }
    
    @Override()
    public kotlin.Unit invoke(android.support.v4.app.Fragment p1, com.dradatro.android.balance.features.plan.data.tables.NutritionPlan.Row p2, java.lang.Boolean p3) {
        // p3 is unboxed into open's boolean parameter, so it must be non-null.
        open(p1, p2, p3);
        return kotlin.Unit.INSTANCE;
    }
}
