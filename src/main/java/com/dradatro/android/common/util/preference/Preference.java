/*
 * Reads and writes a single typed entry of the default shared preferences of
 * RtApplication.getInstance(). get() picks the getter from the declared class, while set() picks
 * the putter from the value's runtime class. A converter, when given, takes over both directions.
 * Writes use apply(), so get() sees the new value at once and the disk copy follows later.
 */
package com.dradatro.android.common.util.preference;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.dradatro.android.appcontextprovider.RtApplication;

/**
 * One value in the app's default shared preferences, under its key, with a default for when
 * nothing is stored. Values of other types than Boolean, Integer, Long, Float and String go
 * through a PreferenceConverter as strings.
 */
public class Preference<T> {

    private final Class<T> type;
    private final String key;
    private final T defaultValue;
    private final PreferenceConverter<T> converter;

    public Preference(Class<T> type, String key, T defaultValue) {
        this(type, key, defaultValue, null);
    }

    public Preference(Class<T> type, String key, T defaultValue, PreferenceConverter<T> converter) {
        this.type = type;
        this.key = key;
        this.defaultValue = defaultValue;
        this.converter = converter;
    }

    /**
     * Looked up on each call, so RtApplication.getInstance() must already be available whenever
     * get() or set() runs.
     */
    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RtApplication.getInstance());
    }

    public String getKey() {
        return key;
    }

    @SuppressWarnings("unchecked")
    public T get() {
        SharedPreferences prefs = prefs();
        // On this path defaultValue is never consulted.
        if (converter != null) {
            // the converter also decides what an absent value becomes
            return converter.to(prefs.getString(key, null));
        }
        // Checking presence first means a stored false or 0 comes back as stored, and the fallback
        // arguments below are never used.
        if (!prefs.contains(key)) {
            return defaultValue;
        }
        if (type == Boolean.class) {
            return (T) Boolean.valueOf(prefs.getBoolean(key, false));
        } else if (type == Integer.class) {
            return (T) Integer.valueOf(prefs.getInt(key, 0));
        } else if (type == Long.class) {
            return (T) Long.valueOf(prefs.getLong(key, 0L));
        } else if (type == Float.class) {
            return (T) Float.valueOf(prefs.getFloat(key, 0f));
        }
        // Any other declared type is read back as the stored string, which matches set()'s
        // toString() branch.
        return (T) prefs.getString(key, null);
    }

    public void set(T value) {
        SharedPreferences.Editor editor = prefs().edit();
        // Removing the key makes the next get() return defaultValue, or whatever the converter
        // makes of null.
        if (value == null) {
            editor.remove(key);
        } else if (converter != null) {
            editor.putString(key, converter.from(value));
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }
}
