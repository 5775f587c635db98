/*
 * Turns each call on the plan preview view into an event object and passes it to the inherited
 * dispatch, so a presenter can drive the preview screen through this proxy. Each event stores the
 * call's arguments and replays the matching View method in execute after casting its target. Only
 * the show-preview event reports subject 1, matching View.SUBJECT_SHOW_PREVIEW, and is marked
 * persistent. Closing, scrolling to the paywall and purchasing report subject 0 and are not
 * persistent.
 */
package com.dradatro.android.balance.plan.planpreview;

import com.dradatro.android.mvp.view.proxy.ViewProxy;

import app.ui.NutritionPlanType;

public class PlanPreviewContract$ViewViewProxy extends ViewProxy<PlanPreviewContract.View> implements PlanPreviewContract.View {

    static final class CloseScreenEvent implements ViewEvent {
        private CloseScreenEvent() {
        }

        /**
         * The byte carries nothing; it only lets the proxy methods reach the private constructor,
         * and every event below uses the same pattern.
         */
        CloseScreenEvent(byte b) {
            this();
        }

        @Override
        public final void execute(Object view) {
            ((PlanPreviewContract.View) view).closeScreen();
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

    static final class PurchaseEvent implements ViewEvent {
        private final String productId;
        private final int quantity;

        /**
         * The product id and quantity are stored without checks; no null or range test happens
         * here, so whatever the presenter passes reaches purchase on the view unchanged.
         */
        private PurchaseEvent(String productId, int quantity) {
            this.productId = productId;
            this.quantity = quantity;
        }

        PurchaseEvent(String productId, int quantity, byte b) {
            this(productId, quantity);
        }

        @Override
        public final void execute(Object view) {
            ((PlanPreviewContract.View) view).purchase(productId, quantity);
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

    static final class ScrollToPaywallEvent implements ViewEvent {
        private ScrollToPaywallEvent() {
        }

        ScrollToPaywallEvent(byte b) {
            this();
        }

        @Override
        public final void execute(Object view) {
            ((PlanPreviewContract.View) view).scrollToPaywall();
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

    static final class ShowPlanPreviewEvent implements ViewEvent {
        private final NutritionPlanType plan;
        /**
         * Set from the isPremiumPlan argument of showPlanPreview and passed through unchanged as
         * the second argument of the view call.
         */
        private final boolean selected;

        private ShowPlanPreviewEvent(NutritionPlanType plan, boolean selected) {
            this.plan = plan;
            this.selected = selected;
        }

        ShowPlanPreviewEvent(NutritionPlanType planType, boolean selected, byte b) {
            this(planType, selected);
        }

        @Override
        public final void execute(Object view) {
            ((PlanPreviewContract.View) view).showPlanPreview(plan, selected);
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

    @Override // com.dradatro.android.balance.plan.planpreview.PlanPreviewContract.View
    public void showPlanPreview(NutritionPlanType plan, boolean isPremiumPlan) {
        dispatch(new ShowPlanPreviewEvent(plan, isPremiumPlan, (byte) 0));
    }

    @Override // com.dradatro.android.balance.plan.planpreview.PlanPreviewContract.View
    public void scrollToPaywall() {
        dispatch(new ScrollToPaywallEvent((byte) 0));
    }

    @Override // com.dradatro.android.balance.plan.planpreview.PlanPreviewContract.View
    public void closeScreen() {
        dispatch(new CloseScreenEvent((byte) 0));
    }

    @Override // com.dradatro.android.balance.plan.planpreview.PlanPreviewContract.View
    public void purchase(String productId, int quantity) {
        dispatch(new PurchaseEvent(productId, quantity, (byte) 0));
    }

    @Override
    public PlanPreviewContract.View getView() {
        return this;
    }
}
