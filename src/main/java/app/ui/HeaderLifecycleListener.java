/*
 * Single-method callback interface taking no arguments and returning nothing.
 */
package app.ui;

public interface HeaderLifecycleListener {
    void onHeaderWillMount();
}
