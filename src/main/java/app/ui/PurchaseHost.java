/*
 * Exposes a BillingHelper, which checkPurchaseAllowed takes from activities that implement this
 * interface.
 */
package app.ui;

public abstract interface PurchaseHost {
    public abstract BillingHelper getPurchaseHandler();
}
