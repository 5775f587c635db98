/*
 * A KeyValueStore that keeps nothing: puts and removes are ignored, every get returns null, and
 * contains always returns false.
 */
package app.ui;

public class NullPreferenceStore implements KeyValueStore  {
    @Override
    public <T> void put(String key, Class<T> valueType, T value) {
        // ignore
    }

    @Override
    public <T> T get(String key, Class<T> valueType) {
        return null;
    }

    @Override
    public void remove(String key) {

    }

    @Override
    public boolean contains(String key) {
        return false;
    }
}
