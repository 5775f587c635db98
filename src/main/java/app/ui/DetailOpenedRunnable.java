package app.ui;

import android.app.Activity;

import com.dradatro.android.content.react.modules.NavigationModule;

/**
 * Tells the host on the UI thread that a content detail screen opened.
 */
public final class DetailOpenedRunnable implements Runnable {
    private final ReactManager reactManager;
    private final Activity activity;

    public DetailOpenedRunnable(ReactManager reactManager, Activity activity) {
        this.reactManager = reactManager;
        this.activity = activity;
    }

    @Override
    public void run() {
        NavigationModule.openDetailScreen(reactManager, activity);
    }
}
