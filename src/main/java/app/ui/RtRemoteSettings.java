package app.ui;

import at.dradatro.server.comm.resources.data.settings.AppLiveTrackingSettings;
import at.dradatro.server.comm.resources.data.settings.AppSettings;
import at.dradatro.server.comm.resources.data.settings.AutoPauseSettings;
import at.dradatro.server.comm.resources.data.settings.BackgroundSync;

import org.greenrobot.eventbus.EventBus;
import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

@Metadata(mv = {1, 1, 11}, d1 = "\0/\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\b\u0003\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002*\u0001\r\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u000b\u001a\u00020\u0006H\u0007J\r\u0010\f\u001a\u00020\rH\u0002\u00a2\u0006\u0002\u0010\u000eJ\u0010\u0010\u000f\u001a\u00020\u00102\u0006\u0010\u0011\u001a\u00020\u0012H\u0002J\b\u0010\u0013\u001a\u00020\u0010H\u0007R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u001b\u0010\u0005\u001a\u00020\u00068BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\t\u0010\n\u001a\u0004\b\u0007\u0010\b\u00a8\u0006\u0014", d2 = {"Lcom/dradatro/android/remote/settings/RtRemoteSettings;", "", "()V", "TAG", "", "remoteSettings", "Lcom/dradatro/android/remote/settings/RemoteSettings;", "getRemoteSettings", "()Lcom/dradatro/android/remote/settings/RemoteSettings;", "remoteSettings$delegate", "Lkotlin/Lazy;", "get", "getAppSettingsHelper", "com/dradatro/android/remote/settings/RtRemoteSettings$getAppSettingsHelper$1", "()Lcom/dradatro/android/remote/settings/RtRemoteSettings$getAppSettingsHelper$1;", "setRemoteSettings", "", "appSettings", "Lat/dradatro/server/comm/resources/data/settings/AppSettings;", "update", "remote-settings_release"})
public final class RtRemoteSettings {
    static final KProperty[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RtRemoteSettings.class), "remoteSettings", "getRemoteSettings()Lcom/dradatro/android/remote/settings/RemoteSettings;"))};
    public static final RtRemoteSettings INSTANCE = new RtRemoteSettings();
    private static final Lazy remoteSettingsLazy = LazyKt.lazy(RemoteSettingsFactory.INSTANCE);

    private RtRemoteSettings() {
    }

    public static final void applySettings(RtRemoteSettings receiver, AppSettings appSettings) {
        receiver.applyAppSettings(appSettings);
    }

    public static final RemoteSettings getRemoteSettings() {
        return INSTANCE.getLazyRemoteSettings();
    }

    public static final void update() {
        WebService.getAppSettings(INSTANCE.createAppSettingsHelper(), new ResultCallback2() {
            @Override
            public void onSuccess(int requestId, Object data) {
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
        Preference2<Integer> preference2 = remoteSettings.liveTrackingMaxLocations;
        AppLiveTrackingSettings liveTracking = appSettings.getLiveTracking();
        Intrinsics.checkExpressionValueIsNotNull((Object) liveTracking, "appSettings.liveTracking");
        preference2.set(liveTracking.getMaxNumberOfLocations());
        remoteSettings.maxValidGpsAccuracy.set(appSettings.getMaxValidGpsAccuracy());
        remoteSettings.speedFilterForInvalidAcceleration.set(appSettings.getSpeedFilterForInvalidAcceleration());
        Preference2<Integer> preference22 = remoteSettings.liveTrackingUpdateInterval;
        AppLiveTrackingSettings liveTrackingForInterval = appSettings.getLiveTracking();
        Intrinsics.checkExpressionValueIsNotNull((Object) liveTrackingForInterval, "appSettings.liveTracking");
        preference22.set(liveTrackingForInterval.getUpdateInterval());
        remoteSettings.useOwnElevationService.set(appSettings.isUseDradatroElevationService());
        remoteSettings.hrmDongleNoiseThreshold.set(appSettings.getHrmDongleNoiseThreshold());
        remoteSettings.gradientFlatZoneBorderHigh.set(appSettings.getFlatGradientZoneBorderHigh());
        remoteSettings.gradientFlatZoneBorderLow.set(appSettings.getFlatGradientZoneBorderLow());
        remoteSettings.weatherCacheTimeOut.set(appSettings.getWeatherCacheTimeout());
        remoteSettings.goodGpsModuleQuality.set(appSettings.getGoodGpsModuleQuality());
        remoteSettings.showRateDialog.set(appSettings.getShowRateDialog());
        remoteSettings.showRateDialog.set(appSettings.getShowRateDialog());
        remoteSettings.elevationServiceCanyonThreshold.set(appSettings.getElevationServiceCanyonThreshold());
        remoteSettings.appTurboPromotionCode.set(appSettings.getAppTurboPromotionCode());
        remoteSettings.invalidSpeedGuardInterval.set(appSettings.getInvalidSpeedGuardInterval());
        remoteSettings.trainingPlanMobilePurchaseEnabled.set(appSettings.getTrainingPlanMobilePurchaseEnabled());
        if (appSettings.getBackgroundSync() != null) {
            Preference2<Long> preference23 = remoteSettings.backgroundSyncGuardIntervalDuration;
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
        if (appSettings.getAutoPause() != null) {
            Preference2<Integer> preference24 = remoteSettings.autoPauseAccuracyEnter;
            AutoPauseSettings autoPause = appSettings.getAutoPause();
            Intrinsics.checkExpressionValueIsNotNull((Object) autoPause, "appSettings.autoPause");
            preference24.set(autoPause.getMinGpsAccuracyEnter());
            preference24 = remoteSettings.autoPauseAccuracyExit;
            AutoPauseSettings autoPauseForExit = appSettings.getAutoPause();
            Intrinsics.checkExpressionValueIsNotNull((Object) autoPauseForExit, "appSettings.autoPause");
            preference24.set(autoPauseForExit.getMinGpsAccuracyExit());
            Preference2<Boolean> preference25 = remoteSettings.autoPauseAllowed;
            AutoPauseSettings autoPauseForAllowed = appSettings.getAutoPause();
            Intrinsics.checkExpressionValueIsNotNull((Object) autoPauseForAllowed, "appSettings.autoPause");
            preference25.set(autoPauseForAllowed.getAllowed());
        }
        remoteSettings.rnaCheckGuardInterval.set(appSettings.getRnaCheckGuardInterval());
        remoteSettings.enableNewRelic.set(appSettings.getEnableNewRelic());
        EventBus.getDefault().postSticky(new RemoteSettingsChangedEvent());
    }

    private final RemoteSettings getLazyRemoteSettings() {
        Lazy lazy = remoteSettingsLazy;
        KProperty kProperty = $$delegatedProperties[0];
        return (RemoteSettings) lazy.getValue();
    }
}
