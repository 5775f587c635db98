/*
 * Callback that receives whether the React application is ready.
 */
package app.ui;

public interface ReactAppStateListener {
    void onReactApplicationStateChanged(boolean applicationReady);
}
