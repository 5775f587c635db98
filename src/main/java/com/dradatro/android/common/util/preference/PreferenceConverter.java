package com.dradatro.android.common.util.preference;

/**
 * Turns a stored string into a preference value and back, for value types the shared preferences
 * cannot hold themselves.
 */
public abstract class PreferenceConverter<T> {

    public abstract T to(String v);

    public abstract String from(T data);
}
