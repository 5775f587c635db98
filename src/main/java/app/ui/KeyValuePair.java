/*
 * Holds one string key with a value of any type, as used for event attributes, and prints itself
 * as "key: value".
 */
package app.ui;

public final class KeyValuePair {
    private final String key;
    private final Object value;

    public KeyValuePair(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }

    @Override
    public String toString() {
        return key + ": " + value;
    }
}
