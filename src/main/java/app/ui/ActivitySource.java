/*
 * Adapts a FragmentActivity to LoaderHost through a weak reference, so holding this object never
 * keeps the activity alive. Each accessor reads the reference again and yields null or false once
 * the activity has been collected.
 */
package app.ui;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;

import java.lang.ref.WeakReference;

public class ActivitySource implements LoaderHost {

    private final WeakReference<FragmentActivity> activityRef;

    public ActivitySource(FragmentActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public Context getContext() {
        return activityRef.get();
    }

    @Override
    public LoaderManager getLoaderManager() {
        FragmentActivity activity = activityRef.get();
        return activity == null ? null : activity.getSupportLoaderManager();
    }

    @Override
    public boolean isActive() {
        FragmentActivity activity = activityRef.get();
        // Counts as inactive both after collection and while the activity is finishing, so results
        // are not handed over during teardown.
        return activity != null && !activity.isFinishing();
    }
}
