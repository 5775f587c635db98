/*
 * Adapts a two-argument consumer to the callback, casting the arguments to Bitmap and Throwable
 * and passing both to onBitmapResult.
 */
package app.ui;

import android.graphics.Bitmap;

class BitmapCallbackAdapter implements BiConsumer {
    private final BitmapLoadCallback callback;

    public BitmapCallbackAdapter(BitmapLoadCallback c) {
        this.callback = c;
    }

    public void accept(Object bitmap, Object throwable) {
        this.callback.onBitmapResult((Bitmap) bitmap, (Throwable) throwable);
    }
}
