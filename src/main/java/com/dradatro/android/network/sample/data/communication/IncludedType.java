package com.dradatro.android.network.sample.data.communication;

/**
 * Related resources a sample request asks the server to include.
 */
public enum IncludedType {
    APPLICATION("creation_application");

    private final String key;

    IncludedType(String key) {
        this.key = key;
    }

    public String asString() {
        return key;
    }

    /**
     * Joins the given types into the comma separated value of the "include" parameter.
     */
    public static String createIncludedRequestString(IncludedType... types) {
        StringBuilder builder = new StringBuilder();
        for (IncludedType type : types) {
            if (builder.length() > 0) {
                builder.append(',');
            }
            builder.append(type.key);
        }
        return builder.toString();
    }
}
