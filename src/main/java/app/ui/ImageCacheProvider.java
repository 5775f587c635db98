/*
 * Hands out one shared ImageCache whose removeFromCache drops an entry from ImageLoader's memory
 * cache, so that the next load of that uri fetches it again.
 */
package app.ui;

import android.net.Uri;

/**
 * Gives the React content access to the app's image memory cache.
 */
public final class ImageCacheProvider {
    private static final ImageCacheProvider INSTANCE = new ImageCacheProvider();

    public interface ImageCache {
        void removeFromCache(Uri uri);
    }

    private final ImageCache imageCache = new ImageCache() {
        @Override
        public void removeFromCache(Uri uri) {
            // ImageLoader keys untransformed remote images by their url, so only that entry goes;
            // transformed copies, keyed url#transformations, stay.
            ImageLoader.getMemoryCache().remove(uri.toString());
        }
    };

    public static ImageCacheProvider getInstance() {
        return INSTANCE;
    }

    public ImageCache getImageCache() {
        return imageCache;
    }
}
