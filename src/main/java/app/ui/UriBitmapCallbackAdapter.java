/*
 * Delivers a loaded bitmap to onBitmapLoaded together with the uri captured at construction, so
 * results can be matched to their uri.
 */
package app.ui;

import android.graphics.Bitmap;
import android.net.Uri;

class UriBitmapCallbackAdapter implements Consumer {
    private final BitmapLoadCallback callback;
    private final Uri uri;

    public UriBitmapCallbackAdapter(BitmapLoadCallback c, Uri uri) {
        this.callback = c;
        this.uri = uri;
    }

    public void accept(Object t) {
        this.callback.onBitmapLoaded(this.uri, (Bitmap) t);
    }
}
