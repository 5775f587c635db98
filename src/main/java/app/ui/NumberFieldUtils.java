package app.ui;

public class NumberFieldUtils {

    /**
     * Parses the text of each view and sets it as the view's value where it differs.
     * Text that is not a number is ignored.
     * @param views which value to sync
     */
    public static void syncValues(CircleStatView... views) {
        for(CircleStatView view : views) {
            try {
                // Empty, non-numeric or out-of-range text throws and leaves that view unchanged.
                // The loop continues.
                int value = Integer.parseInt(view.getTextField().getText().toString());
                // setValue is called only when the parsed number differs from the current value.
                if (view.getValue() != value) {
                    view.setValue(value);
                }
            } catch (NumberFormatException ignore) {
            }
        }
    }
}
