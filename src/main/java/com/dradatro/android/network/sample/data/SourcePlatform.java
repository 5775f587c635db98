package com.dradatro.android.network.sample.data;

import java.util.HashMap;
import java.util.Map;

/**
 * Platform a sample was recorded on, written as its platform string.
 */
public enum SourcePlatform {
    DRADATRO("dradatro"),
    OTHER("other");

    private static final Map<String, SourcePlatform> lookup = new HashMap<>();

    static {
        for (SourcePlatform platform : values()) {
            lookup.put(platform.sourcePlatformString, platform);
        }
    }

    private final String sourcePlatformString;

    SourcePlatform(String sourcePlatformString) {
        this.sourcePlatformString = sourcePlatformString;
    }

    public String getSourcePlatformString() {
        return sourcePlatformString;
    }

    /**
     * Returns null for a null or unknown platform string.
     */
    public static SourcePlatform parse(String sourcePlatformString) {
        return sourcePlatformString == null ? null : lookup.get(sourcePlatformString);
    }
}
