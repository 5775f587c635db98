// Stand-in for React Native's bridge (com.facebook.react.bridge.ReactContext): the context of a React instance, holding
// its registered native modules. The JS engine does not run on the JVM: calls to JS modules are kept, in order, as the
// calls JS would receive.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReactContext extends ContextWrapper {
    private final Map<String, NativeModule> nativeModules = new LinkedHashMap<>();
    private final List<LifecycleEventListener> lifecycleEventListeners = new CopyOnWriteArrayList<>();
    private final List<List<Object>> jsCalls = Collections.synchronizedList(new ArrayList<List<Object>>());
    private boolean active = true;
    private Activity currentActivity;

    public ReactContext(Context base) {
        super(base);
    }

    /** Registers a module under its name; a second module with the same name is refused, as the bridge does. */
    public void registerNativeModule(NativeModule module) {
        if (nativeModules.containsKey(module.getName())) {
            throw new IllegalStateException("Native module " + module.getName() + " tried to override "
                    + nativeModules.get(module.getName()).getClass().getName());
        }
        nativeModules.put(module.getName(), module);
    }

    public <T extends NativeModule> T getNativeModule(Class<T> moduleInterface) {
        for (NativeModule module : nativeModules.values()) {
            if (moduleInterface.isInstance(module)) {
                return moduleInterface.cast(module);
            }
        }
        return null;
    }

    public NativeModule getNativeModule(String moduleName) {
        return nativeModules.get(moduleName);
    }

    public boolean hasActiveCatalystInstance() {
        return active;
    }

    /** Each call on the returned module is kept as [module name, method name, arguments...]. */
    @SuppressWarnings("unchecked")
    public <T extends JavaScriptModule> T getJSModule(final Class<T> jsInterface) {
        return (T) Proxy.newProxyInstance(jsInterface.getClassLoader(), new Class[]{jsInterface}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                if (method.getDeclaringClass() == Object.class) {
                    return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : jsInterface.getSimpleName();
                }
                List<Object> call = new ArrayList<>();
                call.add(jsInterface.getSimpleName());
                call.add(method.getName());
                if (args != null) {
                    call.addAll(Arrays.asList(args));
                }
                jsCalls.add(call);
                return null;
            }
        });
    }

    /** The calls made on JS modules so far. */
    public List<List<Object>> getJSCalls() {
        return new ArrayList<>(jsCalls);
    }

    public void addLifecycleEventListener(LifecycleEventListener listener) {
        lifecycleEventListeners.add(listener);
    }

    public void removeLifecycleEventListener(LifecycleEventListener listener) {
        lifecycleEventListeners.remove(listener);
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void onHostResume(Activity activity) {
        currentActivity = activity;
        for (LifecycleEventListener listener : lifecycleEventListeners) {
            listener.onHostResume();
        }
    }

    public void onHostPause() {
        for (LifecycleEventListener listener : lifecycleEventListeners) {
            listener.onHostPause();
        }
    }

    public void onHostDestroy() {
        for (LifecycleEventListener listener : lifecycleEventListeners) {
            listener.onHostDestroy();
        }
        currentActivity = null;
    }

    public void destroy() {
        active = false;
        for (NativeModule module : nativeModules.values()) {
            module.onCatalystInstanceDestroy();
        }
    }
}
