package app.ui;

/**
 * CRM event: a premium purchase was verified by the server.
 */
public class PurchaseSucceededCrmEvent extends PurchaseEvent {
    public PurchaseSucceededCrmEvent(String skuId, String skuDuration, String currency, String price) {
        super(skuId, skuDuration, currency, price);
    }

    @Override
    public String getAction() {
        return "premium_purchase_succeeded";
    }
}
