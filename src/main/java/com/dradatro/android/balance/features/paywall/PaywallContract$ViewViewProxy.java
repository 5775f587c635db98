/*
 * Implements PaywallContract.View by wrapping each call in an anonymous Action whose apply repeats
 * the call on the view it receives. Both actions report id 0, and neither is marked persistent.
 */
package com.dradatro.android.balance.features.paywall;

import com.dradatro.android.mvp.view.proxy.ViewProxy;

/**
 * Proxy of PaywallContract.View: each call becomes an action for the attached view, kept until a
 * view attaches when none is.
 */
public class PaywallContract$ViewViewProxy extends ViewProxy<PaywallContract.View> implements PaywallContract.View {
    /**
     * Returns the proxy itself, so callers of getView reach dispatch instead of a real view.
     */
    @Override
    public PaywallContract.View getView() {
        return this;
    }

    @Override
    public void purchase(final String sku, final int subscriptionLengthInMonths) {
        // The sku and month count are captured when purchase is called and passed unchanged when
        // the action is applied.
        dispatch(new Action<PaywallContract.View>() {
            @Override
            public void apply(PaywallContract.View view) {
                view.purchase(sku, subscriptionLengthInMonths);
            }

            @Override
            public int getId() {
                return 0;
            }

            @Override
            public boolean isPersistent() {
                return false;
            }
        });
    }

    @Override
    public void closeScreen() {
        dispatch(new Action<PaywallContract.View>() {
            @Override
            public void apply(PaywallContract.View view) {
                view.closeScreen();
            }

            @Override
            public int getId() {
                return 0;
            }

            @Override
            public boolean isPersistent() {
                return false;
            }
        });
    }
}
