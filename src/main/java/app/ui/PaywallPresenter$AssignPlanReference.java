package app.ui;

import com.dradatro.android.balance.features.plan.PlanContract;
import com.dradatro.android.balance.features.plan.data.tables.NutritionPlan;

import io.reactivex.Observable;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

// Function reference to PlanContract.Interactor#assignPlan, bound to an interactor.
@Metadata(mv = {1, 1, 13}, d1 = {"\0\u0018\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\u0010\0\u001a\b\u0012\u0004\u0012\u00020\u00020\u00012\u0015\u0010\u0003\u001a\u00110\u0004\u00a2\u0006\f\b\u0005\u0012\b\b\u0006\u0012\u0004\b\b(\u0007\u00a2\u0006\u0002\b\b"}, d2 = {"<anonymous>", "Lio/reactivex/Observable;", "Lcom/dradatro/android/balance/features/plan/data/tables/NutritionPlan$Row;", "p1", "Lcom/dradatro/android/balance/features/plan/data/nutritionplans/NutritionPlanType;", "Lkotlin/ParameterName;", "name", "plan", "invoke"})
final class PaywallPresenter$AssignPlanReference extends FunctionReference implements Function1 {
    @Override
    public Object invoke(Object plan) {
        return invoke((NutritionPlanType) plan);
    }

    public final Observable<NutritionPlan.Row> invoke(NutritionPlanType p1) {
        Intrinsics.checkParameterIsNotNull(p1, "p1");
        return ((PlanContract.Interactor) receiver).assignPlan(p1);
    }

    PaywallPresenter$AssignPlanReference(PlanContract.Interactor interactor) {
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
