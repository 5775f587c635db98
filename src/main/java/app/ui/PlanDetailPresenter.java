/*
 * Combines the active-plan stream with the daily-allowance stream, working on the io scheduler and
 * delivering on the view scheduler. Each pair is shown together with the other plans for the
 * plan's type. The latest plan is kept so that the edit tap can open its configuration, and
 * destroy disposes the subscription.
 */
package app.ui;

import com.dradatro.android.balance.features.plan.data.tables.NutritionPlan;
import com.dradatro.android.balance.features.plan.plandetail.PlanDetailContract;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Shows the active plan with the user's daily allowance and the other plans; a card opens that
 * plan's preview, the edit button the active plan's configuration.
 */
public final class PlanDetailPresenter extends PlanDetailContract.Presenter {
    private final CompositeDisposable subscriptions = new CompositeDisposable();
    private NutritionPlan.Row activePlan;

    public PlanDetailPresenter(PlanDetailContract.Interactor interactor, Scheduler viewScheduler) {
        // combineLatest emits only after both sources have emitted, then again on each new value
        // from either. The pair travels as an Object array and is cast back below.
        subscriptions.add(Observable.combineLatest(interactor.getActivePlan(), interactor.getRda(),
                (NutritionPlan.Row plan, Float rda) -> new Object[]{plan, rda})
                .subscribeOn(Schedulers.io())
                .observeOn(viewScheduler)
                .subscribe(content -> {
                    activePlan = (NutritionPlan.Row) content[0];
                    // getAdditionalPlans runs here, on the view scheduler, once per emission.
                    view.showPlanDetail(activePlan, interactor.getAdditionalPlans(activePlan.getPlanType()), (Float) content[1]);
                }));
    }

    @Override
    public void onPlanClicked(NutritionPlanType plan) {
        view.openPlanPreview(plan);
    }

    @Override
    public void onEditClicked() {
        // Before the first emission there is no plan, so the edit tap does nothing.
        if (activePlan != null) {
            view.openPlanConfig(activePlan);
        }
    }

    @Override
    public void destroy() {
        subscriptions.dispose();
    }
}
