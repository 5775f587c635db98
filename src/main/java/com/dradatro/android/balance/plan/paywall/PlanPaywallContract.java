package com.dradatro.android.balance.plan.paywall;

import android.support.annotation.NonNull;

import com.dradatro.android.balance.data.local.plan.tables.NutritionPlan;
import com.dradatro.android.balance.plan.PlanContract;

import java.util.List;

import o.BasePresenter;
import o.BaseView;
import o.ItemAdapter;
import o.PlanType;
import o.ResultSource;

public interface PlanPaywallContract {

    interface View extends BaseView {
        /**
         * Matches the subject of ShowPromotionAction in the proxy, which is the only persistent
         * action of this view.
         */
        int SUBJECT_PROMO_PLAN = 1;

        void showPromotionContent(PlanType promotion, List<PlanType> plans);

        void startPlan();

        void showPlanPreview(PlanType request);

        void purchase(String subscriptionId, int durationType);

        void reportPremiumSubscriptionView();

        void scrollToPaywall();
    }

    /**
     * The presenter also serves as the ItemAdapter callback for PlanType items.
     */
    abstract class PlanPaywallPresenter extends BasePresenter<PlanPaywallContract.View>
            implements ItemAdapter.Callback<PlanType> {

        public PlanPaywallPresenter() {
            super(View.class);
        }

        abstract public void onResume();

        abstract public void onPause();

        abstract public void onPlanStarted();

        abstract public void onPurchaseRequested(@NonNull String itemId, @NonNull int duration);
    }

    /**
     * Adds paywall plan loading and a premium check on top of the plan interactor's nutrition plan
     * and preview loaders.
     */
    interface PlanPaywallInteractor extends PlanContract.PlanInteractor {
        ResultSource<NutritionPlan.Row> loadPaywallPlan(PlanType paywallPlanId);

        boolean hasPremium();
    }
}
