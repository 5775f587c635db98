/*
 * Receives the outcome of a sync run; SampleSync may pass null data to either method.
 */
package app.ui;

public interface SyncCallback {

    void onSyncSuccess(SyncResponseData responseData);

    void onSyncFailure(SyncResponseData responseData);
}
