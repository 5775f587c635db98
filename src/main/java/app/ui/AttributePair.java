package app.ui;

import kotlin.Pair;

/**
 * Builds a key-value pair for attribute maps, bundles and events (Kotlin's `key to value`).
 */
public final class AttributePair {
    private AttributePair() {
    }

    public static <K, V> Pair<K, V> of(K key, V value) {
        return new Pair<>(key, value);
    }
}
