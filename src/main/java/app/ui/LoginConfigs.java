/*
 * Fetches the login configuration from the Application object, which must implement
 * AppStartConfigProvider2.
 */
package app.ui;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

public class LoginConfigs {

    @NonNull
    public static AppStartConfig2 requireLoginConfig(Context context) {
        // Any Context works because the lookup goes through its application context.
        Application application = (Application) context.getApplicationContext();

        if (application instanceof AppStartConfigProvider2) {
            AppStartConfigProvider2 provider = (AppStartConfigProvider2) application;

            return provider.getLoginConfig();
        } else {
            // Throws rather than returning null, in keeping with the @NonNull return.
            throw new RuntimeException("Application does not implement LoginConfigProvider interface");
        }
    }

}
