/*
 * Callback that receives the billing result and the finished purchase.
 */
package app.ui;

public interface PurchaseListener {
    void onPurchaseFinished(BillingResult result, Purchase purchase);
}
