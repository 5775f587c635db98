/*
 * Wraps PlanContract.Interactor#assignPlan as a Kotlin function reference of arity one. Its
 * receiver is the interactor given to the constructor. invoke(Object) casts its argument to
 * NutritionPlanType and calls assignPlan on that receiver. The name, signature and owner overrides
 * describe this target for Kotlin reflection and equality of references.
 */
package app.ui;

import com.dradatro.android.balance.features.plan.PlanContract;
import com.dradatro.android.balance.features.plan.data.tables.NutritionPlan;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

// Function reference to PlanContract.Interactor#assignPlan, bound to an interactor.
final class PaywallPresenter$AssignPlanReference extends FunctionReference implements Function1 {
    @Override
    public Object invoke(Object plan) {
        // A non-NutritionPlanType argument fails here with ClassCastException, and null fails the
        // parameter check in the typed overload.
        return invoke((NutritionPlanType) plan);
    }

    public final Observable<NutritionPlan.Row> invoke(NutritionPlanType p1) {
        Intrinsics.checkParameterIsNotNull(p1, "p1");
        return ((PlanContract.Interactor) receiver).assignPlan(p1);
    }

    PaywallPresenter$AssignPlanReference(PlanContract.Interactor interactor) {
        // Arity 1, and the interactor becomes the bound receiver that invoke casts back to
        // PlanContract.Interactor.
        super(1, interactor);
    }

    @Override
    public final String getName() {
        return "assignPlan";
    }

    @Override
    public final String getSignature() {
        return "assignPlan(Lcom/dradatro/android/balance/features/plan/data/nutritionplans/NutritionPlanType;)Lio/reactivex/Observable;";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(PlanContract.Interactor.class);
    }
}
