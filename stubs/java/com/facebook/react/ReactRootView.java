// Stand-in for React Native (com.facebook.react.ReactRootView): the view a React application renders into. The JS
// engine does not run on the JVM: starting the application hands the module name and props to JS's AppRegistry.
package com.facebook.react;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;

public class ReactRootView extends FrameLayout {
    /** The JS module that starts and stops applications. */
    public interface AppRegistry extends JavaScriptModule {
        void runApplication(String appKey, WritableMap appParameters);

        void unmountApplicationComponentAtRootTag(int rootNodeTag);
    }

    private ReactInstanceManager reactInstanceManager;
    private String jsModuleName;
    private Bundle appProperties;

    public ReactRootView(Context context) {
        super(context);
    }

    public ReactRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startReactApplication(ReactInstanceManager reactInstanceManager, String moduleName, Bundle initialProperties) {
        if (this.reactInstanceManager != null) {
            throw new IllegalStateException("This root view has already been attached to a catalyst instance manager");
        }
        this.reactInstanceManager = reactInstanceManager;
        this.jsModuleName = moduleName;
        this.appProperties = initialProperties;
        reactInstanceManager.attachRootView(this);
    }

    void runApplication(ReactContext reactContext) {
        WritableMap parameters = Arguments.createMap();
        parameters.putDouble("rootTag", getId());
        // initialProps is always added here, as an empty map when no properties were given, while
        // the library's root view leaves the key out when the properties are null.
        parameters.putMap("initialProps", Arguments.fromBundle(appProperties));
        reactContext.getJSModule(AppRegistry.class).runApplication(jsModuleName, parameters);
    }

    public void unmountReactApplication() {
        if (reactInstanceManager != null) {
            ReactContext context = reactInstanceManager.getCurrentReactContext();
            if (context != null) {
                context.getJSModule(AppRegistry.class).unmountApplicationComponentAtRootTag(getId());
            }
            reactInstanceManager.detachRootView(this);
            reactInstanceManager = null;
        }
    }

    public String getJSModuleName() {
        return jsModuleName;
    }

    public Bundle getAppProperties() {
        return appProperties;
    }

    public ReactInstanceManager getReactInstanceManager() {
        return reactInstanceManager;
    }
}
