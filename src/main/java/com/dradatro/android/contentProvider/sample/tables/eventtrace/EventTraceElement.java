/*
 * Base type for timestamped trace events that are written to and read from a JSON array through
 * one shared Gson instance. That instance routes EventTraceElement values through
 * EventTraceSerializer and applies the project's exclusion strategies.
 */
package com.dradatro.android.contentProvider.sample.tables.eventtrace;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import app.ui.DeserializeExclusion;
import app.ui.SerializeExclusion;

public abstract class EventTraceElement {

    protected static final String JSON_TAG_TYPE = "type";

    /**
     * Initialised from the subclass's getType() during construction, before any subclass fields
     * are set, so overrides should return a constant, as SleepEventTraceElement does.
     */
    private final String type = getType();

    public abstract String getType();

    private long timestamp;


    protected EventTraceElement() {
        //hide constructor
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    private final static Gson gson = new GsonBuilder().registerTypeAdapter(EventTraceElement.class, new EventTraceSerializer())
            .addDeserializationExclusionStrategy(new DeserializeExclusion())
            .addSerializationExclusionStrategy(new SerializeExclusion())
            .create();

    //type token for list of EventTraceElements
    private final static Type listTypeToken = new TypeToken<List<EventTraceElement>>() {
    }.getType();

    /**
     * Both directions use the same list type token, so the registered adapter applies to each
     * element of the list.
     */
    public static final String toJson(List<? extends EventTraceElement> trace) {
        return gson.toJson(trace, listTypeToken);
    }

    public static final List<EventTraceElement> parseTrace(String trace) {
        return gson.fromJson(trace, listTypeToken);
    }
}
