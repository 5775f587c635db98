/*
 * A single shared object on top of the default SharedPreferences that stores friends-sync
 * timestamps as longs. A value that was never stored reads as 0.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Holds preferences concerning friends synchronization.
 */
public class FriendsSyncPrefs {

    private final String createdAtKey = "friendsCreatedAt";
    private final String updatedAtKey  = "friendsUpdatedAt";
    private final String nextFullSyncKey = "friendsNextFullSync";

    private Context context;
    private SharedPreferences prefs;

    /**
     * Created with the context of the first caller; any context passed in later is ignored.
     */
    private static FriendsSyncPrefs instance;

    private FriendsSyncPrefs(Context context) {
        this.context = context;
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static FriendsSyncPrefs getInstance(Context context) {
        if (instance == null) {
            instance = new FriendsSyncPrefs(context);
        }
        return instance;
    }


    public void setUpdatedAt(long updatedAt) {
        // apply() writes to disk in the background, but reads in this process see the new value at
        // once.
        prefs.edit().putLong(updatedAtKey, updatedAt).apply();
    }

    public long getUpdatedAt() {
        // 0 means no update time has been stored yet.
        return prefs.getLong(updatedAtKey, 0);
    }

    public void setNextFullSync(long nextFullSync) {
        prefs.edit().putLong(nextFullSyncKey, nextFullSync).apply();
    }

    public long getNextFullSync() {
        return prefs.getLong(nextFullSyncKey, 0);
    }
}
