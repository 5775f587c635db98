/*
 * Null-guarded pass-through from a host activity's lifecycle to a ReactInstanceManager, used
 * through one stateless shared instance. Each call forwards only when both the manager and the
 * activity are non-null.
 */
package app.ui;

import android.app.Activity;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;

/**
 * Forwards the host activity's lifecycle to the React instance; a missing manager or activity
 * makes each call do nothing.
 */
public final class ReactLifecycleHelper {
    public static final ReactLifecycleHelper INSTANCE = new ReactLifecycleHelper();

    private ReactLifecycleHelper() {
    }

    public void onHostResume(ReactInstanceManager manager, Activity activity, DefaultHardwareBackBtnHandler backHandler) {
        if (manager != null && activity != null) {
            manager.onHostResume(activity, backHandler);
        }
    }

    public void onHostPause(ReactInstanceManager manager, Activity activity) {
        if (manager != null && activity != null) {
            manager.onHostPause(activity);
        }
    }

    public void detachHost(ReactInstanceManager manager, Activity activity) {
        if (manager != null && activity != null) {
            // Pausing before destroying means the instance sees its host paused before it is
            // destroyed.
            manager.onHostPause(activity);
            manager.onHostDestroy(activity);
        }
    }
}
