package app.ui;

import java.util.HashMap;
import java.util.Map;

/**
 * CRM event: the user started a premium purchase (SKU without package prefix, length such as
 * "12m", currency and price as shown).
 */
public class PurchaseEvent extends CrmEvent {
    private final Map<String, Object> parameters = new HashMap<>();

    public PurchaseEvent(String skuId, String skuDuration, String currency, String price) {
        parameters.put("sku", skuId);
        parameters.put("subscription_length", skuDuration);
        parameters.put("currency", currency);
        parameters.put("price", price);
    }

    @Override
    public String getAction() {
        return "premium_purchase_started";
    }

    @Override
    public Map<String, Object> getParameters() {
        return parameters;
    }
}
