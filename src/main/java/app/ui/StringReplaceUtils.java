package app.ui;

/**
 * Text clean-up for names the user types.
 */
public final class StringReplaceUtils {

    private StringReplaceUtils() {
    }

    /**
     * The text with each line break (and tab) replaced by the given character, so it fits one line.
     */
    public static String replaceChar(String text, char replacement) {
        return text.replace('\r', replacement).replace('\n', replacement).replace('\t', replacement);
    }
}
