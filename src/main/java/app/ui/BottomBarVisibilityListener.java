/*
 * Callback that receives a visibility flag together with a repeatable flag.
 */
package app.ui;

public interface BottomBarVisibilityListener {
    void onVisibilityChanged(boolean visibility, boolean repeatable);
}
