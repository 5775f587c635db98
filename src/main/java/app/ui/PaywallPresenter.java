/*
 * Drives the paywall screen: a purchase click is passed straight to the view. A successful
 * purchase fetches the recommended plan type, assigns it through the interactor and then closes
 * the screen. The plan chain subscribes on the io scheduler and delivers on the view scheduler
 * supplied by the caller. Its disposable is kept so that destroy can cancel it.
 */
package app.ui;

import com.dradatro.android.balance.features.paywall.PaywallContract;
import com.dradatro.android.balance.features.plan.PlanContract;
import com.dradatro.android.balance.features.plan.data.tables.NutritionPlan;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.schedulers.Schedulers;


public final class PaywallPresenter extends PaywallContract.Presenter {
    private Disposable subscription;
    private final PlanContract.Interactor interactor;
    private final Scheduler viewScheduler;

    /**
     * Static accessor so the anonymous consumer can reach the inherited view field.
     */
    public static final PaywallContract.View access$getView$p(PaywallPresenter presenter) {
        return presenter.view;
    }

    public void onPurchaseClicked(String sku, int subscriptionLength) {
        Intrinsics.checkParameterIsNotNull(sku, "sku");
        this.view.purchase(sku, subscriptionLength);
    }

    public void onPurchaseSucceeded() {
        Observable<NutritionPlanType> observePlanType = this.interactor.getRecommendedPlan();
        Function1 assignPlan = new PaywallPresenter$AssignPlanReference(this.interactor);
        // flatMap turns each recommended plan type into an assignPlan observable through the
        // function reference adapted to RxJava; each row emitted there calls closeScreen on the
        // view scheduler.
        this.subscription = observePlanType.flatMap(new FunctionWrapper(assignPlan)).subscribeOn(Schedulers.io()).observeOn(this.viewScheduler).subscribe(new Consumer() {
            @Override
            public void accept(Object row) {
                onPlanAssigned((NutritionPlan.Row) row);
            }

            public final void onPlanAssigned(NutritionPlan.Row row) {
                PaywallPresenter.access$getView$p(PaywallPresenter.this).closeScreen();
            }
        });
    }

    @Override
    public void destroy() {
        // subscription is null until onPurchaseSucceeded has run, and after repeated calls it
        // holds only the latest chain.
        Disposable disposable = this.subscription;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public PaywallPresenter(PlanContract.Interactor interactor, Scheduler viewScheduler) {
        super();
        Intrinsics.checkParameterIsNotNull(interactor, "interactor");
        // Both dependencies must be non-null; the checks throw before any field is assigned.
        Intrinsics.checkParameterIsNotNull(viewScheduler, "viewScheduler");
        this.interactor = interactor;
        this.viewScheduler = viewScheduler;
    }
}
