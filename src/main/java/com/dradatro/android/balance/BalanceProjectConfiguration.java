/*
 * Supplies this app flavor's answers to the shared ProjectConfiguration queries, such as the main
 * and deep-link activity classes, the app name from resources, feature switches, tracking tokens
 * and the Gold SKU list. Most answers are fixed constants, null, zero or empty bodies. The one
 * piece of state is the tracker that init creates and getTrackingReporter hands out, so init has
 * to run before the tracker is asked for. Activity lifecycle handlers come from the base class
 * list, with one extra handler added when a feature flag is set.
 */
package com.dradatro.android.balance;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;

import at.dradatro.server.comm.resources.data.promotion.RedeemPromoCodeResponse;

import com.facebook.react.modules.storage.ReactDatabaseSupplier;
import com.dradatro.android.balance.features.deeplinks.BalanceDeepLinkingActivity;
import com.dradatro.android.balance.lite.R;
import com.dradatro.android.common.ProjectConfiguration;

import java.util.ArrayList;
import java.util.List;

import app.ui.LegacyMarker;
import app.ui.ActivityListener;
import app.ui.CalorieConstants;
import app.ui.DrawerItem;
import com.dradatro.android.balance.BalanceLifecycleHandler;
import app.ui.BalanceTracker;
import app.ui.FeatureFlags;
import app.ui.MainActivity;
import app.ui.PopupDecorator;
import app.ui.ReactManager;
import app.ui.SkuType;
import app.ui.EventTracker;

public class BalanceProjectConfiguration extends ProjectConfiguration {

    /**
     * Assigned only in init, so getTrackingReporter returns null until init has been called; each
     * init call replaces the previous instance.
     */
    private BalanceTracker trackingReporter;

    @Override
    public void init(Context context) {
        // The context argument is not used; the tracker is built without it.
        this.trackingReporter = new BalanceTracker();
    }

    @Override
    public Class<?> getMainActivityClass() {
        return MainActivity.class;
    }

    @Override
    public List<ActivityListener> getActivityLifecycleHandlers(Activity activity) {
        // The list comes from the base class and is added to in place, so it has to accept
        // additions.
        List<ActivityListener> activityLifecycleHandlers = super.getActivityLifecycleHandlers(activity);
        // FeatureFlags.enabled is read on each call, so the extra handler is attached only to
        // activities whose handlers are requested while the flag is true.
        if (FeatureFlags.enabled) {
            activityLifecycleHandlers.add(new BalanceLifecycleHandler());
        }
        return activityLifecycleHandlers;
    }

    @Override
    public void setUserId(long userId) {
    }

    @Override
    public void notifySessionChanged(Context context) {

    }

    @Override
    public boolean isSessionRunning() {
        return false;
    }

    @Override
    public void cancelNotification(Context context) {

    }

    @Override
    public void notify(Context context, boolean dismissable, Class<?> cls) {

    }

    @Override
    public String getAppname(Context context) {
        // Read from the flavor's string resource, so the result follows the resources of the given
        // context, including its locale.
        return context.getString(R.string.flavor_name);
    }

    @Override
    public boolean isPro() {
        return false;
    }

    @Override
    public boolean isAppAvailableInStore() {
        return true;
    }

    @Override
    public void validateAndSetPromoFeatures(RedeemPromoCodeResponse redeemPromoCodeResponse) {

    }

    @Override
    public void onUserLoggedOut(Context context) {
        // Base logout handling runs first, and only then is the shared React state reset for this
        // context.
        super.onUserLoggedOut(context);

        ReactManager.getInstance().reset(context);
    }

    @Override
    public int getCustomizationId() {
        return 0;
    }

    @Override
    public void openImportSessionsDialog(Activity activity) {

    }

    @Override
    public int getMaxValidGpsAccuracy() {
        return 0;
    }

    @Override
    public float getSpeedFilterForInvalidAcceleration() {
        return 0;
    }

    @Override
    public EventTracker getTrackingReporter() {
        return trackingReporter;
    }

    @Override
    public String getVoiceFeedbackVersion(String languageCode) {
        return null;
    }

    @Override
    public void userDataReceived(Activity activity) {

    }

    @Override
    public PopupDecorator getNotificationManager() {
        return null;
    }

    @Override
    public String getLocalTermsUrl() {
        return null;
    }

    @Override
    public String getProAppMarketUrl() {
        return null;
    }

    @Override
    public boolean isAppTrackingSupported() {
        return false;
    }

    @Override
    public boolean isAppSessionTrackingEnabled() {
        return true;
    }

    @Override
    public boolean isGoogleAnalyticsTrackingEnabled() {
        return true;
    }

    @Override
    public boolean isAppRedirectSupported() {
        return false;
    }

    @Override
    public String getTargetAppBranch() {
        // Fixed branch identifier that this configuration reports as the target app branch.
        return "balance";
    }

    @Override
    public String getGamificationAppBranch() {
        return null;
    }

    @Override
    public Typeface getAppTypeface() {
        return null;
    }

    @Override
    public String getAppNotificationType() {
        return null;
    }

    @Override
    public String getLicensingKey() {
        return "YOUR_LICENSING_KEY";
    }

    @Override
    public String getLeaderBoardApplicationName() {
        return null;
    }

    @Override
    public String getAdMobId() {
        return null;
    }

    @Override
    public int getLauncherIconId() {
        return 0;
    }

    @Override
    public CalorieConstants.ActivityType getDradatroAppType() {
        return null;
    }

    @Override
    public ArrayList<DrawerItem> getDrawerItems() {
        return null;
    }

    @Override
    public LegacyMarker getAppStartConfiguration() {
        return null;
    }

    @Override
    public boolean isNewRelicAvailable() {
        return true;
    }

    public boolean isHockeyCrashReportingAvailable() {
        return false;
    }

    @Override
    public List<DrawerItem> getInitialDrawerItems() {
        return null;
    }

    @Override
    public String getNewrelicApplicationToken() {
        return "YOUR_NEW_RELIC_APPLICATION_TOKEN";
    }

    @Override
    public boolean useNewLogin() {
        return true;
    }

    @Override
    public String getAdjustToken() {
        return "YOUR_ADJUST_APP_TOKEN";
    }

    @Override
    public String getAdjustEventToken(String eventName) {
        // The string literal is the receiver of equals, so a null eventName matches nothing and
        // ends up returning null instead of throwing.
        if ("AppSession".equals(eventName)) {
            return "YOUR_ADJUST_APP_SESSION_EVENT_TOKEN";
        }
        if ("CoreActivity".equals(eventName)) {
            return "YOUR_ADJUST_CORE_ACTIVITY_EVENT_TOKEN";
        }
        if ("Registration".equals(eventName)) {
            return "YOUR_ADJUST_REGISTRATION_EVENT_TOKEN";
        }
        if ("UsageInteraction".equals(eventName)) {
            return "YOUR_ADJUST_USAGE_INTERACTION_EVENT_TOKEN";
        }
        if ("InAppPurchase".equals(eventName)) {
            return "YOUR_ADJUST_IN_APP_PURCHASE_EVENT_TOKEN";
        }
        // Any other event name, including differences in letter case, gets no token, so callers
        // must handle null.
        return null;
    }

    // for custom staging
    @Override
    public String getCustomStagingGlassfishEndpoint() {
        return null;
    }

    @Override
    public String getCustomStagingHubsEndpoint() {
        return null;
    }

    @Override
    public boolean allowAppStartCloseEvents() {
        // Delegates to isCrmEnabled, so start and close events follow the CRM switch; changing one
        // answer changes both.
        return isCrmEnabled();
    }

    @Override
    public boolean isCrmEnabled() {
        return true;
    }

    @Override
    public boolean isApptimizeEnabled() {
        return false;
    }

    @Override
    public boolean isApptimizeNeededOnStartup() {
        return false;
    }

    @Override
    public Class getDeepLinkingActivityClass() {
        return BalanceDeepLinkingActivity.class;
    }

    @Override
    public String[] getAllGoldSkus() {
        // Delegates to SkuType, so the SKU list is defined in a single place.
        return SkuType.getAllGoldSkus();
    }
}
