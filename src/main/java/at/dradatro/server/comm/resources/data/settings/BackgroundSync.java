/*
 * Describes a background sync window for AppSettings.backgroundSync with three Long values: a
 * guard interval, a window length and an offset from UTC. Their units are not fixed here. All
 * three are boxed, so each may be null on its own.
 */
package at.dradatro.server.comm.resources.data.settings;

/**
 * Background sync window of AppSettings (legacy API).
 */
public class BackgroundSync {
    private Long backgroundSyncGuardIntervalDuration;
    private Long backgroundSyncWindowDuration;
    /**
     * Offset kept as a Long that may be negative. The class does not bound it to any range, and
     * nothing here relates it to the window length.
     */
    private Long backgroundSyncUtcOffset;

    public Long getBackgroundSyncGuardIntervalDuration() {
        return backgroundSyncGuardIntervalDuration;
    }

    public void setBackgroundSyncGuardIntervalDuration(Long backgroundSyncGuardIntervalDuration) {
        this.backgroundSyncGuardIntervalDuration = backgroundSyncGuardIntervalDuration;
    }

    public Long getBackgroundSyncWindowDuration() {
        return backgroundSyncWindowDuration;
    }

    public void setBackgroundSyncWindowDuration(Long backgroundSyncWindowDuration) {
        this.backgroundSyncWindowDuration = backgroundSyncWindowDuration;
    }

    public Long getBackgroundSyncUtcOffset() {
        return backgroundSyncUtcOffset;
    }

    public void setBackgroundSyncUtcOffset(Long backgroundSyncUtcOffset) {
        this.backgroundSyncUtcOffset = backgroundSyncUtcOffset;
    }
}
