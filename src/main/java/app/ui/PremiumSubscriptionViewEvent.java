package app.ui;

import java.util.Map;

/**
 * CRM event: the user was shown the premium subscription paywall.
 */
public class PremiumSubscriptionViewEvent extends CrmEvent {
    @Override
    public String getAction() {
        return "premium_subscription_view";
    }

    @Override
    public Map<String, Object> getParameters() {
        return null;
    }
}
