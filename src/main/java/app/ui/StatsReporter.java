package app.ui;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports the user's premium membership to the CRM as user attributes.
 */
public final class StatsReporter {
    public static final StatsReporter INSTANCE = new StatsReporter();

    private StatsReporter() {
    }

    /** The version of the news feed's content bundle in use (stored by the bundle update), null before one is loaded. */
    public String getRnaContentVersion(android.content.Context context) {
        return android.preference.PreferenceManager.getDefaultSharedPreferences(context).getString("rna_content_version", null);
    }

    /** Dates are milliseconds (0 for none); a null status means the user is not premium. */
    public void reportStatus(long goldMembershipStart, String membershipStatus, long premiumValidFrom, long premiumValidTo) {
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("premium_membership_start", goldMembershipStart);
        attributes.put("premium_status", membershipStatus != null ? membershipStatus : "basic");
        attributes.put("premium_valid_from", premiumValidFrom);
        attributes.put("premium_valid_to", premiumValidTo);
        TrackingManager.INSTANCE.sendAttributes(attributes);
    }
}
