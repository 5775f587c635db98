/*
 * Routes Android back presses into React Native. onBackPressed forwards each press to the
 * ReactInstanceManager stored by onReactContextInitialized. When React hands a press back through
 * invokeDefaultOnBackPressed, forwarding is switched off and the registered HardwareBackListener
 * is notified. The next onBackPressed then returns false so the host handles it, and forwarding is
 * switched back on.
 */
package app.ui;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;

public final class ContentBackHandler implements DefaultHardwareBackBtnHandler, ReactInstanceEventListener {
    private ReactInstanceManager reactInstanceManager;
    private boolean backPressEnabled = true;
    private HardwareBackListener contentHardwareBackBtnHandler;

    public final void setContentHardwareBackBtnHandler(HardwareBackListener contentHardwareBackBrnHandler) {
        this.contentHardwareBackBtnHandler = contentHardwareBackBrnHandler;
    }

    public final void removeContentHardwareBackBtnHandler() {
        this.contentHardwareBackBtnHandler = null;
    }

    /**
     * Returns true only when a manager is set and forwarding is on. The false path re-arms the
     * flag, so only one press after React declines skips React.
     */
    public final boolean onBackPressed() {
        ReactInstanceManager manager = this.reactInstanceManager;
        if(manager != null && this.backPressEnabled) {
            manager.onBackPressed();
            return true;
        } else {
            this.backPressEnabled = true;
            return false;
        }
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        // Cleared before the listener runs, so an onBackPressed called from inside it, or the next
        // one, returns false instead of sending the press back to React.
        this.backPressEnabled = false;
        HardwareBackListener handler = this.contentHardwareBackBtnHandler;
        if(handler != null) {
            handler.invokeDefaultOnBackPressed();
        }

    }

    @Override
    public void onReactContextInitialized(ReactInstanceManager reactInstanceManager, ReactContext context) {
        this.reactInstanceManager = reactInstanceManager;
    }
}
