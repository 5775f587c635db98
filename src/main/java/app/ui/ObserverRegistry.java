/*
 * Holds a process-wide registry of device-row listeners and a ContentObserver. invalidate
 * unregisters the observer when one is set, clears the listeners, and drops the shared instance.
 */
package app.ui;

import android.content.Context;
import android.database.ContentObserver;

import java.util.List;

public class ObserverRegistry {
    private static volatile ObserverRegistry instance;


    private List<DeviceSchema.DeviceRow> listeners;
    private Context context;
    private ContentObserver observer;

    /**
     * Does nothing when no instance exists. Otherwise it releases the instance's resources before
     * setting the reference to null.
     */
    public static void invalidate() {
        if (instance == null) {
            return;
        }
        instance.releaseListeners();
        instance = null;


    }

    private synchronized void releaseListeners() {
        if (observer != null) {
            context.getContentResolver().unregisterContentObserver(instance.observer);
        }
        listeners.clear();
    }
}
