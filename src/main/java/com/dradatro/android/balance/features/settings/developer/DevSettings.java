/*
 * Developer settings stored as Preference objects, one per key: dummy API and sport activity data,
 * the dummy API's configuration, tracking and sync toasts, and sync itself. Every boolean
 * preference is created with false except isSyncEnabled, which is created with true. The dummy
 * configuration is kept as a string and converted with Gson in both directions by the inline
 * converter.
 */
package com.dradatro.android.balance.features.settings.developer;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.dradatro.android.balance.features.settings.developer.fatsecretapi.model.DummyRemoteStoreConfig;

import com.dradatro.android.common.util.preference.Preference;
import com.dradatro.android.common.util.preference.PreferenceConverter;
import app.ui.StringUtils;

public class DevSettings {

    private static final String PREF_KEY_USE_DUMMY_API = "useDummyApi";
    private static final String PREF_KEY_USE_DUMMY_SPORT_ACTIVITIES = "useDummySportActivities";
    private static final String PREF_KEY_DUMMY_CONFIG = "dummyConfig";
    private static final String PREF_KEY_SHOW_TRACKING_TOASTS = "showTrackingToasts";

    private static final String PREF_KEY_IS_SYNC_ENABLED = "isSyncEnabled";
    private static final String PREF_KEY_SHOW_SYNC_TOASTS = "showSyncToasts";

    public final Preference<Boolean> useDummyApi = new Preference<>(Boolean.class, PREF_KEY_USE_DUMMY_API, false);
    public final Preference<Boolean> useDummySportActivities = new Preference<>(Boolean.class, PREF_KEY_USE_DUMMY_SPORT_ACTIVITIES, false);
    /**
     * null is the value this preference is created with; reads and writes pass through the
     * converter below.
     */
    public final Preference<DummyRemoteStoreConfig> dummyConfig = new Preference<>(DummyRemoteStoreConfig.class, PREF_KEY_DUMMY_CONFIG, null, new PreferenceConverter<DummyRemoteStoreConfig>() {
        @Override
        public DummyRemoteStoreConfig to(String v) {
            // An empty string yields a config from a default Builder instead of being parsed.
            if (StringUtils.isEmpty(v)) {
                return new DummyRemoteStoreConfig.Builder().build();
            }

            Gson gson = new Gson();
            // gson is always a Gson here, so the GsonInstrumentation call is the branch that runs;
            // it takes the same arguments as gson.fromJson.
            return !(gson instanceof Gson) ? gson.fromJson(v, DummyRemoteStoreConfig.class)
                    : GsonInstrumentation.fromJson(gson, v, DummyRemoteStoreConfig.class);
        }

        @Override
        public String from(DummyRemoteStoreConfig data) {
            Gson gson = new Gson();
            // Serializes the whole config to JSON, the same form that to() parses back.
            return !(gson instanceof Gson) ? gson.toJson(data) : GsonInstrumentation.toJson(gson, data);
        }
    });

    public final Preference<Boolean> showTrackingToasts = new Preference<>(Boolean.class, PREF_KEY_SHOW_TRACKING_TOASTS, false);
    /**
     * The only flag created with true.
     */
    public final Preference<Boolean> isSyncEnabled = new Preference<>(Boolean.class, PREF_KEY_IS_SYNC_ENABLED, true);
    public final Preference<Boolean> showSyncToasts = new Preference<>(Boolean.class, PREF_KEY_SHOW_SYNC_TOASTS, false);

}
