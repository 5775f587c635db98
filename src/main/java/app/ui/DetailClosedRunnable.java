package app.ui;

import android.app.Activity;

import com.dradatro.android.content.react.modules.NavigationModule;

/**
 * Tells the host on the UI thread that a content detail screen closed.
 */
public final class DetailClosedRunnable implements Runnable {
    private final ReactManager reactManager;
    private final Activity activity;

    public DetailClosedRunnable(ReactManager reactManager, Activity activity) {
        this.reactManager = reactManager;
        this.activity = activity;
    }

    @Override
    public void run() {
        NavigationModule.closeDetailScreen(reactManager, activity);
    }
}
