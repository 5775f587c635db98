/*
 * Static helpers that report login and registration outcomes. Flow starts and events go to
 * NewRelicReporter, while session, error and counter reports go to the TrackingProvider tracker
 * and are skipped when no tracker is set. The error helpers build a named event with provider and
 * error code attributes through trackEvent.
 */
package app.ui;

import com.dradatro.android.appcontextprovider.RtApplication;

public class LoginTracker {
    public static void trackRegistrationError(int errorCode, String provider) {
        trackRegistrationErrorWithProvider(errorCode, provider);
    }

    public static void trackAuthentication(int errorCode, boolean isFacebookLogin, boolean isRegistration) {

        // A registration attempt starts the registration flow and reports the error code; any
        // other attempt starts the login flow and records a session with the Facebook flag.
        if (isRegistration) {
            startTrackingFlow("registration");
            if (TrackingProvider.getInstance().getTracker() != null) {
                TrackingProvider.getInstance().getTracker().trackError(RtApplication.getInstance(), errorCode, null);
            }
        } else {
            startTrackingFlow("login");
            if (TrackingProvider.getInstance().getTracker() != null) {
                TrackingProvider.getInstance().getTracker().trackSession(RtApplication.getInstance(), errorCode, isFacebookLogin, null, false);
            }
        }
    }

    public static void reportProviderError(int errorCode) {
        if (TrackingProvider.getInstance().getTracker() != null) {
            TrackingProvider.getInstance().getTracker().trackCounter(RtApplication.getInstance(), errorCode);
        }
    }


    public static void trackLoginError(int errorCode, int provider) {
        // Provider values that match no case leave the name empty, so the event carries an empty
        // provider name; for example, provider 4 reports "".
        String providerName = "";

        switch (provider) {
            case 1:
                providerName = "dradatro";
                break;
            case 6:
                providerName = "google";
                break;
            case 5:
                providerName = "docomo";
                break;
            case 2:
                providerName = "facebook";
                break;
            case 3:
                providerName = "google_plus";
                break;

        }


        trackLoginErrorWithProvider(errorCode, providerName);
    }

    public static void startTrackingFlow(String moment) {
        // Starting a flow records the flag metric with true, while trackEvent and trackException
        // record it with false.
        NewRelicReporter.recordFlagMetric(moment, "User", true);
    }

    public static void trackEvent(String namespace, String event, KeyValuePair... values) {
        NewRelicReporter.recordFlagMetric(namespace, "User", false);
        NewRelicReporter.recordEvent(event, values);
    }

    public static void trackException(String namespace, String message, Exception e) {
        NewRelicReporter.recordFlagMetric(namespace, "User", false);
        NewRelicReporter.logException(message, e);
    }

    public static void trackRegistrationErrorWithProvider(int errorCode, String provider) {
        // Attaches the provider and the error code under fixed attribute keys on the
        // user_registration_error event; trackLoginErrorWithProvider does the same for logins.
        trackEvent("registration", "user_registration_error", new KeyValuePair("rt_user_authentication_provider", provider), new KeyValuePair("rt_user_registration_error_code", errorCode));
    }

    public static void trackLoginErrorWithProvider(int errorCode, String provider) {
        trackEvent("login", "user_login_error", new KeyValuePair("rt_user_authentication_provider", provider), new KeyValuePair("rt_user_login_error_code", errorCode));
    }


}
