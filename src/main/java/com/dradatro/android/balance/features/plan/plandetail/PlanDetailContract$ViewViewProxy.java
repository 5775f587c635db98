/*
 * Wraps each PlanDetailContract.View call in a Call subclass for dispatch; apply repeats the
 * captured call on the given view. showPlanDetail is persistent, with id 1. Opening a preview or
 * the plan configuration is one-shot, with id 0.
 */
package com.dradatro.android.balance.features.plan.plandetail;

import com.dradatro.android.balance.features.plan.data.tables.NutritionPlan;
import com.dradatro.android.mvp.view.proxy.ViewProxy;

import java.util.List;

import app.ui.NutritionPlanType;

/**
 * Passes each View call as an Action to dispatch; the detail content persists, so a view attached
 * again shows it again.
 */
public class PlanDetailContract$ViewViewProxy extends ViewProxy<PlanDetailContract.View> implements PlanDetailContract.View {

    /**
     * Returns the proxy itself, so getView callers reach dispatch.
     */
    @Override
    public PlanDetailContract.View getView() {
        return this;
    }

    @Override
    public void showPlanDetail(final NutritionPlan.Row plan, final List<NutritionPlanType> otherPlans, final float rda) {
        // Captures the row, the list reference and rda, so a replay passes the same objects and
        // value.
        dispatch(new Call(1, true) {
            @Override
            public void apply(PlanDetailContract.View view) {
                view.showPlanDetail(plan, otherPlans, rda);
            }
        });
    }

    @Override
    public void openPlanPreview(final NutritionPlanType plan) {
        // Opening a preview is one-shot: id 0 and not marked persistent, the same as
        // openPlanConfig.
        dispatch(new Call(0, false) {
            @Override
            public void apply(PlanDetailContract.View view) {
                view.openPlanPreview(plan);
            }
        });
    }

    @Override
    public void openPlanConfig(final NutritionPlan.Row plan) {
        dispatch(new Call(0, false) {
            @Override
            public void apply(PlanDetailContract.View view) {
                view.openPlanConfig(plan);
            }
        });
    }

    /**
     * Base for the anonymous actions. The id and persistence flag are fixed per call site, and
     * ViewProxy reads them through the two getters.
     */
    abstract static class Call implements ViewProxy.Action<PlanDetailContract.View> {
        private final int id;
        private final boolean persistent;

        Call(int id, boolean persistent) {
            this.id = id;
            this.persistent = persistent;
        }

        @Override
        public int getId() {
            return id;
        }

        @Override
        public boolean isPersistent() {
            return persistent;
        }
    }
}
