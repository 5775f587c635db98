// Stand-in for the purchase of the pay-me in-app billing library (not served), under the app's name:
// a purchase read from the store's signed purchase data (JSON).
package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    public enum PurchaseState {
        PURCHASED,
        CANCELED,
        REFUNDED
    }

    private final ItemType itemType;
    private final String orderId;
    private final String sku;
    private final long purchaseTime;
    private final PurchaseState purchaseState;
    private final String developerPayload;
    private final String token;
    private final String signature;

    public Purchase(ItemType itemType, String jsonPurchaseInfo, String signature) throws JSONException {
        JSONObject o = new JSONObject(jsonPurchaseInfo);
        this.itemType = itemType;
        this.orderId = o.optString("orderId");
        this.sku = o.optString("productId");
        this.purchaseTime = o.optLong("purchaseTime");
        this.purchaseState = PurchaseState.values()[o.optInt("purchaseState")];
        this.developerPayload = o.optString("developerPayload");
        this.token = o.optString("purchaseToken", o.optString("token"));
        this.signature = signature;
    }

    public ItemType getItemType() { return itemType; }
    public String getOrderId() { return orderId; }
    public String getSku() { return sku; }
    public long getPurchaseTime() { return purchaseTime; }
    public PurchaseState getPurchaseState() { return purchaseState; }
    public String getDeveloperPayload() { return developerPayload; }
    public String getToken() { return token; }
    public String getSignature() { return signature; }
}
