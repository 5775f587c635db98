package app.ui;

import android.os.Bundle;

import kotlin.Pair;

/**
 * Builds fragment arguments from key-value pairs (AttributePair.of), like Kotlin's bundleOf.
 */
public final class BundleBuilder {

    private BundleBuilder() {
    }

    @SafeVarargs
    public static Bundle bundleOf(Pair<String, ?>... pairs) {
        return BundleUtils.of(pairs);
    }
}
