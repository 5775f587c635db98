package com.dradatro.android.balance.plan;

import com.dradatro.android.balance.data.local.plan.tables.NutritionPlan;

import java.util.List;

import o.BaseView;
import o.BasePresenter;
import o.PlanType;
import o.ResultSource;

public interface PlanContract {

    interface View extends BaseView {
        void showPlanPaywall();

        void showPlanDetail();
    }

    /**
     * Binds the presenter to PlanContract.View. Unlike the meal presenter, it declares no
     * lifecycle methods of its own.
     */
    abstract class PlanPresenter extends BasePresenter<PlanContract.View> {

        public PlanPresenter() {
            super(View.class);
        }
    }

    interface PlanInteractor {
        ResultSource<NutritionPlan.Row> loadNutritionPlan();

        ResultSource<PlanType> loadPlanPreview();

        List<PlanType> getPromotionPlans(PlanType plan);
    }
}
