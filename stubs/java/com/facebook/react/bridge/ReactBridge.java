// Stand-in for React Native's bridge (com.facebook.react.bridge.ReactBridge): the native library is not loaded on the
// JVM; staticInit only records that the bridge was initialized.
package com.facebook.react.bridge;

public class ReactBridge {
    private static volatile boolean sDidInit = false;

    public static synchronized void staticInit() {
        if (sDidInit) {
            return;
        }
        sDidInit = true;
    }
}
