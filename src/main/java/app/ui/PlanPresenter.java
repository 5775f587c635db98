/*
 * Switches the plan screen between a detail view and a paywall according to the active plan. The
 * constructor subscribes to the interactor's active plan at once. Results are delivered to the
 * view on the given scheduler. destroy must be called to dispose that subscription.
 */
package app.ui;

import com.dradatro.android.balance.features.plan.PlanContract;
import com.dradatro.android.balance.features.plan.data.tables.NutritionPlan;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public final class PlanPresenter extends PlanContract.Presenter {
    private final Disposable activePlanSubscription;

    public PlanPresenter(PlanContract.Interactor interactor, Scheduler viewScheduler) {
        super();
        // distinctUntilChanged switches the view only when the plan's premium state flips, not on
        // every active-plan emission. Premium plans show the detail screen, BASIC the paywall.
        Disposable subscribe = interactor.getActivePlan().map((NutritionPlan.Row plan) -> plan.getPlanType().isPremiumPlan()).distinctUntilChanged().subscribeOn(Schedulers.io()).observeOn(viewScheduler).subscribe(new Consumer<Boolean>() {
            @Override
            public final void accept(Boolean isPremiumPlan) {
                if (isPremiumPlan.booleanValue()) {
                    PlanPresenter.this.view.showPlanDetail();
                } else {
                    PlanPresenter.this.view.showPlanPaywall();
                }
            }
        });
        this.activePlanSubscription = subscribe;
    }

    @Override
    public void destroy() {
        // Disposing stops further showPlanDetail or showPlanPaywall calls after the presenter is
        // torn down.
        this.activePlanSubscription.dispose();
    }
}
