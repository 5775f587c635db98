/*
 * Stores in the content preferences, and reads back, the wall-clock time in milliseconds of the
 * last content bundle update. A value of 0 means no update has been recorded.
 */
package app.ui;

import android.content.Context;

/**
 * Records when the content bundle was last brought up to date.
 */
public final class RnaUpdateTracker {
    public static final RnaUpdateTracker INSTANCE = new RnaUpdateTracker();
    private static final String KEY_LAST_UPDATE = "rnaLastUpdateAt";

    private RnaUpdateTracker() {
    }

    public void onRnaUpdated(Context context) {
        // apply writes to disk asynchronously, but the in-memory preferences already hold the new
        // value for getLastUpdate.
        CrmUtils.getContentPreferences(context).edit().putLong(KEY_LAST_UPDATE, System.currentTimeMillis()).apply();
    }

    public long getLastUpdate(Context context) {
        return CrmUtils.getContentPreferences(context).getLong(KEY_LAST_UPDATE, 0L);
    }
}
