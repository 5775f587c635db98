// Stand-in for React Native (com.facebook.react.uimanager.IllegalViewOperationException).
package com.facebook.react.uimanager;

/**
 * Extends RuntimeException directly; the library's extends JSApplicationCausedNativeException.
 */
public class IllegalViewOperationException extends RuntimeException {
    public IllegalViewOperationException(String message) {
        super(message);
    }
}
