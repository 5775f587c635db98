// Stand-in for the item types of the pay-me in-app billing library (not served), under the app's name.
package app.ui;

public enum ItemType {
    INAPP("inapp"),
    SUBS("subs"),
    UNKNOWN(null);

    private final String value;

    ItemType(String value) {
        this.value = value;
    }

    public static ItemType fromString(String type) {
        for (ItemType itemType : values()) {
            if (itemType.value != null && itemType.value.equals(type)) {
                return itemType;
            }
        }
        return UNKNOWN;
    }
}
