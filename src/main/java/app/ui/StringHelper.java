package app.ui;

import java.util.Locale;

public final class StringHelper {
    private StringHelper() {
    }

    /**
     * Lower case independent of the device's language; null stays null.
     */
    public static String toLowerCase(String text) {
        return text == null ? null : text.toLowerCase(Locale.US);
    }
}
