/*
 * Clamps an int into the range min to max; if min exceeds max, the result is min.
 */
package app.ui;


public final class RangeKt {
    public static final int constrain(int value, int min, int max) {
        return Math.max(Math.min(value, max), min);
    }
}
