// Stand-in for React Native (com.facebook.react.ReactInstanceManager): builds the React context, registers the native
// modules and view managers of its packages and tells the listeners on the main thread. The JS engine does not run on
// the JVM: the bundle file is only checked to exist and be readable; what JS would receive is kept by the context.
package com.facebook.react;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.NativeModuleCallExceptionHandler;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.devsupport.DevSupportManager;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.uimanager.ViewManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReactInstanceManager {
    public interface ReactInstanceEventListener {
        void onReactContextInitialized(ReactContext context);
    }

    private final Application application;
    private final String jsBundleFile;
    private final List<ReactPackage> packages;
    private final boolean useDeveloperSupport;
    private final NativeModuleCallExceptionHandler exceptionHandler;
    private final List<ReactInstanceEventListener> listeners = new CopyOnWriteArrayList<>();
    private final List<ReactRootView> attachedRootViews = new ArrayList<>();
    private final List<ViewManager> viewManagers = new ArrayList<>();
    private LifecycleState lifecycleState;
    private volatile ReactContext currentReactContext;
    private DefaultHardwareBackBtnHandler defaultBackButtonHandler;
    private Activity currentActivity;
    private boolean destroyed;

    private final DevSupportManager devSupportManager = new DevSupportManager() {
        @Override
        public void handleReloadJS() {
            recreateReactContextInBackground();
        }

        // Empty in this stub, whereas React Native's dev support shows its developer menu here.
        @Override
        public void showDevOptionsDialog() {
        }
    };

    ReactInstanceManager(ReactInstanceManagerBuilder builder) {
        this.application = builder.application;
        this.jsBundleFile = builder.jsBundleFile;
        this.packages = new ArrayList<>(builder.packages);
        this.useDeveloperSupport = builder.useDeveloperSupport;
        this.exceptionHandler = builder.exceptionHandler;
        this.lifecycleState = builder.initialLifecycleState != null ? builder.initialLifecycleState : LifecycleState.BEFORE_CREATE;
    }

    public static ReactInstanceManagerBuilder builder() {
        return new ReactInstanceManagerBuilder();
    }

    public void addReactInstanceEventListener(ReactInstanceEventListener listener) {
        listeners.add(listener);
    }

    public void removeReactInstanceEventListener(ReactInstanceEventListener listener) {
        listeners.remove(listener);
    }

    public DevSupportManager getDevSupportManager() {
        return devSupportManager;
    }

    public ReactContext getCurrentReactContext() {
        return currentReactContext;
    }

    public List<ViewManager> getViewManagers() {
        return new ArrayList<>(viewManagers);
    }

    /** Throws when the bundle is missing; the modules are built at once, the listeners are told on the main thread. */
    public void createReactContextInBackground() {
        if (destroyed) {
            throw new IllegalStateException("ReactInstanceManager was destroyed");
        }
        if (!useDeveloperSupport) {
            File bundle = new File(jsBundleFile);
            if (!bundle.isFile() || !bundle.canRead()) {
                throw new RuntimeException("Unable to load script from file: " + jsBundleFile);
            }
        }
        // The context, modules and view managers are built on the calling thread, whereas React
        // Native builds them on a background thread; only the final step is posted to the main
        // thread.
        final ReactApplicationContext reactContext = new ReactApplicationContext(application);
        List<NativeModule> modules = new ArrayList<>();
        viewManagers.clear();
        for (ReactPackage reactPackage : packages) {
            for (NativeModule module : reactPackage.createNativeModules(reactContext)) {
                reactContext.registerNativeModule(module);
                modules.add(module);
            }
            viewManagers.addAll(reactPackage.createViewManagers(reactContext));
        }
        for (NativeModule module : modules) {
            try {
                module.initialize();
            } catch (Exception e) {
                handleException(e);
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                currentReactContext = reactContext;
                if (lifecycleState == LifecycleState.RESUMED && currentActivity != null) {
                    reactContext.onHostResume(currentActivity);
                }
                for (ReactRootView rootView : new ArrayList<>(attachedRootViews)) {
                    rootView.runApplication(reactContext);
                }
                for (ReactInstanceEventListener listener : listeners) {
                    listener.onReactContextInitialized(reactContext);
                }
            }
        });
    }

    public void recreateReactContextInBackground() {
        ReactContext old = currentReactContext;
        currentReactContext = null;
        if (old != null) {
            old.destroy();
        }
        createReactContextInBackground();
    }

    private void handleException(Exception e) {
        if (exceptionHandler == null) {
            throw new RuntimeException(e);
        }
        exceptionHandler.handleException(e);
    }

    void attachRootView(ReactRootView rootView) {
        if (!attachedRootViews.contains(rootView)) {
            attachedRootViews.add(rootView);
        }
        if (currentReactContext != null) {
            rootView.runApplication(currentReactContext);
        }
    }

    public void detachRootView(ReactRootView rootView) {
        attachedRootViews.remove(rootView);
    }

    public void onHostResume(Activity activity, DefaultHardwareBackBtnHandler defaultBackButtonHandler) {
        this.currentActivity = activity;
        this.defaultBackButtonHandler = defaultBackButtonHandler;
        this.lifecycleState = LifecycleState.RESUMED;
        if (currentReactContext != null) {
            currentReactContext.onHostResume(activity);
        }
    }

    /**
     * activity is ignored here, whereas React Native's onHostPause asserts that it is the current
     * activity.
     */
    public void onHostPause(Activity activity) {
        this.lifecycleState = LifecycleState.BEFORE_RESUME;
        this.defaultBackButtonHandler = null;
        if (currentReactContext != null) {
            currentReactContext.onHostPause();
        }
    }

    public void onHostDestroy(Activity activity) {
        if (activity == currentActivity) {
            this.lifecycleState = LifecycleState.BEFORE_CREATE;
            if (currentReactContext != null) {
                currentReactContext.onHostDestroy();
            }
            currentActivity = null;
        }
    }

    /**
     * The press goes to JS as "hardwareBackPress"; no JS runs here to take it, so it falls back to the default handler
     * as JS does when no listener consumes it.
     */
    public void onBackPressed() {
        ReactContext context = currentReactContext;
        if (context != null) {
            context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("hardwareBackPress", null);
        }
        if (defaultBackButtonHandler != null) {
            defaultBackButtonHandler.invokeDefaultOnBackPressed();
        }
    }

    public void showDevOptionsDialog() {
        if (useDeveloperSupport) {
            devSupportManager.showDevOptionsDialog();
        }
    }

    public void destroy() {
        destroyed = true;
        attachedRootViews.clear();
        ReactContext old = currentReactContext;
        currentReactContext = null;
        if (old != null) {
            old.destroy();
        }
    }
}
