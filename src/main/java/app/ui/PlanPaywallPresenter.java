/*
 * Combines the recommended plan with the premium flag off the view thread. The view then shows the
 * promotion, the other plans and, for non-premium users, the paywall. The latest values are kept
 * in fields that the button handlers read: the primary button opens the preview for premium users
 * and scrolls to the paywall otherwise, while the secondary button and the cards open a preview
 * directly. A finished purchase assigns the recommended plan, and destroy disposes every
 * subscription.
 */
package app.ui;

import com.dradatro.android.balance.features.plan.PlanContract;
import com.dradatro.android.balance.features.plan.paywall.PlanPaywallContract;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Promotes the plan recommended for the user's weight goal and lists the others; users without
 * premium also get the paywall, and starting a plan opens its preview.
 */
public final class PlanPaywallPresenter extends PlanPaywallContract.Presenter {
    private final PlanContract.Interactor interactor;
    private final Scheduler viewScheduler;
    private final CompositeDisposable subscriptions = new CompositeDisposable();
    private NutritionPlanType recommendedPlan;
    /**
     * This is false until the first emission, so an early primary tap scrolls to the paywall.
     */
    private boolean isPremiumUser;

    public PlanPaywallPresenter(PlanContract.Interactor interactor, Scheduler viewScheduler) {
        this.interactor = interactor;
        this.viewScheduler = viewScheduler;
        subscriptions.add(Observable.combineLatest(interactor.getRecommendedPlan(), interactor.isPremiumUser(),
                (NutritionPlanType plan, Boolean premium) -> new Object[]{plan, premium})
                .subscribeOn(Schedulers.io())
                .observeOn(viewScheduler)
                .subscribe(content -> {
                    recommendedPlan = (NutritionPlanType) content[0];
                    isPremiumUser = (Boolean) content[1];
                    // The third argument asks for the paywall: a non-premium user gives true, a
                    // premium user false.
                    view.showPromotionContent(recommendedPlan, interactor.getAdditionalPlans(recommendedPlan), !isPremiumUser);
                }));
    }

    @Override
    public void onPrimaryButtonClicked() {
        // starting the recommended plan needs premium: without it the paywall comes first
        if (isPremiumUser) {
            view.showPlanPreview(recommendedPlan);
        } else {
            view.scrollToPaywall(true);
        }
    }

    @Override
    public void onSecondaryButtonClicked() {
        // Unlike the primary button, this opens the preview without checking premium.
        view.showPlanPreview(recommendedPlan);
    }

    @Override
    public void onCardClick(CardItem<NutritionPlanType> card) {
        view.showPlanPreview(card.getData());
    }

    @Override
    public void onPurchaseRequested(String sku, int subscriptionLengthInMonths) {
        view.purchase(sku, subscriptionLengthInMonths);
    }

    @Override
    public void onPurchaseSucceeded() {
        // take(1) uses only the current recommendation, so assignPlan runs once rather than on
        // every later change; the returned row is ignored.
        subscriptions.add(interactor.getRecommendedPlan().take(1).flatMap(interactor::assignPlan)
                .subscribeOn(Schedulers.io())
                .observeOn(viewScheduler)
                .subscribe(row -> { }));
    }

    @Override
    public void destroy() {
        // Disposing also ends any assignment still running from a purchase.
        subscriptions.dispose();
    }
}
