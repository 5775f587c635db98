/*
 * Parses the app-settings web-service response from JSON into an AppSettings with Gson; no request
 * body is built. getRequest and getResponse simply hand off to buildRequest and parseResponse. A
 * null response returns null, and any exception during parsing is logged under the
 * "RtRemoteSettings" tag and also returns null, so callers must treat null as "no settings".
 */
package app.ui;

import at.dradatro.server.comm.resources.data.settings.AppSettings;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import kotlin.jvm.internal.Intrinsics;

@Instrumented
public final class AppSettingsHelper implements WebserviceHelper {
    AppSettingsHelper() {
    }

    @Override
    public Object getRequest(Object[] args) {
        return buildRequest(args);
    }

    @Override
    public Object getResponse(String response) {
        return parseResponse(response);
    }

    public AppSettings parseResponse(String response) {
        if (response != null) {
            try {
                Gson gson = new Gson();
                // The instanceof test is true for the freshly created instance, so parsing goes
                // through GsonInstrumentation.fromJson.
                return (AppSettings) (!(gson instanceof Gson) ? gson.fromJson(response, AppSettings.class) : GsonInstrumentation.fromJson(gson, response, AppSettings.class));
            } catch (Exception e) {
                LogFacade.e("RtRemoteSettings", "Unmarshalling response failed: " + e.getMessage(), e);
                return null;
            }
        }
        return null;
    }

    public Void buildRequest(Object... args) {
        // Throws if args is null, otherwise returns null, so the request carries no payload.
        Intrinsics.checkParameterIsNotNull((Object) args, "args");
        return null;
    }
}
