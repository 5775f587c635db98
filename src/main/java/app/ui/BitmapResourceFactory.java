/*
 * Builds a new bitmap of the requested size and config on every call and wraps it with the default
 * pool.
 */
package app.ui;

import android.graphics.Bitmap;

public class BitmapResourceFactory extends BitmapPool {
    @Override
    public BitmapResource<Bitmap> create(int width, int height, Bitmap.Config config) {
        return BitmapResource.of(Bitmap.createBitmap(width, height, config), BitmapPools.getDefaultPool());
    }
}
