package app.ui;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.DrawableRes;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Contains the builder for images. Also holds additional information used while loading the image.
 */
@Metadata(mv = {1, 1, 11}, d1 = "\0^\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010!\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0012\n\u0002\u0010\u0011\n\u0002\b\u0007\u0018\0 52\u00020\u0001:\u00015B\u000f\b\u0002\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u000e\u0010\u001f\u001a\u00020\u00002\u0006\u0010\u001f\u001a\u00020\u0007J\u0010\u0010\n\u001a\u00020\u00002\b\b\u0001\u0010\n\u001a\u00020\u000bJ\u000e\u0010\f\u001a\u00020\u00002\u0006\u0010\f\u001a\u00020\rJ\f\u0010 \u001a\b\u0012\u0004\u0012\u00020\u00070\u0006J\u0006\u0010!\u001a\u00020\u000bJ\b\u0010\"\u001a\u0004\u0018\u00010\rJ\u0018\u0010#\u001a\u0014\u0012\u0010\u0012\u000e\u0012\u0004\u0012\u00020\u0011\u0012\u0004\u0012\u00020\u00110\u00100\u000fJ\u0006\u0010$\u001a\u00020\u000bJ\u0006\u0010%\u001a\u00020\u000bJ\b\u0010&\u001a\u0004\u0018\u00010\u0015J\u0006\u0010'\u001a\u00020\u000bJ\f\u0010(\u001a\b\u0012\u0004\u0012\u00020\u00180\u0006J\u0006\u0010)\u001a\u00020\u001aJ\u0006\u0010*\u001a\u00020\u001cJ\b\u0010+\u001a\u0004\u0018\u00010\u0011J\u0006\u0010,\u001a\u00020\u000bJ7\u0010-\u001a\u00020\u00002*\u0010.\u001a\u0016\u0012\u0012\b\u0001\u0012\u000e\u0012\u0004\u0012\u00020\u0011\u0012\u0004\u0012\u00020\u00110\u00100/\"\u000e\u0012\u0004\u0012\u00020\u0011\u0012\u0004\u0012\u00020\u00110\u0010\u00a2\u0006\u0002\u00100J\u000e\u00101\u001a\u00020\u00002\u0006\u0010\u0013\u001a\u00020\u000bJ\u000e\u0010\u0014\u001a\u00020\u00002\u0006\u0010\u0014\u001a\u00020\u0015J\u0010\u0010\u0016\u001a\u00020\u00002\b\b\u0001\u0010\u0016\u001a\u00020\u000bJ\u0016\u00102\u001a\u00020\u00002\u0006\u0010\u001e\u001a\u00020\u000b2\u0006\u0010\u0012\u001a\u00020\u000bJ\u000e\u00103\u001a\u00020\u00002\u0006\u00103\u001a\u00020\u0018J\u000e\u0010\u0019\u001a\u00020\u00002\u0006\u0010\u0019\u001a\u00020\u001aJ\u000e\u0010\u001b\u001a\u00020\u00002\u0006\u0010\u001b\u001a\u00020\u001cJ\u0010\u0010\u001d\u001a\u00020\u00002\b\u00104\u001a\u0004\u0018\u00010\u0011R\u0014\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00070\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\b\u0010\tR\u000e\u0010\n\u001a\u00020\u000bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\f\u001a\u0004\u0018\u00010\rX\u0082\u000e\u00a2\u0006\u0002\n\0R \u0010\u000e\u001a\u0014\u0012\u0010\u0012\u000e\u0012\u0004\u0012\u00020\u0011\u0012\u0004\u0012\u00020\u00110\u00100\u000fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0012\u001a\u00020\u000bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0013\u001a\u00020\u000bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0014\u001a\u0004\u0018\u00010\u0015X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0016\u001a\u00020\u000bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0014\u0010\u0017\u001a\b\u0012\u0004\u0012\u00020\u00180\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0019\u001a\u00020\u001aX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u001b\u001a\u00020\u001cX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u001d\u001a\u0004\u0018\u00010\u0011X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u001e\u001a\u00020\u000bX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u00066", d2 = {"Lcom/dradatro/android/imageloader/ImageBuilder;",
        "", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "cacheStrategies", "",
        "Lcom/dradatro/android/imageloader/cache/CacheStrategy;", "getContext", "()Landroid/content/Context;",
        "fallbackResId", "", "file", "Ljava/io/File;", "headerMap", "", "Lkotlin/Pair;", "", "height", "id", "listener",
        "Lcom/dradatro/android/imageloader/ImageLoader$ImageLoadListener;", "placeholder", "transformations",
        "Lcom/dradatro/android/imageloader/transformation/Transformation;", "transition",
        "Lcom/dradatro/android/imageloader/transition/Transition;", "uri", "Landroid/net/Uri;", "url", "width",
        "cacheStrategy", "getCacheStrategies", "getFallbackResId", "getFile", "getHeaderMap", "getHeight", "getId",
        "getListener", "getPlaceholder", "getTransformation", "getTransition", "getUri", "getUrl", "getWidth",
        "httpHeaders", "header", "", "([Lkotlin/Pair;)Lcom/dradatro/android/imageloader/ImageBuilder;", "idRes",
        "size", "transformation", "passedUrl", "Companion", "image-loader_release"})
public final class ImageBuilder {
    public static final Companion Companion = new Companion(null);
    private int placeholder;
    private int fallbackResId;
    private ImageLoader.ImageLoadListener listener;
    private File file;
    private int height;
    private int id;
    private String url;
    private int width;
    private final Context context;
    private Uri uri;
    private final List<Transformation> transformations;
    private final List<CacheStrategy> cacheStrategies;
    private Transition transition;
    private List<Pair<String, String>> headerMap;

    public static final ImageBuilder builder(Context context) {
        return Companion.builder(context);
    }

    public final ImageBuilder placeholder(@DrawableRes int placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public final ImageBuilder transformation(Transformation transformation) {
        Intrinsics.checkParameterIsNotNull(transformation, "transformation");
        ImageBuilder builder = this;
        builder.transformations.add(transformation);
        return builder;
    }

    public final ImageBuilder cacheStrategy(CacheStrategy cacheStrategy) {
        Intrinsics.checkParameterIsNotNull(cacheStrategy, "cacheStrategy");
        ImageBuilder builder = this;
        builder.cacheStrategies.add(cacheStrategy);
        return builder;
    }

    public final ImageBuilder uri(Uri uri) {
        Intrinsics.checkParameterIsNotNull(uri, "uri");
        ImageBuilder builder = this;
        builder.uri = uri;
        return builder;
    }

    public final ImageBuilder idRes(int id) {
        ImageBuilder builder = this;
        builder.id = id;
        return builder;
    }

    public final ImageBuilder url(String passedUrl) {
        ImageBuilder builder = this;
        builder.url = passedUrl != null ? NetworkUtils.resolveUrl(context, passedUrl) : null;
        return builder;
    }

    public final Context getContext() {
        return this.context;
    }

    public final String getUrl() {
        return this.url;
    }

    public final int getId() {
        return this.id;
    }

    public final Uri getUri() {
        return this.uri;
    }

    public final int getWidth() {
        return this.width;
    }

    public final int getHeight() {
        return this.height;
    }

    public final List<Pair<String, String>> getHeaderMap() {
        return this.headerMap;
    }

    public final File getFile() {
        return this.file;
    }

    public final ImageLoader.ImageLoadListener getListener() {
        return this.listener;
    }

    public final List<CacheStrategy> getCacheStrategies() {
        return this.cacheStrategies;
    }

    public final int getFallbackResId() {
        return this.fallbackResId;
    }

    public final Transition getTransition() {
        return this.transition;
    }

    public final List<Transformation> getTransformation() {
        return this.transformations;
    }

    public final int getPlaceholder() {
        return this.placeholder;
    }

    private ImageBuilder(Context context) {
        this.context = context;
        Uri emptyUri = Uri.EMPTY;
        Intrinsics.checkExpressionValueIsNotNull(emptyUri, "Uri.EMPTY");
        this.uri = emptyUri;
        this.transformations = (List)(new ArrayList());
        this.cacheStrategies = (List)(new ArrayList());
        this.transition = (Transition)(new DefaultTransition());
        this.headerMap = (List)(new ArrayList());
    }

    public ImageBuilder(Context context, DefaultConstructorMarker marker) {
        this(context);
    }

    @Metadata(mv = {1, 1, 11}, d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006H\u0007\u00a8\u0006\u0007", d2 = {"Lcom/dradatro/android/imageloader/ImageBuilder$Companion;",
            "", "()V", "builder", "Lcom/dradatro/android/imageloader/ImageBuilder;", "context",
            "Landroid/content/Context;", "image-loader_release"})
    public static final class Companion {
        public final ImageBuilder builder(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            return new ImageBuilder(context, (DefaultConstructorMarker)null);
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
