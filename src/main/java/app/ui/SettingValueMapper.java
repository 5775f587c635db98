/*
 * Converts a setting value of type T to its stored string and back.
 */
package app.ui;

public interface SettingValueMapper<T> {
    T deserialize(String str);

    String serialize(T t);
}
