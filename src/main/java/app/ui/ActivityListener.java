/*
 * Lifecycle callbacks that ActivityLifecycleDispatcher invokes for each activity event, passing
 * the activity concerned.
 */
package app.ui;

import android.app.Activity;

public interface ActivityListener {
    void onCreate2(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStop2(Activity activity);

    void onStart2(Activity activity);

    void onDestroy2(Activity activity);
}
