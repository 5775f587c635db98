package com.dradatro.android.common.paywall;

/**
 * Receives the paywall's purchase button clicks and the purchase's success.
 */
public interface PurchaseCallback {
    void onPurchaseClicked(String sku, int subscriptionLengthInMonths);

    void onPurchaseSucceeded();
}
