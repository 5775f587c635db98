package app.ui;

import android.content.ComponentCallbacks2;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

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

    private static final OkHttpClient HTTP_CLIENT = new OkHttpClient();
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);
    /** The remote image each view waits for; an answer that is no longer awaited is dropped. */
    private static final Map<ImageView, String> PENDING = new WeakHashMap<>();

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
     * A request for the image the builder names: a drawable resource id, else its url, else its uri.
     * Resources, files and content are read on the calling thread; http(s) images are fetched
     * through OkHttp off the main thread and kept in the memory cache. Transformations apply to
     * the decoded bitmap.
     */
    public static ImageRequest2 load(final ImageBuilder builder) {
        return new ImageRequest2() {
            @Override
            public String download() throws InterruptedException, ExecutionException {
                String source = source(builder);
                if (source == null) {
                    throw new ExecutionException(new FileNotFoundException("no image source"));
                }
                try {
                    File file = File.createTempFile("image", null, builder.getContext().getCacheDir());
                    try (InputStream in = open(builder.getContext(), source);
                         OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                    return file.getAbsolutePath();
                } catch (IOException e) {
                    throw new ExecutionException(e);
                }
            }

            @Override
            public void into(final ImageView imageView) {
                final String source = source(builder);
                PENDING.remove(imageView);
                if (source == null) {
                    if (builder.getPlaceholder() != 0) {
                        imageView.setImageResource(builder.getPlaceholder());
                    }
                } else if (builder.getId() != 0 && builder.getTransformation().isEmpty()) {
                    imageView.setImageResource(builder.getId());
                } else if (!isRemote(source)) {
                    Bitmap bitmap = null;
                    try {
                        bitmap = decode(builder, source);
                    } catch (IOException e) {
                        LogFacade.e("ImageLoader", "could not load " + source, e);
                    }
                    if (bitmap != null) {
                        imageView.setImageBitmap(bitmap);
                    } else if (builder.getId() != 0) {
                        // not a bitmap (e.g. a vector drawable): shown as it is
                        imageView.setImageResource(builder.getId());
                    } else if (builder.getPlaceholder() != 0) {
                        imageView.setImageResource(builder.getPlaceholder());
                    }
                } else {
                    // kept under its url (as the React content evicts it), transformed images apart
                    final String key = builder.getTransformation().isEmpty() ? source : source + "#" + transformationKey(builder);
                    Bitmap cached = MEMORY_CACHE.get(key);
                    if (cached != null) {
                        imageView.setImageBitmap(cached);
                        return;
                    }
                    if (builder.getPlaceholder() != 0) {
                        imageView.setImageResource(builder.getPlaceholder());
                    }
                    PENDING.put(imageView, key);
                    EXECUTOR.execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                final Bitmap bitmap = decode(builder, source);
                                if (bitmap == null) {
                                    return;
                                }
                                MEMORY_CACHE.put(key, bitmap);
                                imageView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // a view asked for another image meanwhile keeps that one
                                        if (PENDING.remove(imageView, key)) {
                                            imageView.setImageBitmap(bitmap);
                                        }
                                    }
                                });
                            } catch (IOException e) {
                                LogFacade.e("ImageLoader", "could not load " + source, e);
                            }
                        }
                    });
                }
            }
        };
    }

    /** The builder's transformations by class, so requests for the same transformations share a key. */
    private static String transformationKey(ImageBuilder builder) {
        StringBuilder key = new StringBuilder();
        for (ImageTransformation transformation : builder.getTransformation()) {
            key.append(transformation.getClass().getName()).append(';');
        }
        return key.toString();
    }

    /** The builder's image as a uri string, or null when it names none. */
    private static String source(ImageBuilder builder) {
        if (builder.getId() != 0) {
            return ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + builder.getContext().getPackageName() + "/" + builder.getId();
        } else if (builder.getUrl() != null) {
            return builder.getUrl();
        } else if (!Uri.EMPTY.equals(builder.getUri())) {
            return builder.getUri().toString();
        }
        return null;
    }

    private static boolean isRemote(String source) {
        return source.startsWith("http://") || source.startsWith("https://");
    }

    /** Opens an http(s) url through OkHttp, a plain path as a file, anything else through the content resolver. */
    private static InputStream open(Context context, String source) throws IOException {
        if (isRemote(source)) {
            Response response = HTTP_CLIENT.newCall(new Request.Builder().url(source).build()).execute();
            if (!response.isSuccessful()) {
                response.close();
                throw new IOException("HTTP " + response.code() + " for " + source);
            }
            return response.body().byteStream();
        }
        Uri uri = Uri.parse(source);
        if (uri.getScheme() == null) {
            return new FileInputStream(source);
        }
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new FileNotFoundException(source);
        }
        return in;
    }

    /** The decoded, transformed image, or null when the source is no bitmap. */
    private static Bitmap decode(ImageBuilder builder, String source) throws IOException {
        Bitmap bitmap;
        if (builder.getId() != 0) {
            bitmap = BitmapFactory.decodeResource(builder.getContext().getResources(), builder.getId());
        } else {
            try (InputStream in = open(builder.getContext(), source)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
        }
        for (ImageTransformation transformation : builder.getTransformation()) {
            if (bitmap != null && transformation instanceof ImageRequestOptions) {
                bitmap = ((ImageRequestOptions) transformation).transform(bitmap);
            }
        }
        return bitmap;
    }

    /** Told when a requested image has loaded or failed. */
    public interface ImageLoadListener {
        void onLoaded(Bitmap bitmap);

        void onFailed(Exception e);
    }
}
