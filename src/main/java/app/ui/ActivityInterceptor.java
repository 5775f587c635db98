package app.ui;

import android.app.Activity;

/**
 * The per-activity lifecycle hook of the project configuration (getActivityLifecycleHandlers). The
 * base project intercepts nothing; a project overrides the events it needs.
 */
public class ActivityInterceptor implements ActivityListener {
    @Override
    public void onCreate2(Activity activity) {
    }

    @Override
    public void onResume(Activity activity) {
    }

    @Override
    public void onPause(Activity activity) {
    }

    @Override
    public void onStop2(Activity activity) {
    }

    @Override
    public void onStart2(Activity activity) {
    }

    @Override
    public void onDestroy2(Activity activity) {
    }
}
