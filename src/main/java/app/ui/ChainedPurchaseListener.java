/*
 * Forwards each finished purchase to an optional next listener and tags it with a sort position
 * and a required item type. The shared UNKNOWN_ITEM has position -1 and no next listener.
 */
package app.ui;

class ChainedPurchaseListener implements PurchaseListener {
    static final ChainedPurchaseListener UNKNOWN_ITEM = new ChainedPurchaseListener(-1, ItemType.UNKNOWN, null);

    final int sortOrder;
    final ItemType itemType;
    final PurchaseListener next;

    ChainedPurchaseListener(int position, ItemType itemType, PurchaseListener listener) {
        if (itemType == null) throw new IllegalArgumentException("itemType cannot be null");
        sortOrder = position;
        this.itemType = itemType;
        this.next = listener;
    }

    @Override
    public void onPurchaseFinished(BillingResult result, Purchase purchase) {
        // With no next listener the callback is a no-op, as it is for UNKNOWN_ITEM.
        if (next != null) {
            next.onPurchaseFinished(result, purchase);
        }
    }
}
