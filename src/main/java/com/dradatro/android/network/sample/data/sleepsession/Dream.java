package com.dradatro.android.network.sample.data.sleepsession;

import java.util.HashMap;
import java.util.Map;

/**
 * One dream of a sleep session. The type is kept as its string so that Gson writes that string.
 */
public class Dream {
    private Long timestamp;
    private String dreamType;
    private String note;

    public enum DreamType {
        NORMAL("normal"),
        NIGHTMARE("nightmare"),
        LUCID("lucid");

        private static final Map<String, DreamType> lookup = new HashMap<>();

        static {
            for (DreamType type : values()) {
                lookup.put(type.type, type);
            }
        }

        private final String type;

        DreamType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        /**
         * Returns null for a null or unknown type string.
         */
        public static DreamType parse(String type) {
            return type == null ? null : lookup.get(type);
        }
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public DreamType getDreamType() {
        return DreamType.parse(dreamType);
    }

    public void setDreamType(DreamType dreamType) {
        this.dreamType = dreamType == null ? null : dreamType.getType();
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
