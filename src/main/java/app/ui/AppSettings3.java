package app.ui;

import android.content.Context;

/**
 * Whether a content bundle check may run now: not before the guard interval (the remote settings'
 * default rnaCheckGuardInterval, 24 hours) has passed since the last successful update.
 */
public final class AppSettings3 {
    public static final AppSettings3 instance = new AppSettings3();

    private AppSettings3() {
    }

    private static final long GUARD_MILLIS = java.util.concurrent.TimeUnit.HOURS.toMillis(24);

    public boolean isEnabled(Context context) {
        long guardMillis = GUARD_MILLIS;
        return System.currentTimeMillis() - RnaUpdateTracker.INSTANCE.getLastUpdate(context) >= guardMillis;
    }
}
