package app.ui;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.LruCache;
import android.widget.ImageView;

import java.util.concurrent.ExecutionException;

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

    /**
     * A request for the image the builder names: a drawable resource id, else its url (http(s) is
     * fetched off the main thread and kept in the memory cache; file and content urls are read by
     * the view), else its uri.
     */
    public static ImageRequest2 load(final ImageBuilder builder) {
        return new ImageRequest2() {
            @Override
            public String download() throws InterruptedException, ExecutionException {
                try {
                    java.io.File file = java.io.File.createTempFile("image", null, builder.getContext().getCacheDir());
                    try (java.io.InputStream in = new java.net.URL(builder.getUrl()).openStream();
                         java.io.OutputStream out = new java.io.FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                    return file.getAbsolutePath();
                } catch (java.io.IOException e) {
                    throw new ExecutionException(e);
                }
            }

            @Override
            public void into(final ImageView imageView) {
                final String url = builder.getUrl();
                if (builder.getId() != 0) {
                    imageView.setImageResource(builder.getId());
                } else if (url != null && url.startsWith("http")) {
                    Bitmap cached = MEMORY_CACHE.get(url);
                    if (cached != null) {
                        imageView.setImageBitmap(cached);
                        return;
                    }
                    if (builder.getPlaceholder() != 0) {
                        imageView.setImageResource(builder.getPlaceholder());
                    }
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try (java.io.InputStream in = new java.net.URL(url).openStream()) {
                                final Bitmap bitmap = BitmapFactory.decodeStream(in);
                                if (bitmap != null) {
                                    MEMORY_CACHE.put(url, bitmap);
                                    imageView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            imageView.setImageBitmap(bitmap);
                                        }
                                    });
                                }
                            } catch (java.io.IOException e) {
                                LogFacade.e("ImageLoader", "could not load " + url, e);
                            }
                        }
                    }).start();
                } else if (url != null) {
                    imageView.setImageURI(Uri.parse(url));
                } else if (!Uri.EMPTY.equals(builder.getUri())) {
                    imageView.setImageURI(builder.getUri());
                } else if (builder.getPlaceholder() != 0) {
                    imageView.setImageResource(builder.getPlaceholder());
                }
            }
        };
    }

    /** Told when a requested image has loaded or failed. */
    public interface ImageLoadListener {
        void onLoaded(Bitmap bitmap);

        void onFailed(Exception e);
    }
}
