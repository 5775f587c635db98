/*
 * Declares the plan screen's contract. The view can switch to a paywall or a plan detail, and the
 * abstract presenter is bound to that view. The interactor loads the nutrition plan and a plan
 * preview as Observables and lists promotion plans for a given plan.
 */
package com.dradatro.android.balance.plan;

import com.dradatro.android.balance.data.local.plan.tables.NutritionPlan;

import java.util.List;

import app.ui.BaseView;
import app.ui.Presenter;
import app.ui.NutritionPlanType;
import io.reactivex.Observable;

public interface PlanContract {

    interface View extends BaseView {
        void showPlanPaywall();

        void showPlanDetail();
    }

    abstract class PlanPresenter extends Presenter<PlanContract.View> {

        public PlanPresenter() {
            super(View.class);
        }
    }

    interface PlanInteractor {
        Observable<NutritionPlan.Row> loadNutritionPlan();

        Observable<NutritionPlanType> loadPlanPreview();

        List<NutritionPlanType> getPromotionPlans(NutritionPlanType plan);
    }
}
