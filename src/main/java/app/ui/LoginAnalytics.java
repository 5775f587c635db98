/*
 * Sends login screen, activity, error and consent events to the app tracker under a component name
 * built from the login config. The enum's single instance reads the config once, on first use.
 * Every tracking method sends nothing while the config's remind-me-later flag is off. Activity
 * events carry a provider label mapped from the numeric login type.
 */
package app.ui;

import com.dradatro.android.appcontextprovider.RtApplication;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Tracks login related screens, actions, errors and consents.
 */
public enum LoginAnalytics {

    INSTANCE;

    private final AppStartConfig2 loginConfig;
    private final String loginComponentName;

    /**
     * Runs once, on first access to INSTANCE. The application must implement
     * AppStartConfigProvider2 and return a non-null config. Otherwise the IllegalStateException
     * surfaces as an ExceptionInInitializerError, and later accesses to the enum fail too.
     */
    LoginAnalytics() {
        if (!(RtApplication.getInstance() instanceof AppStartConfigProvider2)) {
            throw new IllegalStateException("Application must implement LoginConfigProvider");
        }
        loginConfig = ((AppStartConfigProvider2)RtApplication.getInstance()).getLoginConfig();

        if (loginConfig == null) {
            throw new IllegalStateException("No Login Config provided");
        }

        loginComponentName = buildComponentName();
    }

    public void trackScreen(final String screenName) {
        // The same guard opens all four tracking methods, so turning the flag off silences the
        // whole class.
        if (!loginConfig.isRemindMeLaterEnabled()) {
            return;
        }
        final Map<String, String> map = Collections.singletonMap("ui_screenname", screenName);
        TrackingProvider.getInstance().getTracker().trackEvent(RtApplication.getInstance(),"screenshow", loginComponentName, map);
    }

    public void trackActivity(final String type, final String action, final int loginType) {
        if (!loginConfig.isRemindMeLaterEnabled()) {
            return;
        }
        final Map<String, String> map = new HashMap<>();
        map.put("ui_action", action);
        map.put("ui_type", type);
        map.put("ui_provider", providerName(loginType));
        TrackingProvider.getInstance().getTracker().trackEvent(RtApplication.getInstance(),"activity", loginComponentName, map);
    }

    public void trackError(final String error) {
        if (!loginConfig.isRemindMeLaterEnabled()) {
            return;
        }
        final Map<String, String> map = new HashMap<>();
        map.put("ui_type", error);
        TrackingProvider.getInstance().getTracker().trackEvent(RtApplication.getInstance(),"error", loginComponentName, map);
    }

    public void trackConsent(final String consentName, final String consentActionType) {
        if (!loginConfig.isRemindMeLaterEnabled()) {
            return;
        }
        final Map<String, String> consentMap = new HashMap<>();
        consentMap.put("ui_consent_name", consentName);
        consentMap.put("ui_context", "registration");
        consentMap.put("ui_action_type", consentActionType);
        // Consent events use the fixed component "consent" and the context "registration" rather
        // than the login component name.
        TrackingProvider.getInstance().getTracker().trackEvent(RtApplication.getInstance(),"consent_action", "consent", consentMap);
    }

    private String buildComponentName() {
        // For example, the tracking source "app" yields "app.login_component".
        return loginConfig == null ? null : loginConfig.getTrackingSource().concat(".login_component");
    }

    /**
     * Maps the login type that LoginResponseHandler stores to a label. Codes 3 and 7, which that
     * handler assigns to GooglePlus and WeChat, fall to the default label, as does -1.
     */
    private String providerName(final int provider) {
        String loginProvider;
        switch (provider) {
            case 1:
                loginProvider = "dradatro";
                break;
            case 2:
                loginProvider = "facebook";
                break;
            case 5:
                loginProvider = "docomo";
                break;
            case 6:
                loginProvider = "google";
                break;
            default:
                loginProvider = "unkown";
        }
        return loginProvider;
    }

}
