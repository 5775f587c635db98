/*
 * Null-or-empty tests for any CharSequence, with two names for each test that give identical
 * results.
 */
package app.ui;

/**
 * Null-safe emptiness checks for strings.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    /**
     * Same result as isEmpty: true for null and for length zero, e.g. an empty StringBuilder; a
     * single space counts as not empty.
     */
    public static boolean isNullOrEmpty(CharSequence text) {
        return isEmpty(text);
    }

    public static boolean isNotNullOrEmpty(CharSequence text) {
        return !isEmpty(text);
    }
}
