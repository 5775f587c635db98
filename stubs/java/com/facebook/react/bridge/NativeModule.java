// Stand-in for React Native's bridge (com.facebook.react.bridge.NativeModule): a module registered with the bridge under its name.
package com.facebook.react.bridge;

public interface NativeModule {
    String getName();

    void initialize();

    void onCatalystInstanceDestroy();
}
