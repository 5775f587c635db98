/*
 * Callback that receives the billing result and the queried inventory.
 */
package app.ui;

public interface InventoryListener {
    void onInventoryQueried(BillingResult result, Inventory inventory);
}
