package app.ui;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Maps setting values to and from JSON with Gson, using the given Class object for type
 * information.
 */
@Instrumented
public class GsonDataMapper<T> implements SettingValueMapper<T> {

    private Class<T> type;

    /**
     * Constructor.
     *
     * @param type The type that should be used for the mapper, must be a class object.
     */
    public GsonDataMapper(Class<T> type) {
        this.type = type;
    }

    @Override
    public T deserialize(String data) {
        // Null or empty input returns null. Malformed JSON is logged and also returns null, so
        // callers cannot tell the two apart.
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        try {
            return new Gson().fromJson(data, type);
        } catch (Exception e) {
            LogFacade.verbose("GsonDataMapper", "Could not deserialize json of type " + type);
        }
        return null;
    }

    @Override
    public String serialize(T data) {
        // A null value serializes to the string "null", which deserialize turns back into null.
        return new Gson().toJson(data);
    }
}
