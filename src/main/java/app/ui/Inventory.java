/*
 * Keeps product details and purchases in two maps keyed by sku. The add methods fill them, and
 * callers read them by sku or by item type.
 */
package app.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Inventory {
    private final Map<String, SkuDetails> skuDetailsMap = new HashMap<>();
    private final Map<String, Purchase> purchaseMap = new HashMap<>();

    public SkuDetails getSkuDetails(String sku) {
        // Returns null when no details were added for this sku.
        return skuDetailsMap.get(sku);
    }

    public Purchase getPurchase(String sku) {
        return purchaseMap.get(sku);
    }

    public List<String> getSkusOfType(ItemType itemType) {
        final List<String> result = new ArrayList<>();
        // Only purchases are scanned, so the result lists owned skus of that type, in unspecified
        // HashMap order, or is empty.
        for (Purchase purchase : purchaseMap.values()) {
            if (purchase.getItemType() == itemType) {
                result.add(purchase.getSku());
            }
        }
        return result;
    }

    public void addSkuDetails(SkuDetails skuDetails) {
        skuDetailsMap.put(skuDetails.getSku(), skuDetails);
    }

    public void addPurchase(Purchase purchase) {
        // A later purchase with the same sku replaces the earlier one.
        purchaseMap.put(purchase.getSku(), purchase);
    }

    @Override
    public String toString() {
        return "Inventory{" +
                "skus=" + skuDetailsMap.values() +
                ", purchases=" + purchaseMap.values() +
                '}';
    }
}
