package app.ui;

/**
 * A screen part that may take the back press; returns whether it did.
 */
public interface OnBackPressedHandler {
    boolean onBackPressed();
}
