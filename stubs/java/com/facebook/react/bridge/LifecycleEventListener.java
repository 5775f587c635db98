// Stand-in for React Native's bridge (com.facebook.react.bridge.LifecycleEventListener): host activity lifecycle.
package com.facebook.react.bridge;

public interface LifecycleEventListener {
    void onHostResume();

    void onHostPause();

    void onHostDestroy();
}
