/*
 * Proxies PlanPaywallContract.View by turning each of its six methods into a ViewProxy.ViewAction
 * passed to dispatch. The action keeps the call's arguments in final fields, and its execute
 * repeats the call on the object it receives, cast to PlanPaywallContract.View. getView returns
 * the proxy itself. ShowPromotionAction is the one action reporting subject 1, equal to
 * PlanPaywallContract.View.SUBJECT_PROMO_PLAN, and true from isPersistent; the other five report 0
 * and false.
 */
package com.dradatro.android.balance.plan.paywall;

import com.dradatro.android.mvp.view.proxy.ViewProxy;

import java.util.List;

import app.ui.NutritionPlanType;

public class PlanPaywallContract$ViewViewProxy extends ViewProxy<PlanPaywallContract.View> implements PlanPaywallContract.View {
    @Override
    public PlanPaywallContract.View getView() {
        return this;
    }

    @Override
    public void showPromotionContent(NutritionPlanType promotion, List<NutritionPlanType> plans) {
        // The plans list is stored by reference, not copied. Adding to or removing from it before
        // execute runs changes what showPromotionContent receives.
        this.dispatch(new ShowPromotionAction(promotion, plans, (byte) 0));
    }

    @Override
    public void startPlan() {
        this.dispatch(new StartPlanAction((byte) 0));
    }

    @Override
    public void showPlanPreview(NutritionPlanType preview) {
        this.dispatch(new ShowPlanPreviewAction(preview, (byte) 0));
    }

    @Override
    public void purchase(String subscriptionId, int durationType) {
        // Arguments keep their order: purchase("sub", 2) builds a PurchaseAction with productId
        // "sub" and position 2, and execute later calls purchase("sub", 2).
        this.dispatch(new PurchaseAction(subscriptionId, durationType, (byte) 0));
    }

    @Override
    public void reportPremiumSubscriptionView() {
        this.dispatch(new ReportSubscriptionViewAction((byte) 0));
    }

    @Override
    public void scrollToPaywall() {
        this.dispatch(new ScrollToPaywallAction((byte) 0));
    }

    static final class ScrollToPaywallAction implements ViewProxy.ViewAction {
        @Override
        public final int getSubject() {
            return 0;
        }

        @Override
        public final boolean isPersistent() {
            return false;
        }

        private ScrollToPaywallAction() {
        }

        @Override
        public final void execute(Object obj) {
            ((PlanPaywallContract.View) obj).scrollToPaywall();
        }

        /**
         * Ignores the byte; the proxy calls this with (byte) 0, and it only delegates to the
         * private constructor.
         */
        ScrollToPaywallAction(byte b) {
            this();
        }
    }

    static final class ReportSubscriptionViewAction implements ViewProxy.ViewAction {
        @Override
        public final int getSubject() {
            return 0;
        }

        @Override
        public final boolean isPersistent() {
            return false;
        }

        private ReportSubscriptionViewAction() {
        }

        @Override
        public final void execute(Object obj) {
            ((PlanPaywallContract.View) obj).reportPremiumSubscriptionView();
        }

        ReportSubscriptionViewAction(byte b) {
            this();
        }
    }

    static final class PurchaseAction implements ViewProxy.ViewAction {
        /**
         * Holds the durationType argument under this name; execute passes it back as the second
         * purchase argument.
         */
        private final int position;
        /**
         * Holds the subscriptionId argument; it goes back out as the first purchase argument.
         */
        private final String productId;

        @Override
        public final int getSubject() {
            return 0;
        }

        @Override
        public final boolean isPersistent() {
            return false;
        }

        private PurchaseAction(String productId, int position) {
            this.productId = productId;
            this.position = position;
        }

        @Override
        public final void execute(Object obj) {
            ((PlanPaywallContract.View) obj).purchase(this.productId, this.position);
        }

        PurchaseAction(String x0, int x1, byte b) {
            this(x0, x1);
        }
    }

    static final class ShowPlanPreviewAction implements ViewProxy.ViewAction {
        private final NutritionPlanType preview;

        @Override
        public final int getSubject() {
            return 0;
        }

        @Override
        public final boolean isPersistent() {
            return false;
        }

        private ShowPlanPreviewAction(NutritionPlanType preview) {
            this.preview = preview;
        }

        @Override
        public final void execute(Object obj) {
            ((PlanPaywallContract.View) obj).showPlanPreview(this.preview);
        }

        ShowPlanPreviewAction(NutritionPlanType x0, byte b) {
            this(x0);
        }
    }

    static final class StartPlanAction implements ViewProxy.ViewAction {
        @Override
        public final int getSubject() {
            return 0;
        }

        @Override
        public final boolean isPersistent() {
            return false;
        }

        private StartPlanAction() {
        }

        @Override
        public final void execute(Object obj) {
            ((PlanPaywallContract.View) obj).startPlan();
        }

        StartPlanAction(byte b) {
            this();
        }
    }

    static final class ShowPromotionAction implements ViewProxy.ViewAction {
        private final List<NutritionPlanType> plans;
        private final NutritionPlanType promotion;

        /**
         * Subject 1 matches PlanPaywallContract.View.SUBJECT_PROMO_PLAN and is the only non-zero
         * subject among this proxy's actions.
         */
        @Override
        public final int getSubject() {
            return 1;
        }

        /**
         * The only action in this proxy returning true; ViewProxy decides how this flag is used.
         */
        @Override
        public final boolean isPersistent() {
            return true;
        }

        private ShowPromotionAction(NutritionPlanType promotion, List<NutritionPlanType> plans) {
            this.promotion = promotion;
            this.plans = plans;
        }

        @Override
        public final void execute(Object obj) {
            ((PlanPaywallContract.View) obj).showPromotionContent(this.promotion, this.plans);
        }

        /**
         * Takes a raw List and forwards it unchanged to the private constructor, which assigns it
         * to List<NutritionPlanType>; the byte is ignored.
         */
        ShowPromotionAction(NutritionPlanType x0, List x1, byte b) {
            this(x0, x1);
        }
    }
}
