/*
 * Declares the plan detail screen's view commands, the presenter's click callbacks and an
 * interactor that extends PlanContract.Interactor.
 */
package com.dradatro.android.balance.features.plan.plandetail;

import com.dradatro.android.balance.features.plan.PlanContract;
import com.dradatro.android.balance.features.plan.data.tables.NutritionPlan;

import java.util.List;

import app.ui.BaseView;
import app.ui.NutritionPlanType;
import io.reactivex.Observable;

/**
 * Detail of the active plan: the plan screen's data plus the user's daily calorie allowance.
 */
public interface PlanDetailContract {

    interface Interactor extends PlanContract.Interactor {
        /**
         * Takes no date, unlike MealContract.Interactor.getRda, and emits the allowance as a
         * Float.
         */
        Observable<Float> getRda();
    }

    interface View extends BaseView {
        void showPlanDetail(NutritionPlan.Row plan, List<NutritionPlanType> otherPlans, float rda);

        void openPlanPreview(NutritionPlanType plan);

        void openPlanConfig(NutritionPlan.Row plan);
    }

    abstract class Presenter extends app.ui.Presenter<View> {
        public Presenter() {
            super(View.class);
        }

        /**
         * Receives the type of the tapped plan. onEditClicked carries no plan, so the Row for
         * openPlanConfig has to come from somewhere other than the event.
         */
        public abstract void onPlanClicked(NutritionPlanType plan);

        public abstract void onEditClicked();
    }
}
