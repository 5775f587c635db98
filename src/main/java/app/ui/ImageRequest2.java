package app.ui;

import android.widget.ImageView;

import java.util.concurrent.ExecutionException;

import kotlin.Metadata;

@Metadata(
        mv = {1, 1, 11},
        d1 = "\0$\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u0001J\b\u0010\u0002\u001a\u00020\u0003H&J\b\u0010\u0004\u001a\u00020\u0005H&J\b\u0010\u0006\u001a\u00020\u0007H&J\u0010\u0010\b\u001a\u00020\u00072\u0006\u0010\t\u001a\u00020\nH&\u00a8\u0006\u000b",
        d2 = {"Lcom/dradatro/android/imageloader/ImageLoaderRequest;", "", "download", "", "get", "Landroid/graphics/drawable/Drawable;", "getAsync", "", "into", "imageView", "Landroid/widget/ImageView;", "image-loader_release"}
)
public interface ImageRequest2 {
    String download() throws InterruptedException, ExecutionException;

    void into(ImageView imageView);
}
