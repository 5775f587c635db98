/*
 * Callback for a paywall button tap; it receives the button's sku and id.
 */
package app.ui;

public interface PurchaseListener2 {
    void onPurchaseClicked(String sku, int buttonId);
}
