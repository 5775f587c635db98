/*
 * Holds app-wide configuration behind one lazily created instance. Subclasses supply app-specific
 * ids, URLs, flags and behaviour, while the non-abstract methods give defaults that mostly disable
 * optional features or return null or empty values. getInstance obtains the concrete object from
 * the application and runs its init before handing it out. The class also assembles the app-level
 * and per-activity listener lists passed to a lifecycle dispatcher through getLifecycleProvider.
 * It turns the user profile response into purchase state, promotion and product features, and
 * queued in-app messages, and logout resets purchase state and messages.
 */
package com.dradatro.android.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import at.dradatro.server.comm.resources.data.notifications.Notification;
import at.dradatro.server.comm.resources.data.promotion.ProductSettings;
import at.dradatro.server.comm.resources.data.promotion.RedeemPromoCodeResponse;
import at.dradatro.server.comm.resources.data.user.MeResponse;

import com.dradatro.android.common.sharing.SharingService;
import com.dradatro.android.common.util.DradatroBaseApplication;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.ui.ActivityInterceptor;
import app.ui.ActivityLifecycleDispatcher;
import app.ui.ActivityLifecycleListener;
import app.ui.ActivityListener;
import app.ui.AppLifecycleTracker;
import app.ui.CalorieConstants;
import app.ui.DrawerItem;
import app.ui.EventTracker;
import app.ui.ExperimentHelper;
import app.ui.LegacyMarker;
import app.ui.LoginPlaceholder;
import app.ui.MessageManager;
import app.ui.MessageRegistry;
import app.ui.NetworkManager;
import app.ui.PopupDecorator;
import app.ui.PurchaseUtils;
import com.dradatro.android.balance.lite.R;
import app.ui.RtRemoteSettings;
import app.ui.SsoLifecycleCallbacks;
import app.ui.AdjustTracker;

import org.greenrobot.eventbus.EventBus;

public abstract class ProjectConfiguration {
    public static final int NO_CUSTOMIZATION = -1;
    /**
     * Both statics are volatile and are written only inside getInstance under the class lock, with
     * instance written before initialized. A thread that reads initialized as true therefore also
     * sees the fully set instance.
     */
    private static volatile ProjectConfiguration instance;
    private static volatile boolean initialized;
    /**
     * Null until setCustomizationToken is called; the getter is final, so subclasses cannot change
     * how the token is read.
     */
    private String customizationToken;
    /**
     * Private and never reassigned in this class, so isValidLicense returns true unless a subclass
     * overrides that getter.
     */
    private boolean isValidLicense = true;

    protected ProjectConfiguration() {
    }

    /**
     * Called by getInstance with the application as its Context, at most once, before initialized
     * is set. Subclasses load their settings here before any caller receives the instance.
     */
    protected abstract void init(Context context);

    public abstract String getAdMobId();

    public abstract CalorieConstants.ActivityType getDradatroAppType();

    public abstract String getProAppMarketUrl();

    @Deprecated
    public abstract int getLauncherIconId();

    public abstract ArrayList<DrawerItem> getDrawerItems();

    public abstract List<DrawerItem> getInitialDrawerItems();

    public abstract String getLocalTermsUrl();

    public abstract String getNewrelicApplicationToken();

    public abstract String getLicensingKey();

    public abstract boolean isPro();

    @Deprecated
    public abstract Class<?> getMainActivityClass();

    public abstract void notify(Context context, boolean ongoing, Class<?> activityClass);

    public abstract void cancelNotification(Context context);

    public abstract boolean isSessionRunning();

    public ActivityInterceptor getActivityInterceptor() {
        return new ActivityInterceptor();
    }

    /**
     * Builds a new list on every call. AdjustTracker is a shared singleton, while the
     * AppLifecycleTracker is a fresh object each time; an override that drops super loses both.
     */
    public List<ActivityListener> getAppLifecycleHandlers() {
        List<ActivityListener> listeners = new ArrayList<>();
        listeners.add(AdjustTracker.getInstance());
        listeners.add(new AppLifecycleTracker());
        return listeners;
    }

    /**
     * Order is interceptor, SsoLifecycleCallbacks, then the start/close listener. That last
     * listener is added only when allowAppStartCloseEvents returns true, and the default returns
     * false.
     */
    public List<ActivityListener> getActivityLifecycleHandlers(Activity activity) {
        List<ActivityListener> listeners = new ArrayList<>();
        listeners.add(getActivityInterceptor());
        listeners.add(new SsoLifecycleCallbacks());
        if (allowAppStartCloseEvents()) {
            listeners.add(new ActivityLifecycleListener());
        }
        return listeners;
    }

    /**
     * The returned provider calls back into this object on each request. Overrides of the two
     * handler methods therefore take effect, and every call yields freshly built lists.
     */
    public ActivityLifecycleDispatcher.ActivityListenerProvider getLifecycleProvider() {
        return new ActivityLifecycleDispatcher.ActivityListenerProvider() {
            @Override
            public List<ActivityListener> getListeners() {
                return ProjectConfiguration.this.getAppLifecycleHandlers();
            }

            @Override
            public List<ActivityListener> getActivityListeners(Activity activity) {
                return ProjectConfiguration.this.getActivityLifecycleHandlers(activity);
            }
        };
    }

    public boolean allowAppStartCloseEvents() {
        return false;
    }

    public abstract boolean isAppAvailableInStore();

    public abstract boolean isAppRedirectSupported();

    @Deprecated
    public boolean useNewLogin() {
        return false;
    }

    public boolean isValidLicense() {
        return this.isValidLicense;
    }

    @Deprecated
    public abstract boolean isNewRelicAvailable();

    public final boolean isNewRelicEnabled() {
        // Short-circuits, so the remote setting is read only when the subclass reports NewRelic as
        // available; both conditions must hold.
        return isNewRelicAvailable() && RtRemoteSettings.getRemoteSettings().enableNewRelic.get().booleanValue();
    }

    @Deprecated
    public boolean isDocomoSupported(Context context) {
        return false;
    }

    public abstract String getAppNotificationType();

    @Deprecated
    public boolean isPushWooshEnabled() {
        return false;
    }

    public abstract boolean isAppTrackingSupported();

    public abstract EventTracker getTrackingReporter();

    public abstract int getMaxValidGpsAccuracy();

    public abstract float getSpeedFilterForInvalidAcceleration();

    public boolean isLocalNotificationsEnabled() {
        return true;
    }

    public boolean isJawboneEnabled() {
        return false;
    }

    public boolean isGoogleAnalyticsTrackingEnabled() {
        return false;
    }

    public boolean isFirebaseAnalyticsEnabled() {
        return false;
    }

    public abstract PopupDecorator getNotificationManager();

    public abstract Typeface getAppTypeface();

    public abstract void userDataReceived(Activity activity);

    public abstract void notifySessionChanged(Context context);

    public abstract void openImportSessionsDialog(Activity activity);

    @NonNull
    public static <T extends ProjectConfiguration> T getInstance() {
        // The outer check skips locking once init has finished. The inner check under the class
        // lock keeps two threads from fetching the instance and running init twice.
        if (!initialized) {
            synchronized (ProjectConfiguration.class) {
                if (instance == null) {
                    // The concrete subclass comes from the application. initialized is set last,
                    // after init has returned.
                    DradatroBaseApplication app = DradatroBaseApplication.getInstance();
                    instance = app.getProjectConfiguration();
                    instance.init(app);
                    initialized = true;
                }
            }
        }
        // The cast to T is unchecked. If the configured instance is a different subclass from the
        // one the caller assigns it to, a ClassCastException is thrown at the caller's assignment.
        return (T) instance;
    }

    public boolean isLaterRegistrationAllowed(Context context) {
        return true;
    }

    public void setCustomizationToken(String customizationToken) {
        this.customizationToken = customizationToken;
    }

    public final String getCustomizationToken() {
        return this.customizationToken;
    }

    public boolean isOnboardingEnabled() {
        return true;
    }

    public abstract int getCustomizationId();

    public abstract String getGamificationAppBranch();

    public abstract String getTargetAppBranch();

    public abstract String getAppname(Context context);

    @Deprecated
    public abstract LegacyMarker getAppStartConfiguration();

    public abstract String getLeaderBoardApplicationName();

    public boolean isScreenshotMode() {
        return false;
    }

    public boolean isTamperDetectionEnabled() {
        return false;
    }

    public boolean isApptimizeEnabled() {
        return false;
    }

    public boolean isAdjustAcquisitionSourceTrackingEnabled() {
        return true;
    }

    public @Nullable String getAdjustEventToken(@Nullable String eventName) {
        return null;
    }

    public boolean isApptimizeNeededOnStartup() {
        return false;
    }

    public int getApptimizeUpdateMetadataTimeoutMs() {
        return 0;
    }

    public boolean isCrmEnabled() {
        return false;
    }

    public String getAdjustToken() {
        return "";
    }

    public String getAdjustAppPreInstalledToken() {
        return "";
    }

    public String getTwitterAuthSecret() {
        return "TWITTER_AUTH_SECRET_PLACEHOLDER";
    }

    public String getTwitterAuthConsumerKey() {
        return "TWITTER_CONSUMER_KEY_PLACEHOLDER";
    }

    public void updateUi(Context context) {
        // Posted as a sticky event, so EventBus keeps the latest one and also delivers it to
        // subscribers that register after the post.
        EventBus.getDefault().postSticky(new LoginPlaceholder());
    }

    public void restoreUserIdAndLoginType() {
    }

    public void restoreSyncTimestamps() {
    }

    public abstract void setUserId(long userId);

    public Class getDeepLinkingActivityClass() {
        return null;
    }

    public String getLoginClientId() {
        // Both credentials come from flavor string resources through the application instance, so
        // no Context argument is needed, unlike getGlobalApplicationId.
        return DradatroBaseApplication.getInstance().getString(R.string.flavor_login_client_id);
    }

    public String getClientSecret() {
        return DradatroBaseApplication.getInstance().getString(R.string.flavor_secret);
    }

    /**
     * Final, so every flavor resolves the global id only from R.string.flavor_global_app_id on the
     * given context.
     */
    public final String getGlobalApplicationId(Context context) {
        return context.getString(R.string.flavor_global_app_id);
    }

    public boolean isCrossSellingAllowed() {
        return true;
    }

    public String getCrmDefaultPreviousAppVersion() {
        return "1.0";
    }

    public abstract String getVoiceFeedbackVersion(String language);

    public boolean checkAndValidateSpecialPromo(String code) {
        return false;
    }

    public Class<?> getSettingsActivityClass() {
        return null;
    }

    public void onUserLoggedOut(Context context) {
        // Resets purchase gold state, then clears the message manager. Subclasses that override
        // this lose both resets unless they call super.
        PurchaseUtils.resetGoldState(context);
        MessageManager.getInstance().reset();
    }

    public boolean useDefaultPremiumYearlyPrice() {
        return true;
    }

    public boolean useTrialPremiumYearlyPrice() {
        return false;
    }

    public String getGoldSkuMonthly() {
        return null;
    }

    public String getGoldSkuYearly() {
        return null;
    }

    /**
     * The single-SKU getters return null, but this returns an empty array, so callers can loop
     * over it without a null check.
     */
    public String[] getAllGoldSkus() {
        return new String[0];
    }

    public boolean isAppSessionTrackingEnabled() {
        return false;
    }

    public void getLinkShareUrl(SharingService.UrlCallback urlCallback, String shareType, String shareId) {
        // The default answers synchronously with an empty string, so the callback runs before this
        // method returns.
        urlCallback.onTextReceived("");
    }

    public @Nullable String getCustomStagingGlassfishEndpoint() {
        return null;
    }

    public @Nullable String getCustomStagingHubsEndpoint() {
        return null;
    }

    public @Nullable String getCustomStagingWebPortal() {
        return null;
    }

    public Set<String> getPushWooshWhiteListedScreenNames() {
        return null;
    }

    @Deprecated
    public void clearCookies() {
        // Only the default handler's store is cleared, and only when it is a
        // java.net.CookieManager; NetworkManager's cookies are cleared in every case.
        CookieHandler manager = CookieHandler.getDefault();
        if (manager instanceof CookieManager) {
            ((CookieManager) manager).getCookieStore().removeAll();
        }
        NetworkManager.clearAllCookies();
    }

    public void handleUsersMeResponse(MeResponse meResponse) {
        // Purchase state is updated from the response before promotions and products are applied.
        PurchaseUtils.updateFromMe(meResponse, DradatroBaseApplication.getInstance());
        RedeemPromoCodeResponse promotion = meResponse.getPromotion();
        // When a promotion is present, its features are applied first, and then its welcome title
        // and message are queued as a text message.
        if (promotion != null) {
            validateAndSetPromoFeatures(promotion);
            MessageManager.getInstance().addTextMessage(promotion.getWelcomeTitle(), promotion.getWelcomeMessage());
        }
        // Called even when getProducts returns null; the default implementation ignores its
        // argument.
        validateAndSetProductFeatures(meResponse.getProducts());
        List<Notification> notifications = meResponse.getNotifications();
        if (notifications != null) {
            for (Notification notification : notifications) {
                // Calling equals on the constant sends notifications with a null type to the else
                // branch. Only "text/html" notifications become URL messages, after their URL
                // passes through processMobileUrl. Every other notification becomes a detailed
                // message, with an image fetched from its image URL before it is queued.
                if ("text/html".equals(notification.getNotificationType())) {
                    String url = ExperimentHelper.processMobileUrl(DradatroBaseApplication.getInstance(), notification.getNotificationUrl());
                    MessageManager.getInstance().addUrlMessage(notification.getNotificationTitle(), url);
                } else {
                    Drawable drawable = ExperimentHelper.downloadDrawable(notification.getNotificationImageUrl());
                    MessageManager.getInstance().addDetailedMessage(DradatroBaseApplication.getInstance(), notification.getNotificationTitle(), notification.getNotificationText(), notification.getActionLinkName(), notification.getActionLink(), drawable);
                }
            }
        }
    }

    public void validateAndSetProductFeatures(ProductSettings productSettings) {
    }

    public abstract void validateAndSetPromoFeatures(RedeemPromoCodeResponse redeemPromoCodeResponse);

    public MessageRegistry getPermissionHelper() {
        return MessageRegistry.getInstance();
    }
}
