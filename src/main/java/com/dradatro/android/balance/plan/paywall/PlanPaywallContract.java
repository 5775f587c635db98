/*
 * Declares the paywall's contract. The view shows promotion content with its plan list, starts a
 * plan, previews a plan, launches a purchase, reports a subscription view and scrolls to the
 * paywall. The abstract presenter is bound to that view and also acts as an ItemAdapter callback
 * for NutritionPlanType items. The interactor adds paywall-plan loading and a premium check to
 * PlanContract.PlanInteractor.
 */
package com.dradatro.android.balance.plan.paywall;

import android.support.annotation.NonNull;

import com.dradatro.android.balance.data.local.plan.tables.NutritionPlan;
import com.dradatro.android.balance.plan.PlanContract;

import java.util.List;

import app.ui.Presenter;
import app.ui.BaseView;
import com.dradatro.android.balance.plan.ItemAdapter;
import app.ui.NutritionPlanType;
import io.reactivex.Observable;

public interface PlanPaywallContract {

    interface View extends BaseView {
        int SUBJECT_PROMO_PLAN = 1;

        void showPromotionContent(NutritionPlanType promotion, List<NutritionPlanType> plans);

        void startPlan();

        void showPlanPreview(NutritionPlanType request);

        void purchase(String subscriptionId, int durationType);

        void reportPremiumSubscriptionView();

        void scrollToPaywall();
    }

    abstract class PlanPaywallPresenter extends Presenter<PlanPaywallContract.View>
            implements ItemAdapter.Callback<NutritionPlanType> {

        public PlanPaywallPresenter() {
            super(View.class);
        }

        abstract public void onResume();

        abstract public void onPause();

        abstract public void onPlanStarted();

        abstract public void onPurchaseRequested(@NonNull String itemId, @NonNull int duration);
    }

    /**
     * Because it extends PlanContract.PlanInteractor, an implementation must also provide
     * loadNutritionPlan, loadPlanPreview and getPromotionPlans.
     */
    interface PlanPaywallInteractor extends PlanContract.PlanInteractor {
        Observable<NutritionPlan.Row> loadPaywallPlan(NutritionPlanType paywallPlanId);

        boolean hasPremium();
    }
}
