package app.ui;

/**
 * Sticky event that hands the sharing screen a callback to run with its share data once an image
 * share is ready.
 */
public class ShareCallbackHolder {
    public final ShareCallback callback;

    public ShareCallbackHolder(ShareCallback callback) {
        this.callback = callback;
    }

    public interface ShareCallback {
        void onShareCallback(ShareData data);
    }
}
