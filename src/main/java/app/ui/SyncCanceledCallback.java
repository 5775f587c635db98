package app.ui;

/**
 * Told once when a running sync of the legacy WebService was canceled.
 */
public interface SyncCanceledCallback {
    void onSyncCanceled();
}
