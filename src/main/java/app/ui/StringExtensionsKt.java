/*
 * Truncates text to at most maxLength characters, e.g. ("abcdef", 3) gives "abc"; a negative
 * maxLength gives "".
 */
package app.ui;

import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public final class StringExtensionsKt {

    public static final String substringToMaxLength(String text, int maxLength) {
        return StringsKt.substring(text, RangesKt.until(0, Math.max(0, Math.min(text.length(), maxLength))));
    }
}
