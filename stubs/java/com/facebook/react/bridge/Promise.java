// Stand-in for React Native's bridge (com.facebook.react.bridge.Promise): the answer of a native method to a JS call.
package com.facebook.react.bridge;

public interface Promise {
    void resolve(Object value);

    void reject(String code, String message);

    void reject(Throwable throwable);
}
