package app.ui;

import android.app.Application;
import android.content.Context;

import com.dradatro.android.common.facebook.FacebookApp;

/**
 * Holds the app's one FacebookApp, made on first use from the app's Facebook settings.
 */
public final class FacebookAppProvider {
    private static FacebookApp facebookApp;

    private FacebookAppProvider() {
    }

    public static synchronized FacebookApp getFacebookApp(Context context) {
        if (facebookApp == null) {
            Application application = (Application) context.getApplicationContext();
            facebookApp = new FacebookApp(application, new FacebookConfig(application));
        }
        return facebookApp;
    }
}
