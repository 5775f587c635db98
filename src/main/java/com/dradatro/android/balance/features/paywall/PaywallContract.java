package com.dradatro.android.balance.features.paywall;

import android.content.Context;

import app.ui.BaseView;
import app.ui.StandardPaywallConfig;

/**
 * The premium paywall: the view purchases a plan's SKU and closes; the presenter starts a purchase
 * and, once it succeeded, assigns the recommended plan; the interactor supplies the paywall's
 * configuration and reports that it was shown.
 */
public interface PaywallContract {

    interface View extends BaseView {
        void purchase(String sku, int subscriptionLengthInMonths);

        void closeScreen();
    }

    abstract class Presenter extends app.ui.Presenter<View> {
        public Presenter() {
            super(View.class);
        }

        public abstract void onPurchaseClicked(String sku, int subscriptionLength);

        public abstract void onPurchaseSucceeded();
    }

    interface Interactor {
        StandardPaywallConfig getPaywallConfig(Context context);

        void reportPremiumSubscriptionViewToCrm();

        void trackPaywallView();
    }
}
