/*
 * Single-method callback interface with no arguments, for an application reset.
 */
package app.ui;

public interface ReactResetListener {
    void onReactApplicationReset();
}
