package com.dradatro.android.network.sample.data.moodsample;

import java.util.HashMap;
import java.util.Map;

/**
 * Feeling of a mood sample or sleep session, written as its feeling string.
 */
public enum FeelingType {
    GREAT("great"),
    GOOD("good"),
    OKAY("okay"),
    BAD("bad"),
    AWFUL("awful");

    private static final Map<String, FeelingType> lookup = new HashMap<>();

    static {
        for (FeelingType type : values()) {
            lookup.put(type.feeling, type);
        }
    }

    private final String feeling;

    FeelingType(String feeling) {
        this.feeling = feeling;
    }

    public String getFeeling() {
        return feeling;
    }

    /**
     * Returns null for a null or unknown feeling string.
     */
    public static FeelingType parse(String feeling) {
        return feeling == null ? null : lookup.get(feeling);
    }
}
