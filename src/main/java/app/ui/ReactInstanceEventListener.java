/*
 * Callback given the manager and context. ContentBackHandler keeps the manager from it to forward
 * back presses.
 */
package app.ui;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactContext;

public interface ReactInstanceEventListener {
    void onReactContextInitialized(ReactInstanceManager reactInstanceManager, ReactContext context);
}
