package app.ui;

import android.content.Context;

import java.io.File;

/** The one photo file a picked or taken photo is kept in, in the app's cache. */
public final class PhotoFiles {
    private PhotoFiles() {
    }

    public static File getPhotoFile(Context context) {
        return new File(context.getCacheDir(), "photo.jpg");
    }
}
