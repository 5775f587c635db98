package app.ui;

import android.app.Activity;

/**
 * App-wide lifecycle listener: when the first activity starts after the app was in the background
 * (or not running), counts a new app session and tells the tracking reporter.
 */
public class AppLifecycleTracker extends ActivityInterceptor {
    private int startedActivities;

    @Override
    public void onStart2(Activity activity) {
        if (startedActivities++ == 0) {
            AppSettings2 settings = AppSettingsHolder.getSettings();
            settings.appSessionCount.set(settings.appSessionCount.get() + 1);
            EventTracker tracker = TrackingProvider.getTrackingReporter();
            if (tracker != null) {
                tracker.onAppStart(activity.getApplicationContext());
            }
        }
    }

    @Override
    public void onStop2(Activity activity) {
        if (startedActivities > 0) {
            startedActivities--;
        }
    }
}
