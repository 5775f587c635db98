/*
 * Declares the plan tab's two navigation commands, its presenter base and an interactor for plan
 * data. The recommended plan, the active plan, plan assignment and premium status all arrive as
 * observables.
 */
package com.dradatro.android.balance.features.plan;

import com.dradatro.android.balance.features.plan.data.tables.NutritionPlan;

import java.util.List;

import app.ui.BaseView;
import app.ui.NutritionPlanType;
import io.reactivex.Observable;

/**
 * The plan tab: it shows the active plan's detail for configurable plans and the plan paywall
 * otherwise.
 */
public interface PlanContract {

    interface View extends BaseView {
        void showPlanPaywall();

        void showPlanDetail();
    }

    abstract class Presenter extends app.ui.Presenter<View> {
        public Presenter() {
            super(View.class);
        }
    }

    interface Interactor {
        Observable<NutritionPlanType> getRecommendedPlan();

        Observable<NutritionPlan.Row> getActivePlan();

        /**
         * Synchronous, unlike the other interactor methods: given the active plan's type, it
         * returns a list directly rather than an Observable.
         */
        List<NutritionPlanType> getAdditionalPlans(NutritionPlanType activePlan);

        Observable<NutritionPlan.Row> assignPlan(NutritionPlanType plan);

        Observable<Boolean> isPremiumUser();
    }
}
