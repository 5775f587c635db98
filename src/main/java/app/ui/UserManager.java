package app.ui;

import java.util.HashMap;
import java.util.Map;

/**
 * The user's reporters; its purchase reporter tells the CRM of a purchase made in the store, with
 * its order id and what led to it.
 */
public final class UserManager {
    private static final UserManager INSTANCE = new UserManager();

    private final PurchaseReporter purchaseReporter = new PurchaseReporter();

    private UserManager() {
    }

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public PurchaseReporter getPurchaseReporter() {
        return purchaseReporter;
    }

    public static final class PurchaseReporter {
        public void reportPurchase(String sku, String orderId, String purchaseSource) {
            final Map<String, Object> parameters = new HashMap<>();
            parameters.put("sku", sku);
            parameters.put("order_id", orderId);
            parameters.put("source", purchaseSource);
            TrackingManager.INSTANCE.sendEvent(new CrmEvent() {
                @Override
                public String getAction() {
                    return "premium_purchase_made";
                }

                @Override
                public Map<String, Object> getParameters() {
                    return parameters;
                }
            });
        }
    }
}
