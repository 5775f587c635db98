package app.ui;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.DrawableRes;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Contains the builder for images. Also holds additional information used while loading the image.
 */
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
    private final List<ImageTransformation> transformations;
    private final List<ImageCacheStrategy> cacheStrategies;
    private ImageTransition transition;
    private List<Pair<String, String>> headerMap;

    public static final ImageBuilder builder(Context context) {
        return Companion.builder(context);
    }

    public final ImageBuilder placeholder(@DrawableRes int placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public final ImageBuilder addTransformation(ImageTransformation transformation) {
        Intrinsics.checkParameterIsNotNull(transformation, "transformation");
        ImageBuilder builder = this;
        builder.transformations.add(transformation);
        return builder;
    }

    public final ImageBuilder addCacheStrategy(ImageCacheStrategy cacheStrategy) {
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

    public final ImageBuilder setId(int id) {
        ImageBuilder builder = this;
        builder.id = id;
        return builder;
    }

    public final ImageBuilder setUrl(String passedUrl) {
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

    public final List<ImageCacheStrategy> getCacheStrategies() {
        return this.cacheStrategies;
    }

    public final int getFallbackResId() {
        return this.fallbackResId;
    }

    public final ImageTransition getTransition() {
        return this.transition;
    }

    public final List<ImageTransformation> getTransformation() {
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
        this.transition = (ImageTransition)(new DefaultTransition());
        this.headerMap = (List)(new ArrayList());
    }

    public ImageBuilder(Context context, DefaultConstructorMarker marker) {
        this(context);
    }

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
