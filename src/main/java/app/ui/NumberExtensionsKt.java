package app.ui;

/**
 * Number helpers.
 */
public final class NumberExtensionsKt {

    private NumberExtensionsKt() {
    }

    /** The value held within [min, max]. */
    public static int constrain(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
