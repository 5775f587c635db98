/*
 * Base for event trackers: shouldTrack refuses everything in screenshot mode and otherwise defers
 * to the subclass's checkTracking with the batch cache; subclasses supply event handling and
 * cleanup and may override getPendingIds, which returns an empty array by default.
 */
package app.ui;

import android.support.v4.util.LongSparseArray;

import com.dradatro.android.common.ProjectConfiguration;

public abstract class BaseTracker {

    protected long lastEventTime = 0;

    public long getLastEventTime() {
        return lastEventTime;
    }

    public boolean shouldTrack(LongSparseArray<TrackedEvent> batchCache) {
        if (ProjectConfiguration.getInstance().isScreenshotMode()) {
            return false;
        }

        return checkTracking(batchCache);
    }

    public Long[] getPendingIds() {
        return new Long[0];
    }

    public abstract void destroy();

    public abstract void handleEvent(TaskQueue.TaskCallback callback);

    protected abstract boolean checkTracking(LongSparseArray<TrackedEvent> batchCache);
}
