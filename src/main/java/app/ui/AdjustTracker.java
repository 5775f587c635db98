/*
 * Sends tracking events to the Adjust SDK and decides when an "AppSession" event is due. The
 * activity lifecycle callbacks, which only run when session tracking is enabled in the project
 * configuration, count created and started activities and record when the app was left.
 * setCurrentScreen then asks shouldTrackSession, which weighs those counts, the pause time, the
 * logged-out flag and the user id of the last session. Every event passes through sendEvent, which
 * looks up a token per event name, attaches callback parameters from an EventData snapshot, and
 * reports to an optional TrackingListener. initialize must run first; until then the track helpers
 * only log and return.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.telephony.TelephonyManager;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.OnAttributionChangedListener;
import com.adjust.sdk.OnDeeplinkResponseListener;
import com.dradatro.android.common.ProjectConfiguration;

import java.util.HashMap;
import java.util.Map;

public class AdjustTracker implements ActivityListener {
    /**
     * Created lazily by getInstance; the track helpers send through this shared instance.
     */
    private static AdjustTracker instance;
    /**
     * Application context stored by initialize; it stays null until then, and the track helpers
     * check it before building EventData.
     */
    private Context context;
    private TrackingListener trackingListener;
    /**
     * Rewritten after every event from that event's pro state, so the next event carries the
     * previous event's state as its payment flag.
     */
    private int payingFlag = -1; //-1 not set, 0 free, 1 paid
    /**
     * Set by onStop when the last started activity stops with the orientation unchanged; cleared
     * once a session decision consumes it or onDestroy resets state.
     */
    private boolean appPaused = false;
    /**
     * Time at which the app was left while a session was active; -1 means none. shouldTrackSession
     * measures the five-minute gap from here.
     */
    private long pausedAtMillis = -1;
    /**
     * Last known orientation. An onStop with a different orientation counts as a rotation, not as
     * leaving the app.
     */
    private int orientation = Configuration.ORIENTATION_PORTRAIT;
    /**
     * When true, the next check on a main screen consumes it and returns false.
     */
    private boolean skipNextSession = false;
    /**
     * Allows at most one CoreActivity per session; reset each time a new AppSession is tracked.
     */
    private boolean coreActivityTracked;
    /**
     * True while a session counts as running; it blocks a new AppSession unless the app was paused
     * long enough.
     */
    private boolean appSessionActive;
    private String currentScreen;
    /**
     * Seeded from the stored login state. While true, the uidt parameter is left off events, and
     * the next main-screen check forces a session.
     */
    private boolean loggedOut;
    /**
     * User id recorded at the last AppSession; a different current id forces a new session.
     */
    private String lastAdjustId;
    private boolean sessionOpen;
    /**
     * Started minus stopped activities, so a value above 1 means several screens are still on the
     * back stack.
     */
    private int activityCount;
    /**
     * Created minus destroyed activities; onDestroy resets session state only when this reaches 0
     * after a pause.
     */
    private int createdCount;
    /**
     * While true and a session is open, shouldTrackSession refuses a new session.
     */
    private boolean activityRunning;
    /**
     * Set when a session was due while one was still open and the app had been paused;
     * trackCoreActivity then sends AppSession just before CoreActivity.
     */
    private boolean pendingNewSession;

    /**
     * Loads the stored user id and login state, so the first session check can detect a user
     * change or a return after logout.
     */
    public AdjustTracker() {
        UserPreferences prefs = UserPreferences.getInstance();
        lastAdjustId = prefs.uidt.get();
        loggedOut = !prefs.isLoggedInUser();
    }

    public static AdjustTracker getInstance() {
        if (instance == null) {
            instance = new AdjustTracker();
        }
        return instance;
    }

    /**
     * Takes a snapshot of user, device, app version and the stored UTM properties at call time;
     * later property changes do not alter an EventData already built. Platform is always set to 1.
     */
    public static EventData buildEventData(Context context) {
        UserPreferences userPreferences = UserPreferences.getInstance();

        EventData eventData = new EventData();
        eventData.setPlatform(1);
        eventData.setUserId(userPreferences.uidt.get());
        eventData.setTimezoneOffset();
        eventData.setAppVersion(AppVersion2.getInstance(context).name);
        eventData.setPro(ProjectConfiguration.getInstance().isPro());
        eventData.setDeviceName(Build.MODEL);
        eventData.setDeviceCategory(getDeviceType(context));

        eventData.setUtmCampaign(UserPropertyKeys.cameraProperty.get());
        eventData.setUtmSource(UserPropertyKeys.sourceProperty.get());
        eventData.setUtmMedium(UserPropertyKeys.mediumProperty.get());
        eventData.setUtmContent(UserPropertyKeys.connectionProperty.get());
        eventData.setUtmTerm(UserPropertyKeys.terminalProperty.get());
        eventData.setUtmTimestamp(UserPropertyKeys.attributionTimestampProperty.get());
        eventData.setProductType(UserPropertyKeys.premiumTriggerProperty.get());
        eventData.setExperiment(UserPropertyKeys.enrolledExperimentsProperty.get());

        return eventData;
    }

    /**
     * The checks run in order and the first match wins: 9 when Build.MODEL contains "sdk" or
     * "Emulator", 4 when the smartwatch property is set, 2 for a tablet, 1 when the phone type is
     * not PHONE_TYPE_NONE, otherwise 0. A tablet with a cellular radio therefore gets 2, because
     * the tablet check comes first.
     */
    private static int getDeviceType(Context context) {
        if ((Build.MODEL.contains("sdk")) || (Build.MODEL.contains("Emulator"))) {
            return 9;
        }
        if (UserPropertyKeys.smartwatchConnectedProperty.get()) {
            return 4;
        }
        if(DeviceInfo.isTablet(context))
        {
            return 2;
        }
        TelephonyManager tManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        if (tManager.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE) {
            return 1;
        }
        return 0;
    }

    /**
     * All six lifecycle hooks forward only when session tracking is enabled; when it is off, the
     * counters, the pause state and Adjust's resume and pause calls are all left untouched.
     */
    @Override
    public void onCreate2(Activity activity) {
        if (ProjectConfiguration.getInstance().isAppSessionTrackingEnabled()) {
            onCreate();
        }
    }

    @Override
    public void onStart2(Activity activity) {
        if (ProjectConfiguration.getInstance().isAppSessionTrackingEnabled()) {
            onStart();
        }
    }

    @Override
    public void onResume(Activity activity) {
        if (ProjectConfiguration.getInstance().isAppSessionTrackingEnabled()) {
            onResume();
        }
    }

    @Override
    public void onPause(Activity activity) {
        if (ProjectConfiguration.getInstance().isAppSessionTrackingEnabled()) {
            onPause();
        }
    }

    @Override
    public void onStop2(Activity activity) {
        if (ProjectConfiguration.getInstance().isAppSessionTrackingEnabled()) {
            onStop();
        }
    }

    @Override
    public void onDestroy2(Activity activity) {
        if (ProjectConfiguration.getInstance().isAppSessionTrackingEnabled()) {
            onDestroy();
        }
    }

    /**
     * Keeps the application context rather than a caller's activity. Sandbox mode selects the
     * sandbox environment with verbose logging. Every option, including the default tracker for
     * preinstalled apps, is set before the config is handed to Adjust.onCreate.
     */
    public void initialize(Context context, boolean isSandbox, @Nullable OnDeeplinkResponseListener deeplinkListener, @NonNull OnAttributionChangedListener attributionListener) {
        this.context = context.getApplicationContext();
        String environment = isSandbox ? AdjustConfig.ENVIRONMENT_SANDBOX : AdjustConfig.ENVIRONMENT_PRODUCTION;

        ProjectConfiguration projectConfiguration = ProjectConfiguration.getInstance();
        String applicationToken = projectConfiguration.getAdjustToken();
        AdjustConfig config = new AdjustConfig(this.context, applicationToken, environment);

        config.setSendInBackground(true);
        if (isSandbox) {
            config.setLogLevel(LogLevel.VERBOSE);
        }

        config.setOnDeeplinkResponseListener(deeplinkListener);
        config.setOnAttributionChangedListener(attributionListener);

        if (CommonUtils.isAppPreinstalled(context)) {
            config.setDefaultTracker(projectConfiguration.getAdjustAppPreInstalledToken());
        }

        Adjust.onCreate(config);
    }

    /**
     * Sends the event with the standard parameters only and no extra callback.
     */
    public void track(String event, EventData eventData) {
        sendEvent(event, eventData, null);
    }

    /**
     * The listener adds name, type and params to the event after the standard parameters and
     * before the validity check.
     */
    public void trackUsageInteraction(String name, String type, Map<String, String> params, EventData eventData) {
        sendEvent("UsageInteraction", eventData, new UsageInteractionListener(this, name, type, params));
    }

    /**
     * params is a raw Map and each entry is cast to String entries. A null or empty map adds only
     * the name and type, and each parameter is reported to the listener under the
     * "UsageInteraction" event name.
     */
    void addUsageInteractionParameters(String name, String type, Map params, AdjustEvent adjustEvent) {
        addCallbackParameter(adjustEvent, "UsageInteraction", "usage_interaction_name", name);
        addCallbackParameter(adjustEvent, "UsageInteraction", "usage_interaction_type", type);

        if (params != null && !params.isEmpty()) {
            for (Object o : params.entrySet()) {
                Map.Entry<String, String> param = (Map.Entry) o;
                addCallbackParameter(adjustEvent, "UsageInteraction", param.getKey(), param.getValue());
            }
        }
    }

    /**
     * A null eventData is only logged; the event is still sent, but without callback parameters.
     * The session and CoreActivity flags change before the token lookup, so they are updated even
     * for names that have no token.
     */
    public void sendEvent(String adjustEventName, EventData eventData, @Nullable EventCallback callback) {
        if (eventData == null) {
            LogFacade.d("AdjustTracker", "no custom data field");
        }

        if ((eventData != null) && (payingFlag == -1)) {
            eventData.setPaymentFlag(null);
            payingFlag = eventData.getPaymentFlag() != null ? (eventData.getPaymentFlag() ? 1 : 0) : -1;
        } else if (eventData != null){
            eventData.setPaymentFlag(payingFlag == 1);
        }
        // A second CoreActivity in the same session is dropped here, before any parameters are
        // built.
        if ("CoreActivity".equals(adjustEventName) && coreActivityTracked) {
            return;
        }

        if ("CoreActivity".equals(adjustEventName) && !coreActivityTracked) {
            coreActivityTracked = true;
        }

        // Any AppSession clears the pause time, marks the session active and records the current
        // user id, which shouldTrackSession compares against later.
        if ("AppSession".equals(adjustEventName)) {
            pausedAtMillis = -1;
            appSessionActive = true;
            lastAdjustId = UserPreferences.getInstance().uidt.get();
        }

        LogFacade.d("AdjustTracker", "Tracked " + adjustEventName);

        ProjectConfiguration projectConfiguration = ProjectConfiguration.getInstance();

        String eventToken = projectConfiguration.getAdjustEventToken(adjustEventName);

        // Event names without a configured token never reach Adjust, but the payment flag below is
        // still updated.
        if (eventToken != null) {
            AdjustEvent adjustEvent = addEventParameters(adjustEventName, eventData, new AdjustEvent(eventToken));

            // Revenue is taken from the value and currency fields, and only for purchases.
            if ("InAppPurchase".equals(adjustEventName)) {
                adjustEvent.setRevenue(eventData.value, eventData.currency);
            }

            // The callback runs after the standard parameters, so it can add more before the
            // validity check.
            if (callback != null) {
                callback.onEventReady(adjustEvent);
            }

            // Invalid events are skipped without a log. If trackEvent throws, the exception is
            // logged and the listener is not told that the event was tracked.
            if (adjustEvent.isValid()) {
                try {
                    Adjust.trackEvent(adjustEvent);
                    if (trackingListener != null) {
                        trackingListener.onEventTracked(adjustEventName, eventData);
                    }
                } catch (Exception e) {
                    LogFacade.e("AdjustTracker", "Adjust-Tracking exception " + e.getMessage());
                }
            }
        }

        // Updating after the send makes payingFlag describe this event, which the next call to
        // sendEvent then applies.
        if (eventData != null) {
            payingFlag = eventData.isPro() ? 1 : 0;
        }
    }

    /**
     * subscriptionId may be null, in which case the "sid" parameter is omitted.
     */
    public void trackInAppPurchase(String purchaseId, String currency, double value, @Nullable String subscriptionId) {
        if (context == null) {
            LogFacade.e("AdjustTracker", "AdjustTracker not initialized");
            return;
        }
        EventData eventData = AdjustTracker.buildEventData(context);

        eventData.setPurchaseId(purchaseId);
        eventData.setCurrency(currency);
        eventData.setValue(value);
        eventData.setSubscriptionId(subscriptionId);

        getInstance().track("InAppPurchase", eventData);
    }

    /**
     * The purchase id and subscription id are added only when non-null, unlike InAppPurchase,
     * which always sends "iap".
     */
    public void trackTrialStarted(String purchaseId, String currency, double value, String subscriptionId) {
        if (context == null) {
            LogFacade.e("AdjustTracker", "AdjustTracker not initialized");
            return;
        }
        EventData eventData = AdjustTracker.buildEventData(context);

        eventData.setPurchaseId(purchaseId);
        eventData.setCurrency(currency);
        eventData.setValue(value);
        eventData.setSubscriptionId(subscriptionId);

        getInstance().track("TrialStarted", eventData);
    }

    /**
     * A minDuration of -1 disables the length check. For example, duration 30000 with minDuration
     * 60000 tracks nothing, while 60000 and above tracks. Any pending AppSession is sent first, so
     * the CoreActivity counts toward the new session.
     */
    public void trackCoreActivity(long duration, long minDuration) {
        if (context == null) {
            LogFacade.e("AdjustTracker", "AdjustTracker not initialized");
            return;
        }
        // Clearing this lets a later main-screen check open a session even while sessionOpen is
        // set.
        activityRunning = false;
        if (pendingNewSession) {
            //Track new Session before CoreActivity
            this.track("AppSession", AdjustTracker.buildEventData(context));
            pendingNewSession = false;
            appSessionActive = true;
            // Ensures the CoreActivity below belongs to the session just opened.
            coreActivityTracked = false;
        }
        if (!coreActivityTracked) {
            if (duration >= minDuration || minDuration == -1) {
                this.track("CoreActivity", AdjustTracker.buildEventData(context));
                coreActivityTracked = true;
            } else {
                LogFacade.d("AdjustTracker", "No CoreActivity tracked: Activity too short");
            }
        } else {
            LogFacade.d("AdjustTracker", "No CoreActivity tracked: Session has already a CoreActivity");
        }
    }

    public void trackRegistration() {
        // Cleared before the init check, so later events include uidt even if this call sends
        // nothing.
        this.loggedOut = false;
        if (context == null) {
            LogFacade.e("AdjustTracker", "AdjustTracker not initialized");
            return;
        }
        this.track("Registration", AdjustTracker.buildEventData(context));
    }

    /**
     * Requires initialize; otherwise it only logs and returns.
     */
    public void trackPurchaseAttempt() {
        if (context == null) {
            LogFacade.e("AdjustTracker", "AdjustTracker not initialized");
            return;
        }
        this.track("PurchaseAttempt", AdjustTracker.buildEventData(context));
    }

    /**
     * Requires initialize; otherwise it only logs and returns.
     */
    public void trackPaywallView() {
        if (context == null) {
            LogFacade.e("AdjustTracker", "AdjustTracker not initialized");
            return;
        }
        this.track("PaywallView", AdjustTracker.buildEventData(context));
    }

    /**
     * Forwards straight to Adjust with no session bookkeeping; the gated lifecycle hook is what
     * calls it.
     */
    public void onResume() {
        Adjust.onResume();
    }

    public void onPause() {
        Adjust.onPause();
    }

    /**
     * Paired with onDestroy; the balance tells whether any activity is still alive.
     */
    public void onCreate() {
        createdCount++;
    }

    public void onStart() {
        activityCount++;
        LogFacade.d("AdjustTracker", "App started, activityCount: " + activityCount);
    }

    /**
     * Example: a single activity stops with the same orientation, so the count drops to 0, the app
     * is marked paused and, if a session was active, the time is saved. A rotation still
     * decrements the count but only records the new orientation.
     */
    public void onStop() {
        activityCount--;

        // Reads context, so this relies on initialize having run.
        int currentOrientation = context.getResources().getConfiguration().orientation;
        LogFacade.d("AdjustTracker", "Orientation: " + currentOrientation);

        if (orientation == currentOrientation) {
            if (activityCount <= 0) {
                if (appSessionActive) {
                    pausedAtMillis = System.currentTimeMillis();
                }
                appPaused = true;
                LogFacade.d("AdjustTracker", "App paused, activityCount: " + activityCount);
            } else {
                appPaused = false;
                LogFacade.d("AdjustTracker", "App not paused, activityCount: " + activityCount);
            }
        } else {
            LogFacade.d("AdjustTracker", "App not paused: Orientation changed");
            orientation = currentOrientation;
        }
    }

    /**
     * When the last created activity is destroyed after a pause, all session state is reset. The
     * next main-screen check then finds no active session and returns true if the user id is
     * unchanged. A positive activityCount at that point is logged as an error.
     */
    public void onDestroy() {
        createdCount--;

        if (appPaused && (createdCount <= 0)) {
            if (activityCount > 0) {
                LogFacade.e("AdjustTracker", "App killed, activitycount: " + activityCount);
            } else {
                LogFacade.d("AdjustTracker", "App killed");
            }

            pausedAtMillis = -1;

            appSessionActive = false;
            sessionOpen = false;
            activityRunning = false;
            skipNextSession = false;
            currentScreen = "";
            appPaused = false;
        }
    }

    /**
     * Ends the current session. Passing true also drops uidt from events and makes the next
     * main-screen check track a session.
     */
    public void setLoggedOut(boolean loggedOut) {
        this.loggedOut = loggedOut;
        appSessionActive = false;
        LogFacade.d("AdjustTracker", "User logged out: " + loggedOut);
    }

    /**
     * Each screen change may start a session. A tracked session resets coreActivityTracked so that
     * one CoreActivity can follow.
     */
    public void setCurrentScreen(String currentScreen) {
        this.currentScreen = currentScreen;
        LogFacade.d("AdjustTracker", "Current screen: " + currentScreen);

        if (shouldTrackSession()) {
            this.track("AppSession", AdjustTracker.buildEventData(context));
            coreActivityTracked = false;
        }
    }

    /**
     * Never updates the premium trigger, because trackPremiumTrigger is false.
     */
    public void handleDeeplink(String deeplink, boolean ignoreReferral) {
        applyUtmParameters(deeplink, ignoreReferral, false);
    }

    /**
     * Returns early for null input, and when the referral-only setting is on unless ignoreReferral
     * is set. The five UTM properties are overwritten only if the link contains "utm". For
     * example, the query utm_source=mail&utm_campaign=spring stores source "mail" and campaign
     * "spring", and medium, content and term become "not_set".
     */
    public void applyUtmParameters(String deeplink, boolean ignoreReferral, boolean trackPremiumTrigger) {

        if (deeplink == null) {
            return;
        }

        if (AppSettingsHolder.getSettings().referralOnly.get() && !ignoreReferral) {
            return;
        }

        if (deeplink.contains("utm")) {
            Map<String, String> queryStringMap = parseQueryString(deeplink);

            if (queryStringMap.containsKey("utm_source")) {
                UserPropertyKeys.sourceProperty.set(queryStringMap.get("utm_source"));
            } else if (ignoreReferral) {
                UserPropertyKeys.sourceProperty.set("referral");
            } else {
                UserPropertyKeys.sourceProperty.set("not_set");
            }
            if (queryStringMap.containsKey("utm_campaign")) {
                UserPropertyKeys.cameraProperty.set(queryStringMap.get("utm_campaign"));
            } else {
                UserPropertyKeys.cameraProperty.set("not_set");
            }
            if (queryStringMap.containsKey("utm_medium")) {
                UserPropertyKeys.mediumProperty.set(queryStringMap.get("utm_medium"));
            } else if (ignoreReferral) {
                UserPropertyKeys.mediumProperty.set("unknown");
            } else {
                UserPropertyKeys.mediumProperty.set("not_set");
            }
            if (queryStringMap.containsKey("utm_content")) {
                UserPropertyKeys.connectionProperty.set(queryStringMap.get("utm_content"));
            } else {
                UserPropertyKeys.connectionProperty.set("not_set");
            }
            if (queryStringMap.containsKey("utm_term")) {
                UserPropertyKeys.terminalProperty.set(queryStringMap.get("utm_term"));
            } else {
                UserPropertyKeys.terminalProperty.set("not_set");
            }
            // The attribution time is stored in whole seconds since the epoch.
            UserPropertyKeys.attributionTimestampProperty.set(String.valueOf(System.currentTimeMillis() / 1000));
        }

        // Joins the stored campaign, source, medium, content and term with '|', for example
        // "spring|mail|not_set|not_set|not_set". When the link had no "utm", the values from
        // earlier links are used.
        if (ignoreReferral && trackPremiumTrigger) {
            UserPropertyKeys.premiumTriggerProperty.set((String) UserPropertyKeys.cameraProperty.get() + "|" + ((String) UserPropertyKeys.sourceProperty.get()) + "|" + ((String) UserPropertyKeys.mediumProperty.get()) + "|" + ((String) UserPropertyKeys.connectionProperty.get()) + "|" + ((String) UserPropertyKeys.terminalProperty.get()));
        }
    }

    /**
     * Returns the same event it was given, after adding parameters. Null eventData adds nothing.
     * "php" is added only when the payment flag is known, and "ptr" only for purchase ids
     * containing "gold".
     */
    private AdjustEvent addEventParameters(String adjustEventName, EventData eventData, AdjustEvent adjustEvent) {
        if (eventData != null) {
            addCallbackParameter(adjustEvent, adjustEventName, "cv", eventData.getClientVersion());
            if (!loggedOut) {
                addCallbackParameter(adjustEvent, adjustEventName, "uidt", eventData.getUserId());
            }
            addCallbackParameter(adjustEvent, adjustEventName, "tzo", eventData.getTimezoneOffset());
            addCallbackParameter(adjustEvent, adjustEventName, "appv", eventData.getAppVersion());
            addCallbackParameter(adjustEvent, adjustEventName, "chp", String.valueOf(eventData.isPro()));
            if (eventData.getPaymentFlag() != null) {
                addCallbackParameter(adjustEvent, adjustEventName, "php", String.valueOf(eventData.getPaymentFlag()));
            }
            addCallbackParameter(adjustEvent, adjustEventName, "dna", eventData.getDeviceName());
            addCallbackParameter(adjustEvent, adjustEventName, "dcid", String.valueOf(eventData.getDeviceCategory()));

            if ("InAppPurchase".equals(adjustEventName)) {
                addCallbackParameter(adjustEvent, adjustEventName, "iap", eventData.getPurchaseId());
                if (eventData.getPurchaseId().contains("gold")){
                    addCallbackParameter(adjustEvent, adjustEventName, "ptr", eventData.getProductType());
                }
                if (eventData.getSubscriptionId() != null) {
                    addCallbackParameter(adjustEvent, adjustEventName, "sid", eventData.getSubscriptionId());
                }
            } else if ("TrialStarted".equals(adjustEventName)) {
                if (eventData.getPurchaseId() != null) {
                    addCallbackParameter(adjustEvent, adjustEventName, "iap", eventData.getPurchaseId());
                }
                if (eventData.getSubscriptionId() != null) {
                    addCallbackParameter(adjustEvent, adjustEventName, "sid", eventData.getSubscriptionId());
                }
            }

            addCallbackParameter(adjustEvent, adjustEventName, "ucam", eventData.getUtmCampaign());
            addCallbackParameter(adjustEvent, adjustEventName, "usrc", eventData.getUtmSource());
            addCallbackParameter(adjustEvent, adjustEventName, "umed", eventData.getUtmMedium());
            addCallbackParameter(adjustEvent, adjustEventName, "ucon", eventData.getUtmContent());
            addCallbackParameter(adjustEvent, adjustEventName, "uter", eventData.getUtmTerm());
            addCallbackParameter(adjustEvent, adjustEventName, "uatt_ts", eventData.getUtmTimestamp());
            addCallbackParameter(adjustEvent, adjustEventName, "exp", eventData.getExperiment());
        }

        return adjustEvent;
    }

    /**
     * Decides whether an AppSession is due and changes state as it goes, so each call counts. Only
     * the main and activity_tab screens can start a session. The order of checks is: skip flag,
     * then return after logout, then a changed user id, then the rules for an open session, then
     * the five-minute pause rule.
     */
    private boolean shouldTrackSession() {
        String currentUidt = UserPreferences.getInstance().uidt.get();
        //No Session in any other screen than main and activity_tab
        if ("main".equals(currentScreen) || "activity_tab".equals(currentScreen)) {
            //Skip the next Session once
            if (skipNextSession) {
                skipNextSession = false;
                return false;
            }
            // Returning after logout always opens a session and clears the pause, so the
            // five-minute rule is not applied.
            if (loggedOut) {
                loggedOut = false;
                appPaused = false;
                return true;
            }
            //Different user id than at the last Session
            if (!lastAdjustId.equals(currentUidt)) {
                return true;
            }

            // While a session is open this branch never returns true. At most it defers the
            // session to the next CoreActivity through pendingNewSession.
            if (sessionOpen) {
                //Running Activity does not need a Session
                if (activityRunning) {
                    LogFacade.d("AdjustTracker", "No Session tracked: Activity running");
                    return false;
                }
                if (appPaused) {
                    //Next CoreActivity tracked will create a new Session
                    pendingNewSession = true;
                    appPaused = false;
                    LogFacade.d("AdjustTracker", "No Session tracked: Next CoreActivity will track new Session");
                    return false;
                }
                if (appSessionActive) {
                    LogFacade.d("AdjustTracker", "No Session tracked: AppSession active");
                    return false;
                }
                return false;
            } else {
                if (appPaused) {
                    //5 minutes between Sessions
                    if (pausedAtMillis == -1 || (pausedAtMillis + 1000 * 60 * 5) <= System.currentTimeMillis()) {
                        if (activityCount > 1) {
                            LogFacade.d("AdjustTracker", "No Session tracked: multiple screens open");
                            return false;
                        }
                        appSessionActive = false;
                        appPaused = false;
                        return true;
                    } else {
                        LogFacade.d("AdjustTracker", "No Session tracked: 5 minutes not passed");
                        appSessionActive = true;
                        return false;
                    }
                } else {
                    // Not paused and no active session falls through to the final true.
                    if (appSessionActive) {
                        LogFacade.d("AdjustTracker", "No Session tracked: AppSession active");
                        return false;
                    }
                }
            }
        } else {
            // Other screens never start a session; the register screen also clears the skip flag.
            if ("register".equals(currentScreen)) {
                skipNextSession = false;
            }
            LogFacade.d("AdjustTracker", "No Session tracked: Not on mainscreen: " + currentScreen);
            return false;
        }

        return true;
    }

    /**
     * Takes the text after the first '?', or the whole string when there is none, because indexOf
     * returns -1 and -1 + 1 is 0. Pairs without '=' or without a value are dropped. "a=b=c" keeps
     * only a→b. Only values are URL-decoded, and for a repeated key the last value wins.
     */
    @NonNull
    private Map<String, String> parseQueryString(String deepLinkUrl) {
        Map<String, String> map = new HashMap<>();

        String[] splitQueryString = deepLinkUrl.substring(deepLinkUrl.indexOf('?') + 1).split("&");
        for (String parameter : splitQueryString) {
            String[] keyValuePair = parameter.split("=");
            if (keyValuePair.length > 1) {
                map.put(keyValuePair[0], Uri.decode(keyValuePair[1]));
            }
        }
        return map;
    }

    /**
     * Every parameter added to an event goes through here, so the listener sees each key and value
     * before the event is sent.
     */
    private void addCallbackParameter(@NonNull AdjustEvent adjustEvent, @NonNull String adjustEventName, @NonNull String key, @NonNull String value) {
        adjustEvent.addCallbackParameter(key, value);

        if (trackingListener != null) {
            trackingListener.onParameterAdded(adjustEventName, key, value);
        }
    }

    /**
     * Observer for tracking output. onParameterAdded fires for each parameter as it is added, and
     * onEventTracked fires only after Adjust.trackEvent returns without throwing.
     */
    public interface TrackingListener {
        void onParameterAdded(String eventName, String key, String value);

        void onEventTracked(@Nullable String eventName, @Nullable EventData eventData);
    }

    /**
     * Hook that runs after the standard parameters are added and before the event is validated and
     * sent.
     */
    public interface EventCallback {
        void onEventReady(AdjustEvent adjustEvent);
    }
}
