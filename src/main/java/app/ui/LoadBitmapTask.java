/*
 * Wraps one loadBitmap call as a Callable; the uri and the target width and height are fixed at
 * construction and passed through unchanged.
 */
package app.ui;

import android.net.Uri;

import java.util.concurrent.Callable;

class LoadBitmapTask implements Callable {
    private final int height;
    private final BitmapLoader loader;
    private final Uri uri;
    private final int width;

    public LoadBitmapTask(BitmapLoader l, Uri uri, int w, int h) {
        this.loader = l;
        this.uri = uri;
        this.width = w;
        this.height = h;
    }

    public Object call() {
        return this.loader.loadBitmap(this.uri, this.width, this.height);
    }
}
