/*
 * Wraps each PlanPreviewContract.View call in a Call subclass for dispatch; apply repeats the call
 * with its captured arguments on the view it receives. showPlanPreview is persistent, with id 1.
 * Scrolling, purchase, opening the personal plan configuration and closing are one-shot, with id
 * 0.
 */
package com.dradatro.android.balance.features.plan.planpreview;

import com.dradatro.android.balance.features.plan.data.tables.NutritionPlan;
import com.dradatro.android.mvp.view.proxy.ViewProxy;

import app.ui.NutritionPlanType;

/**
 * Passes each View call as an Action to dispatch; the preview content persists, so a view
 * attached again shows it again.
 */
public class PlanPreviewContract$ViewViewProxy extends ViewProxy<PlanPreviewContract.View> implements PlanPreviewContract.View {

    /**
     * Returns the proxy itself, so getView callers reach dispatch.
     */
    @Override
    public PlanPreviewContract.View getView() {
        return this;
    }

    @Override
    public void showPlanPreview(final NutritionPlanType plan, final boolean showPaywall) {
        // Captures the plan type and the paywall flag, so a replay repeats both exactly as passed
        // here.
        dispatch(new Call(1, true) {
            @Override
            public void apply(PlanPreviewContract.View view) {
                view.showPlanPreview(plan, showPaywall);
            }
        });
    }

    @Override
    public void scrollToPaywall(final boolean smoothScroll) {
        dispatch(new Call(0, false) {
            @Override
            public void apply(PlanPreviewContract.View view) {
                view.scrollToPaywall(smoothScroll);
            }
        });
    }

    @Override
    public void purchase(final String sku, final int subscriptionLengthInMonths) {
        // The sku and month count are captured here and passed unchanged when the action is
        // applied.
        dispatch(new Call(0, false) {
            @Override
            public void apply(PlanPreviewContract.View view) {
                view.purchase(sku, subscriptionLengthInMonths);
            }
        });
    }

    @Override
    public void openPersonalPlanConfig(final NutritionPlan.Row lastPersonalPlan) {
        // Captures the row reference as given, so the view receives the same object when the
        // action is applied.
        dispatch(new Call(0, false) {
            @Override
            public void apply(PlanPreviewContract.View view) {
                view.openPersonalPlanConfig(lastPersonalPlan);
            }
        });
    }

    @Override
    public void closeScreen() {
        // Closing is one-shot like the other id-0 calls, so it is not marked persistent.
        dispatch(new Call(0, false) {
            @Override
            public void apply(PlanPreviewContract.View view) {
                view.closeScreen();
            }
        });
    }

    /**
     * Base for the anonymous actions: the id and persistence flag are set per call site and read
     * by ViewProxy through getId and isPersistent.
     */
    abstract static class Call implements ViewProxy.Action<PlanPreviewContract.View> {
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
