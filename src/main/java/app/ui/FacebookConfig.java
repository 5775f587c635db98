/*
 * Supplies the app id, logging id and callback object that the Facebook login code reads through
 * FacebookConfiguration. All three are final fields set once in the constructor from string
 * resources. The callback object reports permission errors to NewRelicReporter, parses JSON with
 * Gson and turns on automatic sharing in the app settings.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.dradatro.android.common.util.gson.CalendarDeserializer;
import com.dradatro.android.interfaces.FacebookAppInterface;

import java.util.Calendar;

public class FacebookConfig implements FacebookConfiguration {
    private final String appEventLoggingId;
    private final String appId;
    private final FacebookAppInterface facebookAppInterface;

    public FacebookConfig(Context context) {
        // Development builds use the staging app id and every other build uses the release one,
        // while the logging id comes from the same resource in both.
        if (BuildFlavor.isDevelopmentBuild()) {
            this.appId = context.getString(R.string.flavor_facebook_app_id_staging);
        } else {
            this.appId = context.getString(R.string.flavor_facebook_app_id);
        }
        this.appEventLoggingId = context.getString(R.string.flavor_facebook_app_event_logging_id);
        this.facebookAppInterface = new FacebookAppInterface() {
            @Override
            public void onLoginSuceeded(String accessToken, long expire) {
            }

            @Override
            public void reportFacebookAppRequestPermissionExceiption(Exception e) {
                NewRelicReporter.logException("facebook_request_new_permission", e);
            }

            @Override
            public <T> T toJson(String value, Class<T> clazz) {
                // Each call builds a new Gson with version 1.0 and a Calendar deserializer, and
                // parsing runs through the GsonInstrumentation wrapper.
                Gson gson = new GsonBuilder().setVersion(1.0d).registerTypeAdapter(Calendar.class, new CalendarDeserializer()).create();
                if (!(gson instanceof Gson)) {
                    return gson.fromJson(value, clazz);
                }
                return GsonInstrumentation.fromJson((Gson) gson, value, clazz);
            }

            @Override
            public void enableAutoSharing() {
                // Stores autoShareEnabled as true in the shared settings; nothing in this class
                // sets it back to false.
                AppSettingsHolder.getSettings().autoShareEnabled.set(Boolean.valueOf(true));
            }
        };
    }

    @Override
    public String getAppId() {
        return this.appId;
    }

    @Override
    public String getRedirectUri() {
        return this.appEventLoggingId;
    }

    @Override
    public FacebookAppInterface getFacebookAppInterface() {
        return this.facebookAppInterface;
    }
}
