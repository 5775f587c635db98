/*
 * Declares the plan detail contract: the view shows a plan row with its list of plan types and
 * opens a preview of one type, and the presenter is bound to View and also listens for ItemList
 * items of NutritionPlanType.
 */
package com.dradatro.android.balance.plan.plandetail;

import com.dradatro.android.balance.data.local.plan.tables.NutritionPlan;
import com.dradatro.android.balance.plan.PlanContract;

import java.util.List;

import app.ui.BaseView;
import com.dradatro.android.balance.plan.ItemList;
import app.ui.NutritionPlanType;

public interface PlanDetailContract {

    public interface PlanDetailNavigation extends PlanContract.PlanInteractor {
    }

    public interface View extends BaseView {
        public static final int SUBJECT_PLAN_DETAIL = 1;

        void openPlanPreview(NutritionPlanType planType);

        void showPlanDetail(NutritionPlan.Row row, List<NutritionPlanType> list);
    }

    public static abstract class Presenter extends app.ui.Presenter<View> implements ItemList.Listener<NutritionPlanType> {
        public Presenter() {
            super(View.class);
        }
    }
}
