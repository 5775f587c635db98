/*
 * Declares a request that either downloads its result as a String or loads it into an ImageView.
 */
package app.ui;

import android.widget.ImageView;

import java.util.concurrent.ExecutionException;


public interface ImageRequest2 {
    String download() throws InterruptedException, ExecutionException;

    void into(ImageView imageView);
}
