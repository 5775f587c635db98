/*
 * Copies each pair into a new Bundle, picking the typed put from the value's runtime class and
 * rejecting types it cannot store.
 */
package app.ui;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

import kotlin.Pair;

/**
 * Builds a Bundle from key and value pairs.
 */
public final class BundleUtils {

    private BundleUtils() {
    }

    @SafeVarargs
    public static Bundle of(Pair<String, ?>... pairs) {
        Bundle bundle = new Bundle(pairs.length);
        for (Pair<String, ?> pair : pairs) {
            // A repeated key keeps the value of its last pair.
            String key = pair.getFirst();
            Object value = pair.getSecond();
            // A null value is put as a null String, so the key exists with no value.
            if (value == null) {
                bundle.putString(key, null);
            } else if (value instanceof String) {
                bundle.putString(key, (String) value);
            } else if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof Float) {
                bundle.putFloat(key, (Float) value);
            } else if (value instanceof Double) {
                bundle.putDouble(key, (Double) value);
            } else if (value instanceof Parcelable) {
                bundle.putParcelable(key, (Parcelable) value);
            } else if (value instanceof Serializable) {
                bundle.putSerializable(key, (Serializable) value);
            } else {
                // Pairs before the bad one were already put, but the half-filled bundle is never
                // returned.
                throw new IllegalArgumentException("Unsupported bundle value for key " + key + ": " + value.getClass().getName());
            }
        }
        return bundle;
    }
}
