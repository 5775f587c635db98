/*
 * Holds the store data of one purchase so it can be verified: the product id, purchase token,
 * order id and package name, all stored as strings without change.
 */
package at.dradatro.server.comm.resources.data.gold;

/**
 * Purchase to verify: the store's purchase token and product (legacy API).
 */
public class PurchaseGoldRequest {
    private String productId;
    /**
     * Stored as given. Null or empty values are accepted here, so any check must happen where the
     * request is used.
     */
    private String purchaseToken;
    private String orderId;
    private String packageName;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
