/*
 * Declares the commands the presenter sends to the plan paywall view and the events the view
 * reports back: button clicks, purchase requests, purchase success and card taps. This contract
 * has no interactor.
 */
package com.dradatro.android.balance.features.plan.paywall;

import java.util.List;

import app.ui.BaseView;
import app.ui.CardItem;
import app.ui.NutritionPlanType;
import app.ui.SlidingCardsView;

/**
 * The plan tab for users without a configurable plan: the recommended plan, the other plans and,
 * for users without premium, the paywall.
 */
public interface PlanPaywallContract {

    interface View extends BaseView {
        void showPromotionContent(NutritionPlanType promotedNutritionPlanType, List<NutritionPlanType> additionalPlans, boolean showPaywall);

        void startPlan();

        void showPlanPreview(NutritionPlanType nutritionPlanType);

        void scrollToPaywall(boolean smoothScroll);

        void purchase(String sku, int subscriptionLengthInMonths);
    }

    /**
     * Also acts as the sliding cards' click listener, so a tap on a NutritionPlanType card reaches
     * onCardClick directly.
     */
    abstract class Presenter extends app.ui.Presenter<View> implements SlidingCardsView.OnCardClickListener<NutritionPlanType> {
        public Presenter() {
            super(View.class);
        }

        public abstract void onPrimaryButtonClicked();

        public abstract void onSecondaryButtonClicked();

        public abstract void onPurchaseRequested(String sku, int subscriptionLengthInMonths);

        public abstract void onPurchaseSucceeded();

        /**
         * Redeclared abstract, so each concrete presenter must handle card taps itself.
         */
        @Override
        public abstract void onCardClick(CardItem<NutritionPlanType> card);
    }
}
