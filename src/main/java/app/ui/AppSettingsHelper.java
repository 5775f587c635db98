package app.ui;

import at.dradatro.server.comm.resources.data.settings.AppSettings;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(mv = {1, 1, 11}, d1 = "\0'\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0011\n\u0002\u0010\0\n\u0002\b\u0003\n\u0002\u0010\u000e\n\0*\u0001\0\b\n\u0018\u00002\u0012\u0012\u0006\u0012\u0004\u0018\u00010\u0002\u0012\u0006\u0012\u0004\u0018\u00010\u00030\u0001J'\u0010\u0004\u001a\u0004\u0018\u00010\u00022\u0016\u0010\u0005\u001a\f\u0012\b\b\u0001\u0012\u0004\u0018\u00010\u00070\u0006\"\u0004\u0018\u00010\u0007H\u0016\u00a2\u0006\u0002\u0010\bJ\u0014\u0010\t\u001a\u0004\u0018\u00010\u00032\b\u0010\n\u001a\u0004\u0018\u00010\u000bH\u0016\u00a8\u0006\f", d2 = {"com/dradatro/android/remote/settings/RtRemoteSettings$getAppSettingsHelper$1", "Lcom/dradatro/android/webservice/WebserviceHelper;", "Ljava/lang/Void;", "Lat/dradatro/server/comm/resources/data/settings/AppSettings;", "getRequest", "args", "", "", "([Ljava/lang/Object;)Ljava/lang/Void;", "getResponse", "response", "", "remote-settings_release"})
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
                return (AppSettings) (!(gson instanceof Gson) ? gson.fromJson(response, AppSettings.class) : GsonInstrumentation.fromJson(gson, response, AppSettings.class));
            } catch (Exception e) {
                LogFacade.e("RtRemoteSettings", "Unmarshalling response failed: " + e.getMessage(), e);
                return null;
            }
        }
        return null;
    }

    public Void buildRequest(Object... args) {
        Intrinsics.checkParameterIsNotNull((Object) args, "args");
        return null;
    }
}
