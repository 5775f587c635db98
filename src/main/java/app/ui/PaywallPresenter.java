package app.ui;

import com.dradatro.android.balance.features.paywall.PaywallContract;
import com.dradatro.android.balance.features.plan.PlanContract;
import com.dradatro.android.balance.features.plan.data.tables.NutritionPlan;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.schedulers.Schedulers;


@Metadata(mv = {1, 1, 13}, d1 = {"\u00004\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0010\b\n\u0002\b\u0002\u0018\u00002\u00020\u0001B\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\b\u0010\t\u001a\u00020\nH\u0016J\u0018\u0010\u000b\u001a\u00020\n2\u0006\u0010\f\u001a\u00020\r2\u0006\u0010\u000e\u001a\u00020\u000fH\u0016J\b\u0010\u0010\u001a\u00020\nH\u0016R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0010\u0010\u0007\u001a\u0004\u0018\u00010\bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0011"}, d2 = {"Lcom/dradatro/android/balance/features/paywall/PaywallPresenter;", "Lcom/dradatro/android/balance/features/paywall/PaywallContract$Presenter;", "interactor", "Lcom/dradatro/android/balance/features/plan/PlanContract$Interactor;", "viewScheduler", "Lio/reactivex/Scheduler;", "(Lcom/dradatro/android/balance/features/plan/PlanContract$Interactor;Lio/reactivex/Scheduler;)V", "subscription", "Lio/reactivex/disposables/Disposable;", "destroy", "", "onPurchaseClicked", "sku", "", "subscriptionLength", "", "onPurchaseSucceeded", "app_productionRelease"})
public final class PaywallPresenter extends PaywallContract.Presenter {
    private Disposable subscription;
    private final PlanContract.Interactor interactor;
    private final Scheduler viewScheduler;

    public static final PaywallContract.View access$getView$p(PaywallPresenter presenter) {
        return presenter.view;
    }

    public void onPurchaseClicked(String sku, int subscriptionLength) {
        Intrinsics.checkParameterIsNotNull(sku, "sku");
        this.view.purchase(sku, subscriptionLength);
    }

    public void onPurchaseSucceeded() {
        Observable<NutritionPlanType> observePlanType = this.interactor.observePlanType();
        Function1 assignPlan = new PaywallPresenter$AssignPlanReference(this.interactor);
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
        Disposable disposable = this.subscription;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public PaywallPresenter(PlanContract.Interactor interactor, Scheduler viewScheduler) {
        super();
        Intrinsics.checkParameterIsNotNull(interactor, "interactor");
        Intrinsics.checkParameterIsNotNull(viewScheduler, "viewScheduler");
        this.interactor = interactor;
        this.viewScheduler = viewScheduler;
    }
}
