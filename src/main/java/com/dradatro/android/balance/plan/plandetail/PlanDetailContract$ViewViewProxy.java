/*
 * Records calls to the plan detail view as event objects and hands each one to the inherited
 * dispatch, so a presenter can call the View methods on this proxy instead of on a real screen.
 * Each event captures the call's arguments, and in execute it casts its target to
 * PlanDetailContract.View and replays the same call. The detail event reports subject 1, equal to
 * View.SUBJECT_PLAN_DETAIL, and is flagged persistent. The preview event reports subject 0 and is
 * not persistent.
 */
package com.dradatro.android.balance.plan.plandetail;

import com.dradatro.android.balance.data.local.plan.tables.NutritionPlan;
import com.dradatro.android.mvp.view.proxy.ViewProxy;

import java.util.List;

import app.ui.NutritionPlanType;

public class PlanDetailContract$ViewViewProxy extends ViewProxy<PlanDetailContract.View> implements PlanDetailContract.View {

    static final class OpenPlanPreviewEvent implements ViewEvent {
        private final NutritionPlanType plan;

        private OpenPlanPreviewEvent(NutritionPlanType plan) {
            this.plan = plan;
        }

        /**
         * The byte argument is ignored; this constructor only forwards to the private one so that
         * the proxy methods below can create the event.
         */
        OpenPlanPreviewEvent(NutritionPlanType planType, byte b) {
            this(planType);
        }

        @Override
        public final void execute(Object view) {
            ((PlanDetailContract.View) view).openPlanPreview(plan);
        }

        @Override
        public final int getSubject() {
            return 0;
        }

        @Override
        public final boolean isPersistent() {
            return false;
        }
    }

    static final class ShowPlanDetailEvent implements ViewEvent {
        private final List<NutritionPlanType> plans;
        private final NutritionPlan.Row row;

        /**
         * Both references are kept as passed, so a list the caller changes after showPlanDetail
         * shows those changes when execute runs.
         */
        private ShowPlanDetailEvent(NutritionPlan.Row row, List<NutritionPlanType> plans) {
            this.row = row;
            this.plans = plans;
        }

        ShowPlanDetailEvent(NutritionPlan.Row row, List list, byte b) {
            this(row, list);
        }

        @Override
        public final void execute(Object view) {
            ((PlanDetailContract.View) view).showPlanDetail(row, plans);
        }

        @Override
        public final int getSubject() {
            return 1;
        }

        @Override
        public final boolean isPersistent() {
            return true;
        }
    }

    @Override // com.dradatro.android.balance.plan.plandetail.PlanDetailContract.View
    public void showPlanDetail(NutritionPlan.Row row, List<NutritionPlanType> list) {
        dispatch(new ShowPlanDetailEvent(row, list, (byte) 0));
    }

    @Override // com.dradatro.android.balance.plan.plandetail.PlanDetailContract.View
    public void openPlanPreview(NutritionPlanType plan) {
        dispatch(new OpenPlanPreviewEvent(plan, (byte) 0));
    }

    @Override
    public PlanDetailContract.View getView() {
        return this;
    }
}
