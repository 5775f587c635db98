/*
 * Builds the user attribute map for CRM by reading the UserPreferences singleton once, at
 * construction. buildAttributes fills each derived key through the companion's static read*
 * bridges. Each bridge forwards to a private getter, and most getters return a fixed placeholder
 * when no user is logged in. Entries from CrmDefaultAttributes are merged after the user entries.
 * Values are read only during construction, so later preference changes need a new instance.
 */
package app.ui;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class CrmUserAttributes extends CrmAttributes {
    /**
     * Single stateless companion passed explicitly to every read* bridge. The null marker only
     * selects the public constructor.
     */
    public static final UserAttributesCompanion companion = new UserAttributesCompanion((DefaultConstructorMarker)null);
    /**
     * Gender value reported for logged-out users, read through getGenderUnknown.
     */
    private static String genderUnknown = "unknown";

    /**
     * uidt, first_name and last_name are read without a login check. email_confirmed and
     * email_valid become null, not false, when no user is logged in, so their getters run only for
     * logged-in users.
     */
    private static Map buildAttributes(Context applicationContext) {
        UserPreferences user = UserPreferences.getInstance();
        // Throws IllegalStateException naming "User.get()" if the singleton is null, before any
        // attribute is read.
        Intrinsics.checkExpressionValueIsNotNull(user, "User.get()");
        Map attributes = MapsKt.mutableMapOf((Pair[])(new Pair[]{AttributePair.of("uidt", user.uidt.get()), AttributePair.of("first_name", user.firstName.get()), AttributePair.of("last_name", user.lastName.get()), AttributePair.of("gender", UserAttributesCompanion.readGender(companion)), AttributePair.of("registered_at", UserAttributesCompanion.readRegisteredAt(companion)), AttributePair.of("age_group", UserAttributesCompanion.readAgeGroup(companion)), AttributePair.of("account_type", UserAttributesCompanion.readAccountType(companion)), AttributePair.of("login_method", UserAttributesCompanion.readLoginMethod(companion)), AttributePair.of("connected_partner_apps", UserAttributesCompanion.readConnectedPartnerApps(companion)), AttributePair.of("connected_social_networks", UserAttributesCompanion.readConnectedSocialNetworks(companion, applicationContext)), AttributePair.of("email_confirmed", !user.isLoggedInUser() ? null : Boolean.valueOf(UserAttributesCompanion.readEmailConfirmed(companion))), AttributePair.of("email_valid", !user.isLoggedInUser() ? null : Boolean.valueOf(UserAttributesCompanion.readEmailValid(companion)))}));
        // putAll runs last, so any key that also exists in the default attributes replaces the
        // user value built above.
        attributes.putAll((Map)(new CrmDefaultAttributes()).attributes);
        return (Map)attributes;
    }

    public CrmUserAttributes(@NotNull Context applicationContext) {
        // The map is fully built before the superclass constructor receives it, so every value
        // reflects preferences at this moment.
        super(buildAttributes(applicationContext));
    }

    public static final String getGenderUnknown() {
        return genderUnknown;
    }

    public static final class UserAttributesCompanion {
        private UserAttributesCompanion() {
        }

        public UserAttributesCompanion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Static bridges like this one forward to the private getters. The companion is passed in
         * rather than used as the receiver.
         */
        public static final boolean readEmailConfirmed(UserAttributesCompanion companion) {
            return companion.getEmailConfirmed();
        }

        public static final boolean readEmailValid(UserAttributesCompanion companion) {
            return companion.getEmailValid();
        }

        public static final String readRegisteredAt(UserAttributesCompanion companion) {
            return companion.getRegisteredAt();
        }

        public static final String readAgeGroup(UserAttributesCompanion companion) {
            return companion.getAgeGroup();
        }

        public static final String readGender(UserAttributesCompanion companion) {
            return companion.getGender();
        }

        public static final String readLoginMethod(UserAttributesCompanion companion) {
            return companion.getLoginMethod();
        }

        public static final List readConnectedSocialNetworks(UserAttributesCompanion companion, Context context) {
            return companion.getConnectedSocialNetworks(context);
        }

        public static final String readAccountType(UserAttributesCompanion companion) {
            return companion.getAccountType();
        }

        public static final List readConnectedPartnerApps(UserAttributesCompanion companion) {
            return companion.getConnectedPartnerApps();
        }

        /**
         * Logged-in users are reported only as male or female, chosen by isMale. Everyone else
         * gets genderUnknown.
         */
        private final String getGender() {
            String result;
            UserPreferences user = UserPreferences.getInstance();
            Intrinsics.checkExpressionValueIsNotNull(user, "user");
            if(!user.isLoggedInUser()) {
                result = CrmUserAttributes.getGenderUnknown();
            } else {
                result = user.isMale()?"male":"female";
            }

            return result;
        }

        private final String getAgeGroup() {
            String result;
            UserPreferences user = UserPreferences.getInstance();
            Intrinsics.checkExpressionValueIsNotNull(user, "user");
            if(!user.isLoggedInUser()) {
                result = "";
            } else {
                int ageInYears = user.getAgeInYears();
                // Age buckets are inclusive. For example, 30 gives "25-34", 17 gives "13-17", 60
                // gives "55+", and any age under 13, including negatives, gives "", the same as a
                // logged-out user.
                result = ageInYears < 13?"":(13 <= ageInYears && 17 >= ageInYears?"13-17":(18 <= ageInYears && 24 >= ageInYears?"18-24":(25 <= ageInYears && 34 >= ageInYears?"25-34":(35 <= ageInYears && 44 >= ageInYears?"35-44":(45 <= ageInYears && 54 >= ageInYears?"45-54":"55+")))));
            }

            return result;
        }

        private final String getRegisteredAt() {
            String result;
            UserPreferences user = UserPreferences.getInstance();
            Intrinsics.checkExpressionValueIsNotNull(user, "user");
            if(!user.isLoggedInUser()) {
                result = "";
            } else {
                CrmAttributes.Companion attributesCompanion = CrmAttributes.Companion;
                Object createdAt = user.createdAt.get();
                Intrinsics.checkExpressionValueIsNotNull(createdAt, "user.createdAt.get()");
                // createdAt must be non-null. It is treated as a Number, and its long value is
                // formatted by toUtcDateString.
                result = attributesCompanion.toUtcDateString(((Number)createdAt).longValue());
            }

            return result;
        }

        private final String getAccountType() {
            String result;
            UserPreferences user = UserPreferences.getInstance();
            Intrinsics.checkExpressionValueIsNotNull(user, "user");
            // Logged-out users get "not_logged_in". Logged-in users keep only the three exact
            // gold.* statuses, and any other non-null status becomes "basic".
            if(!user.isLoggedInUser()) {
                result = "not_logged_in";
            } else {
                UserPreferences currentUser = UserPreferences.getInstance();
                String status = (String)currentUser.membershipStatus.get();
                // Switching on a String calls its hashCode, so a null membershipStatus throws
                // NullPointerException here.
                switch(status) {
                    case "gold.gift":
                        return "gold.gift";
                    case "gold.paid":
                        return "gold.paid";
                    case "gold.trial":
                        return "gold.trial";
                    default:
                        break;
                }

                result = "basic";
            }

            return result;
        }

        private final String getLoginMethod() {
            UserPreferences user = UserPreferences.getInstance();
            Integer loginType = (Integer)user.loginType.get();
            Intrinsics.checkExpressionValueIsNotNull(user, "user");
            // Logged-out users are mapped to -1, which matches no branch below and yields
            // "not_logged_in".
            Integer effectiveLoginType = (Integer)(!user.isLoggedInUser()?Integer.valueOf(-1):loginType);
            String method = "not_logged_in";
            // Mapping by the nested checks: 1 gives "email", 3 or 6 gives "google+", 2 gives
            // "facebook", and 5 gives "docomo". Null or any other value gives "not_logged_in". For
            // example, type 6 skips the inner checks and falls through to "google+".
            if(effectiveLoginType == null || effectiveLoginType.intValue() != 1) {
                if(effectiveLoginType == null || effectiveLoginType.intValue() != 3) {
                    if(effectiveLoginType == null || effectiveLoginType.intValue() != 6) {
                        if(effectiveLoginType == null || effectiveLoginType.intValue() != 2) {
                            if(effectiveLoginType == null || effectiveLoginType.intValue() != 5) {
                                method = "not_logged_in";
                                return method;
                            }

                            method = "docomo";
                            return method;
                        }

                        method = "facebook";
                        return method;
                    }
                }

                method = "google+";
                return method;
            } else {
                method = "email";
                return method;
            }
        }

        /**
         * Connections are listed in the order googlefit, docomo, myfitnesspal. Each flag must be
         * non-null or the check throws.
         */
        private final List getConnectedPartnerApps() {
            ArrayList names = new ArrayList();
            UserPreferences user = UserPreferences.getInstance();
            Intrinsics.checkExpressionValueIsNotNull(user, "user");
            if(!user.isLoggedInUser()) {
                names.add("");
            } else {
                Object googleFitConnected = user.googleFitConnected.get();
                Intrinsics.checkExpressionValueIsNotNull(googleFitConnected, "user.isGoogleFitApiConnected.get()");
                if(((Boolean)googleFitConnected).booleanValue()) {
                    names.add("googlefit");
                }

                Boolean connected = (Boolean)user.docomoConnected.get();
                Intrinsics.checkExpressionValueIsNotNull(connected, "user.isDocomoConnected.get()");
                if(connected.booleanValue()) {
                    names.add("docomo");
                }

                connected = (Boolean)user.myFitnessPalConnected.get();
                Intrinsics.checkExpressionValueIsNotNull(connected, "user.isMyFitnessPalConnected.get()");
                if(connected.booleanValue()) {
                    names.add("myfitnesspal");
                }
            }

            // The result is never empty. Users with no connections get a single "", the same as
            // logged-out users.
            if(names.size() == 0) {
                names.add("");
            }

            return (List)names;
        }

        /**
         * Checks no login state. "facebook" is added when hasValidSession2 is true, "twitter" when
         * isPaidFeatureEnabled is true, and "google_plus" when googleDradatroConnected is true. An
         * empty result becomes a single "".
         */
        private final List getConnectedSocialNetworks(Context applicationContext) {
            ArrayList names = new ArrayList();
            UserPreferences user = UserPreferences.getInstance();
            Object connected;
            if(user.hasValidSession2(applicationContext)) {
                names.add("facebook");
            }

            if(user.isPaidFeatureEnabled(applicationContext)) {
                names.add("twitter");
            }

            connected = user.googleDradatroConnected.get();
            Intrinsics.checkExpressionValueIsNotNull(connected, "user.isGoogleStridelyConnected.get()");
            if(((Boolean)connected).booleanValue()) {
                names.add("google_plus");
            }

            if(names.size() == 0) {
                names.add("");
            }

            return (List)names;
        }

        /**
         * Reached only for logged-in users through buildAttributes. A null flag throws instead of
         * defaulting to false.
         */
        private final boolean getEmailConfirmed() {
            UserPreferences user = UserPreferences.getInstance();
            Object value = user.isEmailConfirmed.get();
            Intrinsics.checkExpressionValueIsNotNull(value, "user.isEmailConfirmed.get()");
            return ((Boolean)value).booleanValue();
        }

        /**
         * Same rule as getEmailConfirmed: called only when logged in, and the stored flag must be
         * non-null.
         */
        private final boolean getEmailValid() {
            UserPreferences user = UserPreferences.getInstance();
            Object value = user.emailValid.get();
            Intrinsics.checkExpressionValueIsNotNull(value, "user.emailValid.get()");
            return ((Boolean)value).booleanValue();
        }
    }
}
