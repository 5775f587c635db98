/*
 * Callback that ContentBackHandler calls when React returns a back press.
 */
package app.ui;

public interface HardwareBackListener {
    void invokeDefaultOnBackPressed();
}
