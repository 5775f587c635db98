/*
 * Holds a fixed set of typed Preference fields, each built from a value class, a string key and a
 * default, so callers read and write one setting through one field. All the fields are instance
 * members created together when a RemoteSettings is constructed. The only static parts are an
 * interval constant in milliseconds and an empty Companion object.
 */
package app;

import java.util.concurrent.TimeUnit;

import app.ui.DeviceInfo;
import com.dradatro.android.common.util.preference.Preference;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RemoteSettings {
    /**
     * Created once with a null marker, which goes through the public Companion constructor to the
     * private no-argument one.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * 24 hours is 86,400,000 milliseconds, well below the int maximum of 2,147,483,647, so the
     * cast keeps the value unchanged.
     */
    public static final int DEFAULT_RNA_CHECK_GUARD_INTERVAL = (int) TimeUnit.HOURS.toMillis(24);
    /**
     * Each Preference is identified by its key string, not by the field name. Changing a key
     * string separates the field from any value saved under the old key.
     */
    public final Preference<Integer> gpsMaxPositionAge = new Preference<>(Integer.class, "gpsMaxPositionAge", 10);
    public final Preference<Integer> gpsLostTimeout = new Preference<>(Integer.class, "gpsLostTimeout", 30);
    public final Preference<Integer> maxValidGpsAccuracy = new Preference<>(Integer.class, "maxValidGpsAccuracy", 100);
    public final Preference<Float> speedFilterForInvalidAcceleration = new Preference<>(Float.class, "speedFilterForInvalidAcceleration", Float.valueOf(1.3f));
    public final Preference<Integer> maxGeoImageSize = new Preference<>(Integer.class, "maxGeoImageSize", 800);
    public final Preference<Float> maxAverageFilterDistanceFactor = new Preference<>(Float.class, "maxAverageFilterDistanceFactor", Float.valueOf(0.015f));
    public final Preference<Integer> liveTrackingUpdateInterval = new Preference<>(Integer.class, "liveTrackingUpdateInterval", 30);
    public final Preference<Integer> liveTrackingMaxLocations = new Preference<>(Integer.class, "liveTrackingMaxLocations", 15);
    public final Preference<Boolean> useDradatroElevationService = new Preference<>(Boolean.class, "useDradatroElevationService", true);
    public final Preference<Integer> adRequestInterval = new Preference<>(Integer.class, "adRequestInterval", 60);
    public final Preference<Integer> goodGpsAccuracy = new Preference<>(Integer.class, "goodGpsAccuracy", 30);
    public final Preference<Integer> elevationServiceRefreshRate = new Preference<>(Integer.class, "elevationServiceRefreshRate", 60);
    public final Preference<Float> elevationServiceCanyonThreshold = new Preference<>(Float.class, "elevationServiceCanyonThreshold", Float.valueOf(3.0f));
    public final Preference<Boolean> trainingPlanMobilePurchaseEnabled = new Preference<>(Boolean.class, "trainingPlanMobilePurchaseEnabled", true);
    public final Preference<Boolean> showRateDialog = new Preference<>(Boolean.class, "showRateDialog", true);
    public final Preference<Integer> hrmDongleNoiseThreshold = new Preference<>(Integer.class, "hrmDongleNoiseThreshold", 10000);
    public final Preference<Integer> invalidSpeedGuardInterval = new Preference<>(Integer.class, "invalidSpeedGuardInterval", 10);
    public final Preference<Boolean> enableCrossPromoScreen = new Preference<>(Boolean.class, "enableCrossPromoScreen", true);
    public final Preference<Integer> upsellingAdFrequencySessionCompleted = new Preference<>(Integer.class, "upsellingAdFrequencySessionCompleted", 0);
    public final Preference<Integer> autoPauseAccuracyEnter = new Preference<>(Integer.class, "autoPauseAccuracyEnter", 30);
    public final Preference<Integer> autoPauseAccuracyExit = new Preference<>(Integer.class, "autoPauseAccuracyExit", 100);
    public final Preference<Boolean> autoPauseAllowed = new Preference<>(Boolean.class, "autoPauseAllowed", true);
    /**
     * The default is computed by DeviceInfo.matchesKnownDevice() each time a RemoteSettings is
     * constructed, so it can differ between devices rather than being a constant.
     */
    public final Preference<Boolean> goodGpsModuleQuality = new Preference<>(Boolean.class, "goodGpsModuleQuality", Boolean.valueOf(DeviceInfo.matchesKnownDevice()));
    /**
     * The key here is weatherCacheTimeOut, not the field name. The same mismatch holds for the two
     * gradient borders below and the last field of the class.
     */
    public final Preference<Integer> weatherTimeOut = new Preference<>(Integer.class, "weatherCacheTimeOut", 3600);
    /**
     * The high and low defaults, 2.0 and -2.0, form a band symmetric around zero.
     */
    public final Preference<Float> gradientFlatZoneBorderHigh = new Preference<>(Float.class, "flatZoneBorderHigh", Float.valueOf(2.0f));
    public final Preference<Float> gradientFlatZoneBorderLow = new Preference<>(Float.class, "flatZoneBorderLow", Float.valueOf(-2.0f));
    public final Preference<Boolean> loginRequiredForPromoCode = new Preference<>(Boolean.class, "loginRequiredForPromoCode", true);
    public final Preference<Integer> usersMeRequestGuardInterval = new Preference<>(Integer.class, "usersMeRequestGuardInterval", 30000);
    public final Preference<Boolean> liteToPremiumActive = new Preference<>(Boolean.class, "liteToPremiumActive", false);
    /**
     * This is the only setting whose default is null, so a caller reading it must be ready for a
     * missing value.
     */
    public final Preference<String> appTurboPromotionCode = new Preference<>(String.class, "appTurboPromotionCode", null);
    /**
     * Takes the constant above as its default, so both start at the same 24-hour value in
     * milliseconds.
     */
    public final Preference<Integer> rnaCheckGuardInterval = new Preference<>(Integer.class, "rnaCheckGuardInterval", Integer.valueOf(DEFAULT_RNA_CHECK_GUARD_INTERVAL));
    /**
     * This and the next two Long settings default to -1, a negative value rather than a real
     * duration or offset, so code using them has to handle that case.
     */
    public final Preference<Long> backgroundSyncGuardIntervalDuration = new Preference<>(Long.class, "backgroundSyncGuardIntervalDuration", -1L);
    public final Preference<Long> backgroundSyncWindowDuration = new Preference<>(Long.class, "backgroundSyncWindowDuration", -1L);
    public final Preference<Long> backgroundSyncUtcOffset = new Preference<>(Long.class, "backgroundSyncUtcOffset", -1L);
    public final Preference<Boolean> enableNewRelic = new Preference<>(Boolean.class, "remoteSettingEnableNewRelic", true);

    public static final class Companion {
        /**
         * Private, so instances are made only through the marker constructor below.
         */
        private Companion() {}

        /**
         * The marker argument is ignored. It only gives this constructor a signature distinct from
         * the private one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
