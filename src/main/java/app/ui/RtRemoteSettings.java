/*
 * Keeps one RemoteSettings instance, created lazily on first access, and fills it from
 * server-supplied AppSettings. update requests the settings through WebService.getAppSettings
 * using an AppSettingsHelper to parse the response; on success the result flows through
 * applySettings into applyAppSettings. That method writes each value into its Preference field and
 * then posts a sticky RemoteSettingsChangedEvent. getRemoteSettings and applyAppSettings share the
 * same lazily created instance.
 */
package app.ui;

import at.dradatro.server.comm.resources.data.settings.AppLiveTrackingSettings;
import at.dradatro.server.comm.resources.data.settings.AppSettings;
import at.dradatro.server.comm.resources.data.settings.AutoPauseSettings;
import at.dradatro.server.comm.resources.data.settings.BackgroundSync;

import org.greenrobot.eventbus.EventBus;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import app.RemoteSettings;
import com.dradatro.android.common.util.preference.Preference;

public final class RtRemoteSettings {
    /**
     * Kotlin property metadata for the delegated remoteSettings property; getLazyRemoteSettings
     * reads entry 0 alongside the lazy value.
     */
    static final KProperty[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RtRemoteSettings.class), "remoteSettings", "getRemoteSettings()Lcom/dradatro/android/remote/settings/RemoteSettings;"))};
    public static final RtRemoteSettings INSTANCE = new RtRemoteSettings();
    /**
     * LazyKt.lazy uses synchronized initialization by default, so RemoteSettingsFactory runs at
     * most once and every caller gets the same RemoteSettings.
     */
    private static final Lazy remoteSettingsLazy = LazyKt.lazy(RemoteSettingsFactory.INSTANCE);

    private RtRemoteSettings() {
    }

    /**
     * Static bridge that lets the anonymous callback in update reach the private applyAppSettings.
     */
    public static final void applySettings(RtRemoteSettings receiver, AppSettings appSettings) {
        receiver.applyAppSettings(appSettings);
    }

    /**
     * The first call builds the RemoteSettings through the factory; later calls return that same
     * object.
     */
    public static final RemoteSettings getRemoteSettings() {
        return INSTANCE.getLazyRemoteSettings();
    }

    /**
     * A new AppSettingsHelper is created for each call.
     */
    public static final void update() {
        WebService.getAppSettings(INSTANCE.createAppSettingsHelper(), new ResultCallback2() {
            @Override
            public void onSuccess(int requestId, Object data) {
                // parseResponse returns null on a missing or unparsable body, which fails this
                // instanceof test, so the stored preferences keep their previous values.
                if (data instanceof AppSettings) {
                    RtRemoteSettings.applySettings(RtRemoteSettings.INSTANCE, (AppSettings) data);
                }
            }

            @Override
            public void onError(int requestId, Exception exception, String errorMessage) {
            }
        });
    }

    private final AppSettingsHelper createAppSettingsHelper() {
        return new AppSettingsHelper();
    }

    /**
     * Each server value is written into the matching Preference of the shared RemoteSettings. The
     * change event is posted only after all writes, so subscribers read a complete set.
     */
    private final void applyAppSettings(AppSettings appSettings) {
        RemoteSettings remoteSettings = getLazyRemoteSettings();
        remoteSettings.adRequestInterval.set(appSettings.getAdRequestInterval());
        remoteSettings.upsellingAdFrequencySessionCompleted.set(appSettings.getUpsellingAdFrequencySessionCompleted());
        remoteSettings.enableCrossPromoScreen.set(appSettings.getEnableCrossPromoScreen());
        remoteSettings.loginRequiredForPromoCode.set(appSettings.getLoginRequiredForPromoCode());
        remoteSettings.usersMeRequestGuardInterval.set(appSettings.getUsersMeRequestGuardInterval());
        remoteSettings.liteToPremiumActive.set(appSettings.getLiteToPremiumActive());
        remoteSettings.elevationServiceRefreshRate.set(appSettings.getElevationServiceRefreshRate());
        remoteSettings.goodGpsAccuracy.set(appSettings.getGoodGpsAccuracy());
        remoteSettings.gpsLostTimeout.set(appSettings.getGpsLostTimeout());
        remoteSettings.maxAverageFilterDistanceFactor.set(appSettings.getMaxAverageFilterDistanceFactor());
        remoteSettings.maxGeoImageSize.set(appSettings.getMaxGeoImageSize());
        remoteSettings.gpsMaxPositionAge.set(appSettings.getMaxGpsPositionAge());
        // liveTracking has no null guard. If it is null, the intrinsic check throws, and the
        // remaining preferences and the change event are skipped.
        Preference<Integer> preference2 = remoteSettings.liveTrackingMaxLocations;
        AppLiveTrackingSettings liveTracking = appSettings.getLiveTracking();
        Intrinsics.checkExpressionValueIsNotNull((Object) liveTracking, "appSettings.liveTracking");
        preference2.set(liveTracking.getMaxNumberOfLocations());
        remoteSettings.maxValidGpsAccuracy.set(appSettings.getMaxValidGpsAccuracy());
        remoteSettings.speedFilterForInvalidAcceleration.set(appSettings.getSpeedFilterForInvalidAcceleration());
        Preference<Integer> preference22 = remoteSettings.liveTrackingUpdateInterval;
        AppLiveTrackingSettings liveTrackingForInterval = appSettings.getLiveTracking();
        Intrinsics.checkExpressionValueIsNotNull((Object) liveTrackingForInterval, "appSettings.liveTracking");
        preference22.set(liveTrackingForInterval.getUpdateInterval());
        remoteSettings.useDradatroElevationService.set(appSettings.isUseDradatroElevationService());
        remoteSettings.hrmDongleNoiseThreshold.set(appSettings.getHrmDongleNoiseThreshold());
        remoteSettings.gradientFlatZoneBorderHigh.set(appSettings.getFlatGradientZoneBorderHigh());
        remoteSettings.gradientFlatZoneBorderLow.set(appSettings.getFlatGradientZoneBorderLow());
        remoteSettings.weatherTimeOut.set(appSettings.getWeatherCacheTimeout());
        remoteSettings.goodGpsModuleQuality.set(appSettings.getGoodGpsModuleQuality());
        remoteSettings.showRateDialog.set(appSettings.getShowRateDialog());
        remoteSettings.showRateDialog.set(appSettings.getShowRateDialog());
        remoteSettings.elevationServiceCanyonThreshold.set(appSettings.getElevationServiceCanyonThreshold());
        remoteSettings.appTurboPromotionCode.set(appSettings.getAppTurboPromotionCode());
        remoteSettings.invalidSpeedGuardInterval.set(appSettings.getInvalidSpeedGuardInterval());
        remoteSettings.trainingPlanMobilePurchaseEnabled.set(appSettings.getTrainingPlanMobilePurchaseEnabled());
        // backgroundSync is optional. When it is absent, the three background-sync preferences
        // keep their earlier values instead of being cleared.
        if (appSettings.getBackgroundSync() != null) {
            Preference<Long> preference23 = remoteSettings.backgroundSyncGuardIntervalDuration;
            BackgroundSync backgroundSync = appSettings.getBackgroundSync();
            Intrinsics.checkExpressionValueIsNotNull((Object) backgroundSync, "appSettings.backgroundSync");
            preference23.set(backgroundSync.getBackgroundSyncGuardIntervalDuration());
            preference23 = remoteSettings.backgroundSyncWindowDuration;
            BackgroundSync backgroundSyncForWindow = appSettings.getBackgroundSync();
            Intrinsics.checkExpressionValueIsNotNull((Object) backgroundSyncForWindow, "appSettings.backgroundSync");
            preference23.set(backgroundSyncForWindow.getBackgroundSyncWindowDuration());
            preference23 = remoteSettings.backgroundSyncUtcOffset;
            BackgroundSync backgroundSyncForOffset = appSettings.getBackgroundSync();
            Intrinsics.checkExpressionValueIsNotNull((Object) backgroundSyncForOffset, "appSettings.backgroundSync");
            preference23.set(backgroundSyncForOffset.getBackgroundSyncUtcOffset());
        }
        // autoPause is optional in the same way. When it is null, both accuracy thresholds and the
        // allowed flag are left unchanged.
        if (appSettings.getAutoPause() != null) {
            Preference<Integer> preference24 = remoteSettings.autoPauseAccuracyEnter;
            AutoPauseSettings autoPause = appSettings.getAutoPause();
            Intrinsics.checkExpressionValueIsNotNull((Object) autoPause, "appSettings.autoPause");
            preference24.set(autoPause.getMinGpsAccuracyEnter());
            preference24 = remoteSettings.autoPauseAccuracyExit;
            AutoPauseSettings autoPauseForExit = appSettings.getAutoPause();
            Intrinsics.checkExpressionValueIsNotNull((Object) autoPauseForExit, "appSettings.autoPause");
            preference24.set(autoPauseForExit.getMinGpsAccuracyExit());
            Preference<Boolean> preference25 = remoteSettings.autoPauseAllowed;
            AutoPauseSettings autoPauseForAllowed = appSettings.getAutoPause();
            Intrinsics.checkExpressionValueIsNotNull((Object) autoPauseForAllowed, "appSettings.autoPause");
            preference25.set(autoPauseForAllowed.getAllowed());
        }
        remoteSettings.rnaCheckGuardInterval.set(appSettings.getRnaCheckGuardInterval());
        remoteSettings.enableNewRelic.set(appSettings.getEnableNewRelic());
        // A sticky post keeps the latest event on the bus, so subscribers that register later
        // still receive it.
        EventBus.getDefault().postSticky(new RemoteSettingsChangedEvent());
    }

    /**
     * Resolving the lazy delegate here creates the RemoteSettings on the first call.
     */
    private final RemoteSettings getLazyRemoteSettings() {
        Lazy lazy = remoteSettingsLazy;
        KProperty kProperty = $$delegatedProperties[0];
        return (RemoteSettings) lazy.getValue();
    }
}
