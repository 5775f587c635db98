/*
 * Trace event recording a sleep-phase transition, stored in JSON as a wire string under "stage"
 * and exposed to code as the SleepTransition enum.
 */
package com.dradatro.android.contentProvider.sample.tables.eventtrace;

import com.google.gson.annotations.SerializedName;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import app.ui.SerializationOptions;

public class SleepEventTraceElement extends EventTraceElement {

    public enum SleepTransition {
        awake("awake"),
        lightSleep("light_sleep"),
        deepSleep("deep_sleep");

        /**
         * Filled once at class load from each constant's wire string, so from maps "light_sleep"
         * to lightSleep and returns null for an unknown string or for null.
         */
        private static final Map<String, SleepTransition> lookup = new HashMap<String, SleepTransition>();

        static {
            for (SleepTransition t : EnumSet.allOf(SleepTransition.class)) {
                lookup.put(t.getType(), t);
            }
        }

        private final String type;

        private SleepTransition(final String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        public static SleepTransition from(final String value) {
            return lookup.get(value);
        }

    }

    static final String JSON_VALUE_TYPE = "sleep_phase_transition";

    @Override
    public String getType() {
        return JSON_VALUE_TYPE;
    }

    /**
     * Derived from transitionString on demand; getTransition fills it while it is null.
     */
    @SerializationOptions(serialize = false, deserialize = false)
    private SleepTransition transition;

    @SerializedName("stage")
    private String transitionString;

    public SleepTransition getTransition() {
        // Resolved lazily and cached. It stays null when the stored stage is missing or unknown,
        // and resolution is retried on the next call.
        if (transition == null) {
            transition = SleepTransition.from(transitionString);
        }
        return transition;
    }

    public void setTransition(SleepTransition transition) {
        // Sets both fields so the cached enum and the serialized stage agree; a null argument
        // throws NullPointerException at getType().
        this.transition = transition;
        transitionString = transition.getType();
    }


}
