package app.ui;

/**
 * Checks on user-entered text.
 */
public final class StringChecks {

    private StringChecks() {
    }

    /**
     * True when the text is a whole number that fits an int.
     */
    public static boolean isParsable(String text) {
        if (text == null) {
            return false;
        }
        try {
            Integer.parseInt(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
