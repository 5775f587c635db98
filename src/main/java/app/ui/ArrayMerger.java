package app.ui;

import java.util.Arrays;

/**
 * Joins two arrays into a new one: the first's elements, then the second's.
 */
public final class ArrayMerger {
    private ArrayMerger() {
    }

    public static <T> T[] merge(T[] first, T[] second) {
        T[] merged = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, merged, first.length, second.length);
        return merged;
    }
}
