/*
 * Counts the characters strictly between the first occurrence of one character and the last
 * occurrence of another in a string.
 */
package app.ui;

import kotlin.text.StringsKt;

public final class CharRangeKt {
    public static final int lengthBetween(String text, char from, char to) {
        return lengthBetweenIndices(text, from, to);
    }

    // Returns -1 unless both characters are found past the first position.
    private static final int lengthBetweenIndices(String text, char from, char to) {
        int fromIndex = StringsKt.indexOf(text, from, 0, false);
        int toIndex = StringsKt.lastIndexOf(text, to, StringsKt.getLastIndex(text), false);
        // For "a(bc)" with '(' and ')', fromIndex is 1 and toIndex is 4, so the result is 4 - 1 -
        // 1 = 2.
        return (fromIndex <= 0 || toIndex <= 0) ? -1 : (toIndex - fromIndex) - 1;
    }
}
