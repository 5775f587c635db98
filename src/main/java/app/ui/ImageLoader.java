package app.ui;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * The app's image loader: keeps decoded images in a memory cache that the application empties or
 * trims when the system runs low on memory.
 */
public final class ImageLoader {

    private static final LruCache<String, Bitmap> MEMORY_CACHE = new LruCache<String, Bitmap>(
            (int) Math.min(Runtime.getRuntime().maxMemory() / 8, Integer.MAX_VALUE)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    private ImageLoader() {
    }

    static LruCache<String, Bitmap> getMemoryCache() {
        return MEMORY_CACHE;
    }

    public static void clearMemory(Context context) {
        MEMORY_CACHE.evictAll();
    }

    /** Halves the cache when the app's UI is hidden or memory runs low, empties it when it is critical. */
    public static void trimMemory(Context context, int level) {
        if (level >= ComponentCallbacks2.TRIM_MEMORY_COMPLETE || level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            MEMORY_CACHE.evictAll();
        } else if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN || level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW) {
            MEMORY_CACHE.trimToSize(MEMORY_CACHE.size() / 2);
        }
    }

    /** Told when a requested image has loaded or failed. */
    public interface ImageLoadListener {
        void onLoaded(Bitmap bitmap);

        void onFailed(Exception e);
    }
}
