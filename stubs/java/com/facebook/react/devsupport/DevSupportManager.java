// Stand-in for React Native (com.facebook.react.devsupport DevSupportManager): reloading JS rebuilds the React context.
package com.facebook.react.devsupport;

public interface DevSupportManager {
    void handleReloadJS();

    void showDevOptionsDialog();
}
