/*
 * Collects the tuning values the server sends to the app: intervals, GPS accuracy and filter
 * thresholds, elevation, weather and ad values, feature switches, and three nested groups (live
 * tracking, background sync, auto pause). Every field is a boxed type or a nested object, so any
 * value the server leaves out stays null, and the reader must supply its own default before
 * unboxing. The class only stores values. It does not check ranges or relations between fields,
 * such as the two gradient zone borders. The units of the interval, timeout and size values are
 * not fixed here.
 */
package at.dradatro.server.comm.resources.data.settings;

/**
 * Settings the server hands to the app (legacy API).
 */
public class AppSettings {
    /**
     * Like the other Integer settings, unboxing a null here into an int throws a
     * NullPointerException, so readers should test for null first.
     */
    private Integer adRequestInterval;
    private Integer upsellingAdFrequencySessionCompleted;
    /**
     * Boolean switch with three distinct states: null, true and false. Readers decide what null
     * means, usually by falling back to their own default.
     */
    private Boolean enableCrossPromoScreen;
    private Boolean loginRequiredForPromoCode;
    /**
     * Guard interval tied to the users/me request, whose answer is MeResponse. The unit is agreed
     * between writer and reader, not set here.
     */
    private Integer usersMeRequestGuardInterval;
    private Boolean liteToPremiumActive;
    private Integer elevationServiceRefreshRate;
    /**
     * goodGpsAccuracy and maxValidGpsAccuracy below are separate values. Nothing here enforces any
     * order between them.
     */
    private Integer goodGpsAccuracy;
    /**
     * Timeout whose unit is fixed by its readers. Zero or negative values are not rejected here.
     */
    private Integer gpsLostTimeout;
    /**
     * Float fields like this one hold single-precision values, so a number with more significant
     * digits than a float keeps is rounded when stored.
     */
    private Float maxAverageFilterDistanceFactor;
    private Integer maxGeoImageSize;
    private Integer maxGpsPositionAge;
    /**
     * Nested object that is null when no live tracking block is present. Callers must check it
     * before reading its two limits.
     */
    private AppLiveTrackingSettings liveTracking;
    private Integer maxValidGpsAccuracy;
    private Float speedFilterForInvalidAcceleration;
    private Integer hrmDongleNoiseThreshold;
    /**
     * flatGradientZoneBorderHigh and flatGradientZoneBorderLow are stored independently, and a
     * High below Low is accepted. Any use that relies on Low ≤ High must check it.
     */
    private Float flatGradientZoneBorderHigh;
    private Float flatGradientZoneBorderLow;
    private Integer weatherCacheTimeout;
    /**
     * A Boolean, unlike the Integer goodGpsAccuracy above, so the two GPS quality values cannot be
     * compared directly.
     */
    private Boolean goodGpsModuleQuality;
    private Boolean showRateDialog;
    private Float elevationServiceCanyonThreshold;
    /**
     * Promotion code string handed to the app; null when none is set.
     */
    private String appTurboPromotionCode;
    private Integer invalidSpeedGuardInterval;
    private Boolean trainingPlanMobilePurchaseEnabled;
    /**
     * Nested BackgroundSync holding three Long values; null when no background sync block is
     * present.
     */
    private BackgroundSync backgroundSync;
    /**
     * Nested AutoPauseSettings. Null means no auto pause block was sent, which differs from a
     * block whose allowed flag is false.
     */
    private AutoPauseSettings autoPause;
    private Integer rnaCheckGuardInterval;
    private Boolean enableNewRelic;
    private Boolean useDradatroElevationService;

    public Integer getAdRequestInterval() {
        return adRequestInterval;
    }

    public void setAdRequestInterval(Integer adRequestInterval) {
        this.adRequestInterval = adRequestInterval;
    }

    public Integer getUpsellingAdFrequencySessionCompleted() {
        return upsellingAdFrequencySessionCompleted;
    }

    public void setUpsellingAdFrequencySessionCompleted(Integer upsellingAdFrequencySessionCompleted) {
        this.upsellingAdFrequencySessionCompleted = upsellingAdFrequencySessionCompleted;
    }

    public Boolean getEnableCrossPromoScreen() {
        return enableCrossPromoScreen;
    }

    public void setEnableCrossPromoScreen(Boolean enableCrossPromoScreen) {
        this.enableCrossPromoScreen = enableCrossPromoScreen;
    }

    public Boolean getLoginRequiredForPromoCode() {
        return loginRequiredForPromoCode;
    }

    public void setLoginRequiredForPromoCode(Boolean loginRequiredForPromoCode) {
        this.loginRequiredForPromoCode = loginRequiredForPromoCode;
    }

    public Integer getUsersMeRequestGuardInterval() {
        return usersMeRequestGuardInterval;
    }

    public void setUsersMeRequestGuardInterval(Integer usersMeRequestGuardInterval) {
        this.usersMeRequestGuardInterval = usersMeRequestGuardInterval;
    }

    public Boolean getLiteToPremiumActive() {
        return liteToPremiumActive;
    }

    public void setLiteToPremiumActive(Boolean liteToPremiumActive) {
        this.liteToPremiumActive = liteToPremiumActive;
    }

    public Integer getElevationServiceRefreshRate() {
        return elevationServiceRefreshRate;
    }

    public void setElevationServiceRefreshRate(Integer elevationServiceRefreshRate) {
        this.elevationServiceRefreshRate = elevationServiceRefreshRate;
    }

    public Integer getGoodGpsAccuracy() {
        return goodGpsAccuracy;
    }

    public void setGoodGpsAccuracy(Integer goodGpsAccuracy) {
        this.goodGpsAccuracy = goodGpsAccuracy;
    }

    public Integer getGpsLostTimeout() {
        return gpsLostTimeout;
    }

    public void setGpsLostTimeout(Integer gpsLostTimeout) {
        this.gpsLostTimeout = gpsLostTimeout;
    }

    public Float getMaxAverageFilterDistanceFactor() {
        return maxAverageFilterDistanceFactor;
    }

    public void setMaxAverageFilterDistanceFactor(Float maxAverageFilterDistanceFactor) {
        this.maxAverageFilterDistanceFactor = maxAverageFilterDistanceFactor;
    }

    public Integer getMaxGeoImageSize() {
        return maxGeoImageSize;
    }

    public void setMaxGeoImageSize(Integer maxGeoImageSize) {
        this.maxGeoImageSize = maxGeoImageSize;
    }

    public Integer getMaxGpsPositionAge() {
        return maxGpsPositionAge;
    }

    public void setMaxGpsPositionAge(Integer maxGpsPositionAge) {
        this.maxGpsPositionAge = maxGpsPositionAge;
    }

    public AppLiveTrackingSettings getLiveTracking() {
        return liveTracking;
    }

    public void setLiveTracking(AppLiveTrackingSettings liveTracking) {
        this.liveTracking = liveTracking;
    }

    public Integer getMaxValidGpsAccuracy() {
        return maxValidGpsAccuracy;
    }

    public void setMaxValidGpsAccuracy(Integer maxValidGpsAccuracy) {
        this.maxValidGpsAccuracy = maxValidGpsAccuracy;
    }

    public Float getSpeedFilterForInvalidAcceleration() {
        return speedFilterForInvalidAcceleration;
    }

    public void setSpeedFilterForInvalidAcceleration(Float speedFilterForInvalidAcceleration) {
        this.speedFilterForInvalidAcceleration = speedFilterForInvalidAcceleration;
    }

    public Integer getHrmDongleNoiseThreshold() {
        return hrmDongleNoiseThreshold;
    }

    public void setHrmDongleNoiseThreshold(Integer hrmDongleNoiseThreshold) {
        this.hrmDongleNoiseThreshold = hrmDongleNoiseThreshold;
    }

    public Float getFlatGradientZoneBorderHigh() {
        return flatGradientZoneBorderHigh;
    }

    public void setFlatGradientZoneBorderHigh(Float flatGradientZoneBorderHigh) {
        this.flatGradientZoneBorderHigh = flatGradientZoneBorderHigh;
    }

    public Float getFlatGradientZoneBorderLow() {
        return flatGradientZoneBorderLow;
    }

    public void setFlatGradientZoneBorderLow(Float flatGradientZoneBorderLow) {
        this.flatGradientZoneBorderLow = flatGradientZoneBorderLow;
    }

    public Integer getWeatherCacheTimeout() {
        return weatherCacheTimeout;
    }

    public void setWeatherCacheTimeout(Integer weatherCacheTimeout) {
        this.weatherCacheTimeout = weatherCacheTimeout;
    }

    public Boolean getGoodGpsModuleQuality() {
        return goodGpsModuleQuality;
    }

    public void setGoodGpsModuleQuality(Boolean goodGpsModuleQuality) {
        this.goodGpsModuleQuality = goodGpsModuleQuality;
    }

    public Boolean getShowRateDialog() {
        return showRateDialog;
    }

    public void setShowRateDialog(Boolean showRateDialog) {
        this.showRateDialog = showRateDialog;
    }

    public Float getElevationServiceCanyonThreshold() {
        return elevationServiceCanyonThreshold;
    }

    public void setElevationServiceCanyonThreshold(Float elevationServiceCanyonThreshold) {
        this.elevationServiceCanyonThreshold = elevationServiceCanyonThreshold;
    }

    public String getAppTurboPromotionCode() {
        return appTurboPromotionCode;
    }

    public void setAppTurboPromotionCode(String appTurboPromotionCode) {
        this.appTurboPromotionCode = appTurboPromotionCode;
    }

    public Integer getInvalidSpeedGuardInterval() {
        return invalidSpeedGuardInterval;
    }

    public void setInvalidSpeedGuardInterval(Integer invalidSpeedGuardInterval) {
        this.invalidSpeedGuardInterval = invalidSpeedGuardInterval;
    }

    public Boolean getTrainingPlanMobilePurchaseEnabled() {
        return trainingPlanMobilePurchaseEnabled;
    }

    public void setTrainingPlanMobilePurchaseEnabled(Boolean trainingPlanMobilePurchaseEnabled) {
        this.trainingPlanMobilePurchaseEnabled = trainingPlanMobilePurchaseEnabled;
    }

    public BackgroundSync getBackgroundSync() {
        return backgroundSync;
    }

    public void setBackgroundSync(BackgroundSync backgroundSync) {
        this.backgroundSync = backgroundSync;
    }

    public AutoPauseSettings getAutoPause() {
        return autoPause;
    }

    public void setAutoPause(AutoPauseSettings autoPause) {
        this.autoPause = autoPause;
    }

    public Integer getRnaCheckGuardInterval() {
        return rnaCheckGuardInterval;
    }

    public void setRnaCheckGuardInterval(Integer rnaCheckGuardInterval) {
        this.rnaCheckGuardInterval = rnaCheckGuardInterval;
    }

    public Boolean getEnableNewRelic() {
        return enableNewRelic;
    }

    public void setEnableNewRelic(Boolean enableNewRelic) {
        this.enableNewRelic = enableNewRelic;
    }

    /**
     * Uses an is prefix although the type is the boxed Boolean, so it can return null when unset.
     * Code that needs a primitive must check for null first.
     */
    public Boolean isUseDradatroElevationService() {
        return useDradatroElevationService;
    }

    public void setUseDradatroElevationService(Boolean useDradatroElevationService) {
        this.useDradatroElevationService = useDradatroElevationService;
    }
}
