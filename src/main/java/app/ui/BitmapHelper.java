package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Bitmaps for notifications. */
public final class BitmapHelper {
    private BitmapHelper() {
    }

    /** The drawable resource decoded as a bitmap; null when it is no bitmap. */
    public static Bitmap loadBitmap(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }
}
