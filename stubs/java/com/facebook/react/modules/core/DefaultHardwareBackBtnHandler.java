// Stand-in for React Native (com.facebook.react.modules.core.DefaultHardwareBackBtnHandler): back press JS did not handle.
package com.facebook.react.modules.core;

public interface DefaultHardwareBackBtnHandler {
    void invokeDefaultOnBackPressed();
}
