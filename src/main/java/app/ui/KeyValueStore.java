/*
 * Contract for storing, reading, removing and checking values by string key, with typed reads and
 * writes.
 */
package app.ui;

public interface KeyValueStore {
    <T> void put(String key, Class<T> type, T value);

    <T> T get(String key, Class<T> type);

    void remove(String key);

    boolean contains(String key);
}
