/*
 * Reads the premium flag off the view thread once, at creation, and shows the plan. The paywall
 * appears only when the plan is premium and the user is not. A start tap then takes one of three
 * paths: a premium plan without premium scrolls to the paywall, a configurable plan loads the last
 * personal plan and opens its configuration, and any other plan is assigned before the screen
 * closes. After a purchase the flag is read again, the preview redrawn and, if the user is now
 * premium, the start repeated.
 */
package app.ui;

import com.dradatro.android.balance.features.plan.planpreview.PlanPreviewContract;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Shows one plan and starts it: a premium plan only for premium users (others get the paywall),
 * the personal plan through its configuration screen, seeded with the last personal plan.
 */
public final class PlanPreviewPresenter extends PlanPreviewContract.Presenter {
    private final PlanPreviewContract.Interactor interactor;
    private final NutritionPlanType plan;
    private final Scheduler viewScheduler;
    private final CompositeDisposable subscriptions = new CompositeDisposable();
    /**
     * This is false until the first read completes, so an early start tap on a premium plan
     * scrolls to the paywall.
     */
    private boolean isPremiumUser;

    public PlanPreviewPresenter(PlanPreviewContract.Interactor interactor, NutritionPlanType plan, Scheduler viewScheduler) {
        this.interactor = interactor;
        this.plan = plan;
        this.viewScheduler = viewScheduler;
        subscriptions.add(Single.fromCallable(interactor::isPremiumUser)
                .subscribeOn(Schedulers.io())
                .observeOn(viewScheduler)
                .subscribe(premium -> {
                    isPremiumUser = premium;
                    // For example, a premium plan with a non-premium user gives true and the
                    // paywall shows; a free plan gives false whatever the flag.
                    view.showPlanPreview(plan, plan.isPremiumPlan() && !premium);
                }));
    }

    @Override
    public void onStartPlanClicked() {
        if (plan.isPremiumPlan() && !isPremiumUser) {
            view.scrollToPaywall(true);
        } else if (plan.isConfigurable()) {
            subscriptions.add(interactor.getLastPersonalPlan()
                    .subscribeOn(Schedulers.io())
                    .observeOn(viewScheduler)
                    .subscribe(last -> view.openPersonalPlanConfig(last.toNullable())));
        } else {
            // The assignment completes without a value, so closeScreen runs as its completion
            // action.
            subscriptions.add(interactor.assignPlan(plan)
                    .subscribeOn(Schedulers.io())
                    .observeOn(viewScheduler)
                    .subscribe(view::closeScreen));
        }
    }

    @Override
    public void onPurchaseRequested(String sku, int subscriptionLengthInMonths) {
        view.purchase(sku, subscriptionLengthInMonths);
    }

    @Override
    public void onPurchaseSucceeded() {
        // the purchase is checked again: only a verified premium user gets the plan
        subscriptions.add(Single.fromCallable(interactor::isPremiumUser)
                .subscribeOn(Schedulers.io())
                .observeOn(viewScheduler)
                .subscribe(premium -> {
                    isPremiumUser = premium;
                    view.showPlanPreview(plan, plan.isPremiumPlan() && !premium);
                    if (premium) {
                        // Repeats the start tap, now with isPremiumUser true, so the plan is
                        // configured or assigned rather than sent to the paywall.
                        onStartPlanClicked();
                    }
                }));
    }

    @Override
    public void destroy() {
        subscriptions.dispose();
    }
}
