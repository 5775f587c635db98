/*
 * Wraps each PlanPaywallContract.View call in a Call subclass and hands it to the inherited
 * dispatch; apply repeats the call with its captured arguments on the view it is given. Only
 * showPromotionContent is persistent, with id 1. startPlan, showPlanPreview, scrollToPaywall and
 * purchase are one-shot, with id 0.
 */
package com.dradatro.android.balance.features.plan.paywall;

import com.dradatro.android.mvp.view.proxy.ViewProxy;

import java.util.List;

import app.ui.NutritionPlanType;

/**
 * Passes each View call as an Action to dispatch; the promotion content persists, so a view
 * attached again shows it again.
 */
public class PlanPaywallContract$ViewViewProxy extends ViewProxy<PlanPaywallContract.View> implements PlanPaywallContract.View {

    /**
     * Returns the proxy itself, so anything using getView goes through dispatch.
     */
    @Override
    public PlanPaywallContract.View getView() {
        return this;
    }

    @Override
    public void showPromotionContent(final NutritionPlanType promoted, final List<NutritionPlanType> additionalPlans, final boolean showPaywall) {
        // Captures the promoted type, the list reference and the flag. A replay passes that same
        // list object, so changes made to it after this call show up in the replay.
        dispatch(new Call(1, true) {
            @Override
            public void apply(PlanPaywallContract.View view) {
                view.showPromotionContent(promoted, additionalPlans, showPaywall);
            }
        });
    }

    @Override
    public void startPlan() {
        // Starting the plan is one-shot: id 0 and not marked persistent.
        dispatch(new Call(0, false) {
            @Override
            public void apply(PlanPaywallContract.View view) {
                view.startPlan();
            }
        });
    }

    @Override
    public void showPlanPreview(final NutritionPlanType nutritionPlanType) {
        dispatch(new Call(0, false) {
            @Override
            public void apply(PlanPaywallContract.View view) {
                view.showPlanPreview(nutritionPlanType);
            }
        });
    }

    @Override
    public void scrollToPaywall(final boolean smoothScroll) {
        // smoothScroll is replayed exactly as given; like the other id-0 calls, this one is not
        // marked persistent.
        dispatch(new Call(0, false) {
            @Override
            public void apply(PlanPaywallContract.View view) {
                view.scrollToPaywall(smoothScroll);
            }
        });
    }

    @Override
    public void purchase(final String sku, final int subscriptionLengthInMonths) {
        // The sku and month count are captured here and reach the view unchanged when the action
        // is applied.
        dispatch(new Call(0, false) {
            @Override
            public void apply(PlanPaywallContract.View view) {
                view.purchase(sku, subscriptionLengthInMonths);
            }
        });
    }

    /**
     * Fixes id and persistence per call site, so each anonymous subclass only supplies apply.
     * ViewProxy reads both values through getId and isPersistent.
     */
    abstract static class Call implements ViewProxy.Action<PlanPaywallContract.View> {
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
