package app.ui;

import java.util.Locale;

/**
 * Small string helpers that do not depend on the device's locale.
 */
public final class StringUtil {

    private StringUtil() {
    }

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static String toLowerCase(String text) {
        return text.toLowerCase(Locale.US);
    }

    /** The id form of an enum constant's name: lower case, e.g. NEWS_FEED -> news_feed. */
    public static String toId(String name) {
        return toLowerCase(name);
    }
}
