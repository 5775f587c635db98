package app.ui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Starts the APM agent when the first activity is created (registered by the application only when
 * New Relic is enabled); NewRelicInit starts it at most once.
 */
public class NewRelicInitCallbacks implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        NewRelicInit.startNewRelic(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
