/*
 * Holds the host, activity and URI given at construction and, when run, passes all three unchanged
 * to NavigationModule.deliverDeeplink. Its fields are final, so each instance delivers exactly one
 * link.
 */
package app.ui;

import android.app.Activity;
import android.net.Uri;

import com.dradatro.android.content.react.modules.NavigationModule;

/**
 * Delivers a deep link from JS on the UI thread.
 */
public final class DeeplinkRunnable implements Runnable {
    private final AppHost appHost;
    private final Activity activity;
    private final Uri uri;

    public DeeplinkRunnable(AppHost appHost, Activity activity, Uri uri) {
        this.appHost = appHost;
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public void run() {
        NavigationModule.deliverDeeplink(appHost, activity, uri);
    }
}
