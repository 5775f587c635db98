/*
 * Fills the map inherited from CrmAttributes with app-level attributes when constructed, including
 * the platform, branch, feature set, first session time, carrier codes and notification state. The
 * nested Companion holds the helpers. The first app session time is read from app settings and
 * recorded as the current time when it is missing or zero, so construction can also write that
 * setting. Content-version attributes are merged in only when a version is known.
 */
package app.ui;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;
import android.telephony.TelephonyManager;
import android.util.Pair;

import com.dradatro.android.common.ProjectConfiguration;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Map;

/**
 * CRM attributes sticked to app. These are generic attributes like current app feature set.
 */
public final class CrmAppAttributes extends CrmAttributes {

    /**
     * The single shared helper instance, built through the marker-taking constructor.
     */
    public static final Companion Companion = new Companion(null);

    public CrmAppAttributes(final Context applicationContext) {
        super();
        this.attributes.put("app_platform", "android");
        this.attributes.put("app_branch", ProjectConfiguration.getInstance().getTargetAppBranch());
        this.attributes.put("app_feature_set", Companion.isPro() ? "pro" : "lite");
        this.attributes.put("first_app_session_at", Companion.getFirstAppSessionAt());

        final Pair<String, String> pair = Companion.getMobileCountryAndNetworkCodes(applicationContext);
        this.attributes.put("mobile_country_code", pair.first);
        this.attributes.put("mobile_network_code", pair.second);

        // Stored as a Boolean, so the map holds both String and Boolean values.
        this.attributes.put("push_enabled", NotificationManagerCompat.from(applicationContext).areNotificationsEnabled());

        // When no content version is known this merges an empty map and adds nothing.
        this.attributes.putAll(Companion.getRnaContentVersionAttributes(applicationContext));

    }

    /**
     * Records first app session time.
     *
     * @return recorded first app session time.
     */
    public static final long recordFirstAppSession() {
        // Delegates to the Companion and overwrites any time recorded earlier.
        return CrmAppAttributes.Companion.recordFirstAppSession();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Records the current time as the first app session time.
         *
         * @return The first app session timestamp.
         */
        public final long recordFirstAppSession() {
            // Overwrites the setting unconditionally. getFirstAppSessionAt calls it only when
            // nothing usable is stored.
            long now = System.currentTimeMillis();
            AppSettingsHolder.getSettings().firstAppSessionAt.set(now);
            return now;
        }

        private final String getFirstAppSessionAt() {
            Long firstAppSessionAt = AppSettingsHolder.getSettings().firstAppSessionAt.get();
            // Zero is treated the same as absent, so the first call records the current time and
            // later calls return that stored value.
            if (firstAppSessionAt == null || firstAppSessionAt == 0) {
                firstAppSessionAt = CrmAppAttributes.Companion.recordFirstAppSession();
            }
            return CrmAttributes.Companion.toUtcDateString(firstAppSessionAt);
        }

        private final boolean isPro() {
            final ProjectConfiguration projectConfiguration = ProjectConfiguration.getInstance();
            return projectConfiguration.isPro();
        }

        private final Map<String, Object> getRnaContentVersionAttributes(final Context context) {
            final String rnaContentVersion = StatsReporter.INSTANCE.getRnaContentVersion(context);
            return rnaContentVersion != null ? new CrmRnaContentVersionAttributes(rnaContentVersion).attributes : MapsKt.emptyMap();
        }

        /**
         * Splits the network operator into its first three characters and the remainder. For
         * example, "310260" gives "310" and "260". "310" gives "310" and "" with one warning, and
         * "31" gives "" and "" with two warnings.
         */
        private final Pair<String, String> getMobileCountryAndNetworkCodes(final Context context) {
            String operator;
            String mobileCountryCode;
            String mobileNetworkCode;
            final TelephonyManager systemService = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (systemService != null) {
                operator = systemService.getNetworkOperator();
            } else {
                operator = null;
            }

            // A missing telephony service, a null operator and an empty operator all end in the
            // empty pair.
            if (operator != null && operator.length() != 0) {
                if (operator.length() > 2) {
                    mobileCountryCode = operator.substring(0, 3);
                } else {
                    LogFacade.wtf("CrmAppAttributes", "Operator '" + operator + "' length is <= 2! Returning empty country code..");
                    mobileCountryCode = "";
                }
                if (operator.length() > 3) {
                    mobileNetworkCode = operator.substring(3);
                } else {
                    LogFacade.wtf("CrmAppAttributes", "Operator '" + operator + "' length is <= 3! Returning empty network code..");
                    mobileNetworkCode = "";
                }

                return new Pair<String, String>(mobileCountryCode, mobileNetworkCode);
            } else {
                LogFacade.wtf("CrmAppAttributes", "Country and network codes are empty! Does the phone has sim card and network signal?");
                return new Pair<String, String>("", "");
            }
        }

        /**
         * Delegates to the private constructor and is used to create the shared instance above.
         */
        public Companion(final DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
