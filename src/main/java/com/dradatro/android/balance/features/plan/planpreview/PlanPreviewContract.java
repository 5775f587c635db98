/*
 * Declares the roles of a screen that previews one nutrition plan. An interactor reads the current
 * weight goal, the premium flag and the last personal plan, and assigns a plan as a Completable. A
 * view shows the plan with or without a paywall, scrolls to the paywall, starts a purchase for a
 * SKU and length, opens the personal plan setup and closes. A presenter is called back on the
 * start click, a purchase request and a purchase success.
 */
package com.dradatro.android.balance.features.plan.planpreview;

import com.dradatro.android.balance.features.plan.data.tables.NutritionPlan;
import com.gojuno.koptional.Optional;

import app.ui.BaseView;
import app.ui.NutritionPlanType;
import app.ui.NutritionWeightGoalContract;
import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Preview of one nutrition plan before it is assigned.
 */
public interface PlanPreviewContract {

    interface Interactor {
        Single<NutritionWeightGoalContract.Row> getCurrentGoal();

        boolean isPremiumUser();

        Completable assignPlan(NutritionPlanType plan);

        Single<Optional<NutritionPlan.Row>> getLastPersonalPlan();
    }

    interface View extends BaseView {
        void showPlanPreview(NutritionPlanType plan, boolean showPaywall);

        void scrollToPaywall(boolean smoothScroll);

        void purchase(String sku, int subscriptionLengthInMonths);

        void openPersonalPlanConfig(NutritionPlan.Row lastPersonalPlan);

        void closeScreen();
    }

    abstract class Presenter extends app.ui.Presenter<View> {
        public Presenter() {
            super(View.class);
        }

        public abstract void onStartPlanClicked();

        public abstract void onPurchaseRequested(String sku, int subscriptionLengthInMonths);

        public abstract void onPurchaseSucceeded();
    }
}
