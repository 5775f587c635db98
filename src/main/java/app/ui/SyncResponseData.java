/*
 * Plain result object that SampleSync fills from its merged sync result and hands to the callback.
 * Every flag starts false, and the two numeric fields start at sentinel values.
 */
package app.ui;

public class SyncResponseData {

    private boolean hasSyncErrors = false;
    private boolean newDataAvailable = false;
    private boolean doCancelSync = false;
    private boolean networkError = false;
    private boolean apiDeprecated = false;
    /**
     * Long.MAX_VALUE stays until a start time is set, so any real timestamp compares as older.
     */
    private long oldestSampleStartTimestamp = Long.MAX_VALUE;
    /**
     * Stays -1 until setRetryAfter is called.
     */
    private long retryAfter = -1L;

    public boolean isHasSyncErrors() {
        return this.hasSyncErrors;
    }

    public void setHasSyncErrors(boolean hasSyncErrors) {
        this.hasSyncErrors = hasSyncErrors;
    }

    /**
     * newDataAvailable, oldestSampleStartTimestamp and retryAfter have setters but no getters, so
     * they can only be read through toString.
     */
    public void setNewDataAvailable(boolean newDataAvailable) {
        this.newDataAvailable = newDataAvailable;
    }

    public void setOldestSampleStartTimestamp(long oldestSampleStartTimestamp) {
        this.oldestSampleStartTimestamp = oldestSampleStartTimestamp;
    }

    public boolean isDoCancelSync() {
        return this.doCancelSync;
    }

    public void setDoCancelSync(boolean doCancelSync) {
        this.doCancelSync = doCancelSync;
    }

    public boolean isApiDeprecated() {
        return this.apiDeprecated;
    }

    public void setApiDeprecated(boolean apiDeprecated) {
        this.apiDeprecated = apiDeprecated;
    }

    public void setRetryAfter(long retryAfter) {
        this.retryAfter = retryAfter;
    }

    public void setNetworkError(boolean networkError) {
        this.networkError = networkError;
    }

    public boolean isNetworkError() {
        return this.networkError;
    }

    @Override
    public String toString() {
        return "SyncResponseData{doCancelSync=" + this.doCancelSync +
                ", hasSyncErrors=" + this.hasSyncErrors +
                ", isApiDeprecated=" + this.apiDeprecated +
                ", networkError=" + this.networkError +
                ", newDataAvailable=" + this.newDataAvailable +
                ", oldestSampleStartTimestamp=" + this.oldestSampleStartTimestamp +
                ", retryAfter=" + this.retryAfter +
                "}";
    }
}
