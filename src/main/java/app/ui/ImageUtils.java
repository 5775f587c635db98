/*
 * Loads images from content uris, shrinks and rotates them upright, and writes JPEG copies; it
 * also checks size, type and EXIF rotation. decodeScaledBitmap is the main path: it reads the
 * orientation with getOrientation, decodes bounds, picks a sample size with calculateInSampleSize,
 * decodes pixels, scales and rotates with one Matrix, and hands the result to saveBitmap.
 * openInputStream2 returns null instead of throwing when the uri cannot be found.
 */
package app.ui;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.media.ExifInterface;
import android.webkit.MimeTypeMap;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

@Instrumented
public class ImageUtils {
    @Nullable
    protected static ImageSize decodeScaledBitmap(Uri photoUri, String outputPath, int i, Context context) throws IOException {
        int orientation = getOrientation(context, photoUri);
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        bitmapOptions.inJustDecodeBounds = true;
        // Bounds pass: only outWidth and outHeight are filled. It consumes the stream, so decoding
        // the pixels needs a second stream.
        try (InputStream boundsStream = context.getContentResolver().openInputStream(photoUri)) {
            BitmapFactoryInstrumentation.decodeStream(boundsStream, null, bitmapOptions);
        }
        // Subsampling during decode keeps memory low; the Matrix below then does the exact
        // scaling.
        bitmapOptions.inSampleSize = calculateInSampleSize(bitmapOptions, i, i);
        bitmapOptions.inJustDecodeBounds = false;
        Bitmap bitmap;
        try (InputStream pixelStream = context.getContentResolver().openInputStream(photoUri)) {
            bitmap = BitmapFactoryInstrumentation.decodeStream(pixelStream, null, bitmapOptions);
        }
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int widthNew = width;
        int heightNew = height;
        // Only shrinks: an image already within i on both sides keeps its size, and both scale
        // factors are 1.
        if (widthNew > i || heightNew > i) {
            if (width >= height) {
                widthNew = i;
                heightNew = (int) (((float) i) * (((float) height) / ((float) width)));
            } else {
                widthNew = (int) (((float) i) * (((float) width) / ((float) height)));
                heightNew = i;
            }
        }
        float scaleWidth = ((float) widthNew) / ((float) width);
        float scaleHeight = ((float) heightNew) / ((float) height);
        int deg;
        // Codes 3, 6 and 8 are EXIF orientations for 180, 90 and 270 degrees; the MediaStore
        // column gives the degrees themselves. Any other value leaves the image upright.
        switch (orientation) {
            case 3:
            case 180:
                deg = 180;
                break;
            case 6:
            case 90:
                deg = 90;
                break;
            case 8:
            case 270:
                deg = 270;
                break;
            default:
                deg = 0;
                break;
        }
        Matrix matrix = new Matrix();
        // Scale and rotation share one matrix, so createBitmap builds the final image in a single
        // filtered copy.
        matrix.preScale(scaleWidth, scaleHeight);
        matrix.preRotate((float) deg);
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        saveBitmap(outputPath, resizedBitmap, Bitmap.CompressFormat.JPEG, 80);
        // Both bitmaps are recycled once the file is written, so neither may be used afterwards.
        resizedBitmap.recycle();
        bitmap.recycle();
        ImageSize result = new ImageSize();
        result.width = widthNew;
        result.height = heightNew;
        result.fileSize = (int) new File(outputPath).length();
        return result;
    }

    public static boolean isLargeEnough(Uri photoUri, Context context) {
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        bitmapOptions.inJustDecodeBounds = true;
        InputStream stream = openInputStream2(photoUri, context);
        BitmapFactoryInstrumentation.decodeStream(stream, null, bitmapOptions);
        closeQuietly(stream);
        // Both sides must be at least 300 pixels; only headers are decoded, so the check stays
        // cheap.
        return bitmapOptions.outWidth >= 300 && bitmapOptions.outHeight >= 300;
    }

    private static void closeQuietly(InputStream stream) {
        if (stream == null) {
            return;
        }
        try {
            stream.close();
        } catch (IOException e) {
            // ignored
        }
    }

    public static boolean isImageFile(Uri uri, Context context) {
        // The MIME type decides whenever it maps to an extension: image/gif yields gif and returns
        // false without looking at the path. Only when no extension is known does the lowercased
        // path suffix decide.
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
        if (extension != null) {
            extension = StringUtils2.toLowerCase(extension);
            if (extension.equals("jpg") || extension.equals("jpeg") || extension.equals("png")) {
                return true;
            }
            return false;
        }
        extension = StringUtils2.toLowerCase(uri.getPath());
        if (extension.endsWith("jpg") || extension.endsWith("jpeg") || extension.endsWith("png")) {
            return true;
        }
        return false;
    }

    public static int getExifRotation(Uri uri, Context context) {
        // Returns signed degrees for EXIF codes 3, 6 and 8; any other code, and any exception
        // while reading, yields 0.
        try (InputStream stream = openInputStream2(uri, context)) {
            switch (new ExifInterface(stream).getAttributeInt("Orientation", 1)) {
                case 3:
                    return -180;
                case 6:
                    return 90;
                case 8:
                    return -90;
                default:
                    return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }

    public static InputStream openInputStream2(Uri uri, Context context) {
        try {
            // Gives null instead of throwing FileNotFoundException, so every caller has to accept
            // a null stream.
            return context.getContentResolver().openInputStream(uri);
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    public static Bitmap rotateBitmap(@NonNull Bitmap bitmap, int degrees) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // Degrees may be negative, as getExifRotation returns them.
        matrix.postRotate((float) degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
    }

    private static int getOrientation(Context context, Uri photoUri) {
        // The orientation column holds degrees. When there is no cursor or not exactly one row,
        // the EXIF data at the uri's path is read instead, which gives an EXIF code;
        // decodeScaledBitmap's switch accepts both kinds.
        Cursor cursor = context.getContentResolver().query(photoUri, new String[]{"orientation"}, null, null, null);
        try {
            if (cursor == null || cursor.getCount() != 1) {
                int orientationFromPath = getOrientationFromPath(context, photoUri.getPath());
                return orientationFromPath;
            }
            cursor.moveToFirst();
            int i = cursor.getInt(0);
            return i;
        } finally {
            if (cursor != null) {
                cursor.deactivate();
                cursor.close();
            }
        }
    }

    private static int getOrientationFromPath(Context context, String imagePath) {
        if (context == null || imagePath == null || imagePath.length() == 0) {
            // 1 is the EXIF default, which decodeScaledBitmap maps to no rotation; it is also
            // returned when the path is missing or unreadable.
            return 1;
        }
        try {
            return new ExifInterface(imagePath).getAttributeInt("Orientation", 1);
        } catch (IOException e) {
            LogFacade.e("PhotoFileUtil", "getOrientation", e);
            return 1;
        }
    }

    private static void saveBitmap(String savePath, Bitmap bmp, Bitmap.CompressFormat format, int quality) throws IOException {
        File saveFile = new File(savePath);
        // Missing parent folders are created before the file is opened.
        saveFile.getParentFile().mkdirs();
        try (BufferedOutputStream stream = new BufferedOutputStream(new FileOutputStream(saveFile))) {
            bmp.compress(format, quality, stream);
            stream.flush();
        }
    }

    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        if (height <= reqHeight && width <= reqWidth) {
            return 1;
        }
        // Divides the shorter side by the requested size. Example: 4000x3000 with 1000 gives
        // 3000/1000 = 3, while 2000x800 gives 0, which BitmapFactory treats as 1.
        if (width > height) {
            return (int) (((float) height) / ((float) reqHeight));
        }
        return (int) (((float) width) / ((float) reqWidth));
    }
}
