/*
 * Implements PlanContract.View with two named, stateless action classes instead of anonymous ones.
 * Each call creates a fresh instance and hands it to dispatch. Both actions report id 0, and
 * neither is marked persistent.
 */
package com.dradatro.android.balance.features.plan;

import com.dradatro.android.mvp.view.proxy.ViewProxy;

/**
 * Passes each View call as an Action to dispatch, so calls made while no view is attached reach
 * the next attached view.
 */
public class PlanContract$ViewViewProxy extends ViewProxy<PlanContract.View> implements PlanContract.View {

    /**
     * Returns the proxy itself, so getView callers go through dispatch.
     */
    @Override
    public PlanContract.View getView() {
        return this;
    }

    @Override
    public void showPlanPaywall() {
        dispatch(new ShowPlanPaywallAction());
    }

    @Override
    public void showPlanDetail() {
        dispatch(new ShowPlanDetailAction());
    }

    /**
     * Carries no arguments, so apply only forwards the call; ShowPlanDetailAction has the same
     * shape.
     */
    static class ShowPlanPaywallAction implements ViewProxy.Action<PlanContract.View> {
        @Override
        public void apply(PlanContract.View view) {
            view.showPlanPaywall();
        }

        @Override
        public boolean isPersistent() {
            return false;
        }

        @Override
        public int getId() {
            return 0;
        }
    }

    static class ShowPlanDetailAction implements ViewProxy.Action<PlanContract.View> {
        @Override
        public void apply(PlanContract.View view) {
            view.showPlanDetail();
        }

        @Override
        public boolean isPersistent() {
            return false;
        }

        @Override
        public int getId() {
            return 0;
        }
    }
}
