package app.ui;

/**
 * Toggle rule
 */
public class ToggleRule implements BooleanRule {

    /**
     * Sets the value of this toggle rule.
     * @param on true if toggle is on, false if it is off
     */
    public void setValue(boolean on) {
        value = on;
    }

    @Override
    public boolean isSatisfied() {
        return value;
    }

    /**
     * Stays false until setValue is called.
     */
    private boolean value;
}
