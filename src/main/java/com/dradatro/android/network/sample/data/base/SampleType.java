/*
 * Maps sample type strings to constants and back, and ties each type to the attributes class its
 * resources are read into. parse gives UNKNOWN for any string with no constant, so callers get a
 * non-null type and must handle UNKNOWN and the types whose attributes class is null.
 */
package com.dradatro.android.network.sample.data.base;

import com.dradatro.android.network.base.data.Attributes;
import com.dradatro.android.network.base.data.Resource;
import com.dradatro.android.network.sample.data.applicationsample.ApplicationAttributes;
import com.dradatro.android.network.sample.data.consumptionsample.ConsumptionAttributes;
import com.dradatro.android.network.sample.data.dailysession.DailySessionAttributes;
import com.dradatro.android.network.sample.data.dailystepsession.DailyStepSessionAttributes;
import com.dradatro.android.network.sample.data.moodsample.MoodAttributes;
import com.dradatro.android.network.sample.data.photo.PhotoAttributes;
import com.dradatro.android.network.sample.data.runsession.RunSessionAttributes;
import com.dradatro.android.network.sample.data.sleepsession.SleepSessionAttributes;
import com.dradatro.android.network.sample.data.timezonesample.TimezoneAttributes;
import com.dradatro.android.network.sample.data.trace.TraceAttributes;
import java.util.HashMap;
import java.util.Map;

/**
 * Resource type of a sample. Each constant carries its type string, the attributes class its
 * resources are read into and, for quantized traces, the number of bytes one trace value takes
 * in the encoded trace (0 for all other types).
 */
public enum SampleType {
    RUN_SESSION("run_session", RunSessionAttributes.class, 0),
    SLEEP_SESSION("sleep_session", SleepSessionAttributes.class, 0),
    DAILY_SESSION("daily_session", DailySessionAttributes.class, 0),
    DAILY_STEP_SESSION("daily_step_session", DailyStepSessionAttributes.class, 0),
    MOOD_SAMPLE("mood_sample", MoodAttributes.class, 0),
    TIMEZONE_SAMPLE("timezone_sample", TimezoneAttributes.class, 0),
    CONSUMPTION_SAMPLE("consumption_sample", ConsumptionAttributes.class, 0),
    APPLICATION("application", ApplicationAttributes.class, 0),
    PHOTO("photo", PhotoAttributes.class, 0),
    /**
     * SERVING has no attributes class, so getAttributesClass returns null for it, as it does for
     * UNKNOWN.
     */
    SERVING("serving", null, 0),
    EVENT_TRACE("event_trace", TraceAttributes.class, 0),
    GPS_TRACE("gps_trace", TraceAttributes.class, 0),
    SPEED_TRACE("speed_trace", TraceAttributes.class, 0),
    HEART_RATE_TRACE("heart_rate_trace", TraceAttributes.class, 0),
    CADENCE_TRACE("cadence_trace", TraceAttributes.class, 0),
    STEP_TRACE("step_trace", TraceAttributes.class, 0),
    ELEVATION_TRACE("elevation_trace", TraceAttributes.class, 0),
    /**
     * Only the eight daily and quantized traces from here on have a non-zero byte size, each 2 or
     * 4. At 2 bytes per value, a trace of 10 values takes 20 bytes.
     */
    DAILY_STEP_TRACE("daily_step_trace", TraceAttributes.class, 2),
    DAILY_DISTANCE_TRACE("daily_distance_trace", TraceAttributes.class, 4),
    DAILY_CALORIES_TRACE("daily_calories_trace", TraceAttributes.class, 2),
    DAILY_ACTIVE_TIME_TRACE("daily_active_time_trace", TraceAttributes.class, 4),
    QUANTIZED_STEP_TRACE("quantized_step_trace", TraceAttributes.class, 2),
    QUANTIZED_DISTANCE_TRACE("quantized_distance_trace", TraceAttributes.class, 4),
    QUANTIZED_CALORIES_TRACE("quantized_calories_trace", TraceAttributes.class, 2),
    QUANTIZED_ACTIVE_TIME_TRACE("quantized_active_time_trace", TraceAttributes.class, 4),
    /**
     * UNKNOWN has its own key, so parse("unknown") also gives UNKNOWN.
     */
    UNKNOWN("unknown", null, 0);

    /**
     * Keyed by type string, not by constant name, so Enum.valueOf and parse accept different
     * strings.
     */
    private static final Map<String, SampleType> lookup = new HashMap<>();

    static {
        // Runs after all constants exist, because enum constants are set up before the static
        // fields and blocks that follow them. Two constants with the same key would leave only the
        // later one in the map.
        for (SampleType type : values()) {
            lookup.put(type.key, type);
        }
    }

    private final String key;
    private final Class<? extends Attributes> attributesClass;
    private final int quantizedTraceByteSize;

    SampleType(String key, Class<? extends Attributes> attributesClass, int quantizedTraceByteSize) {
        this.key = key;
        this.attributesClass = attributesClass;
        this.quantizedTraceByteSize = quantizedTraceByteSize;
    }

    /**
     * Unknown or null type strings give UNKNOWN, never null.
     */
    public static SampleType parse(String key) {
        // For example, "gps_trace" gives GPS_TRACE, while "foo" or null give UNKNOWN.
        SampleType type = key == null ? null : lookup.get(key);
        return type == null ? UNKNOWN : type;
    }

    /**
     * A null resource gives UNKNOWN. Otherwise the resource's type string goes through the string
     * parse above.
     */
    public static SampleType parse(Resource<?> resource) {
        return resource == null ? UNKNOWN : parse(resource.getType());
    }

    public String asString() {
        return key;
    }

    public Class<? extends Attributes> getAttributesClass() {
        return attributesClass;
    }

    public int getQuantizedTraceByteSize() {
        return quantizedTraceByteSize;
    }

    /**
     * Returns the type string, not the constant name, so string concatenation and logs show values
     * such as "run_session".
     */
    @Override
    public String toString() {
        return key;
    }
}
