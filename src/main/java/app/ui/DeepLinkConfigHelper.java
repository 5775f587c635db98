/*
 * Gets the DeepLinkConfig from the application object, which must implement
 * DeepLinkConfigProvider. If it does not, a RuntimeException is thrown.
 */
package app.ui;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

public class DeepLinkConfigHelper {
    @NonNull
    public static DeepLinkConfig getDeepLinkConfig2(Context context) {
        Application application = (Application) context.getApplicationContext();
        if (application instanceof DeepLinkConfigProvider) {
            return ((DeepLinkConfigProvider) application).getDeepLinkConfig();
        } else {
            throw new RuntimeException("Application does not implement DeepLinkConfigurationProvider interface");
        }
    }
}
