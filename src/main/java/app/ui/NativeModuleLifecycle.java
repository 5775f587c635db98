/*
 * Keeps the latest React context and an application-ready flag as the React listener callbacks
 * arrive, and a reset clears both. All three send methods go through emit, which checks the
 * context before sending to the JS device event emitter.
 */
package app.ui;

import android.os.Bundle;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;

/**
 * Sends the app's events to JS through the current React context. Events sent while there is no
 * active context are dropped.
 */
public final class NativeModuleLifecycle implements ReactInstanceEventListener, ReactAppStateListener, ReactResetListener {
    private static final String TAG = "NativeModuleLifecycle";
    private ReactContext reactContext;
    private boolean applicationReady;

    @Override
    public void onReactContextInitialized(ReactInstanceManager reactInstanceManager, ReactContext context) {
        // The newest context replaces any earlier one, so later events go to it.
        this.reactContext = context;
    }

    @Override
    public void onReactApplicationStateChanged(boolean applicationReady) {
        this.applicationReady = applicationReady;
    }

    @Override
    public void onReactApplicationReset() {
        reactContext = null;
        applicationReady = false;
    }

    public boolean isApplicationReady() {
        return applicationReady;
    }

    /** params become the event's map; null params send the event without data. */
    public void sendEvent(String eventName, Bundle params) {
        emit(eventName, params != null ? Arguments.fromBundle(params) : null);
    }

    public void sendSimpleEvent(String eventName) {
        emit(eventName, null);
    }

    public void sendEmptyEvent(String eventName) {
        // Unlike sendSimpleEvent, which sends null, this sends an empty map.
        emit(eventName, Arguments.createMap());
    }

    private void emit(String eventName, Object data) {
        // The field is read once, so the check and the emit use the same context even if a reset
        // runs in between.
        ReactContext context = reactContext;
        if (context == null || !context.hasActiveCatalystInstance()) {
            LogFacade.verbose(TAG, "no active react context, dropping " + eventName);
            return;
        }
        context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, data);
    }
}
