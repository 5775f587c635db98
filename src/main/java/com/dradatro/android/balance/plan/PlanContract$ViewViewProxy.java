/*
 * Proxies PlanContract.View: showPlanPaywall and showPlanDetail each dispatch a parameterless
 * ViewProxy.ViewAction whose execute calls the same method on the object it receives, cast to
 * PlanContract.View. Both actions report subject 0 and are not persistent, and getView hands back
 * the proxy itself.
 */
package com.dradatro.android.balance.plan;

import com.dradatro.android.mvp.view.proxy.ViewProxy;

public class PlanContract$ViewViewProxy extends ViewProxy<PlanContract.View> implements PlanContract.View {
    @Override
    public PlanContract.View getView() {
        return this;
    }

    @Override
    public void showPlanPaywall() {
        this.dispatch(new ShowPlanPaywallAction((byte) 0));
    }

    @Override
    public void showPlanDetail() {
        this.dispatch(new ShowPlanDetailAction((byte) 0));
    }

    static final class ShowPlanDetailAction implements ViewProxy.ViewAction {
        @Override
        public final int getSubject() {
            return 0;
        }

        @Override
        public final boolean isPersistent() {
            return false;
        }

        private ShowPlanDetailAction() {
        }

        /**
         * The cast throws ClassCastException for any object that is not a PlanContract.View.
         */
        @Override
        public final void execute(Object obj) {
            ((PlanContract.View) obj).showPlanDetail();
        }

        /**
         * Ignores the byte and delegates to the private no-argument constructor; the proxy passes
         * (byte) 0.
         */
        ShowPlanDetailAction(byte b) {
            this();
        }
    }

    static final class ShowPlanPaywallAction implements ViewProxy.ViewAction {
        @Override
        public final int getSubject() {
            return 0;
        }

        @Override
        public final boolean isPersistent() {
            return false;
        }

        private ShowPlanPaywallAction() {
        }

        @Override
        public final void execute(Object obj) {
            ((PlanContract.View) obj).showPlanPaywall();
        }

        ShowPlanPaywallAction(byte b) {
            this();
        }
    }
}
