/*
 * Scales the drawable to cover the view's padded content area and then shifts it by crop type. The
 * image is scaled by the larger of the width and height factors. Only the axis that then overflows
 * is offset, and only for certain crop types. updateMatrix reads the size, padding and crop type
 * from the view on every call and writes the result back with setImageMatrix.
 */
package app.ui;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;

public class CropMatrixHelper {
    @NonNull
    final CropImageView imageView;

    public CropMatrixHelper(@NonNull CropImageView imageView) {
        this.imageView = imageView;
    }

    public void updateMatrix() {
        int viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        int viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        int cropType = imageView.getCropType();

        //we need to calculate the scaling factor by ourselves
        if (cropType == -1 || viewHeight <= 0 || viewWidth <= 0) {
            return;
        }
        // This is the view's own image matrix. setScale replaces its contents before the
        // translation is added.
        final Matrix matrix = getMatrix();
        final Drawable drawable = imageView.getDrawable();
        final int drawableWidth = drawable.getIntrinsicWidth();
        final int drawableHeight = drawable.getIntrinsicHeight();
        final float scaleWidth = viewWidth / (float) drawableWidth;
        final float scaleHeight = viewHeight / (float) drawableHeight;
        // Example: a 200x100 content area and a 100x100 drawable give a width factor of 2 and a
        // height factor of 1, so widthGreater is true and the image is scaled to 200x200,
        // overflowing by 100 vertically.
        final boolean widthGreater = scaleWidth > scaleHeight;
        // the scaling factor is whatever is bigger
        final float scale = widthGreater ? scaleWidth : scaleHeight;
        matrix.setScale(scale, scale);

        float xTranslation = horizontalOffset(cropType, viewWidth, drawableWidth * scale, widthGreater);

        float yTranslation = verticalOffset(cropType, viewHeight, drawableHeight * scale, widthGreater);

        matrix.postTranslate(xTranslation, yTranslation);
        imageView.setImageMatrix(matrix);
    }

    /**
     * With the 200x100 example, types 1 and 4 return -50, which centers the image vertically, and
     * types 2, 5 and 7 return -100, which aligns its bottom. Every other type, and every case
     * where the width factor is not larger, returns 0, which keeps the top aligned.
     */
    private float verticalOffset(int cropType, int viewHeight, float height, boolean widthGreater) {
        // the scaled image only overflows vertically when the width scale is the greater one
        if (widthGreater) {
            switch (cropType) {
                case 1:
                case 4:
                    return (viewHeight - height) / 2;
                case 2:
                case 5:
                case 7:
                    return viewHeight - height;
                default:
                    break;
            }
        }
        return 0;
    }

    /**
     * Example: a 100x200 content area and a 100x100 drawable give a scaled width of 200. Types 3,
     * 4 and 5 return -100, which aligns the right edge, and types 6 and 7 return -50, which
     * centers the image. Every other type returns 0, which keeps the left edge aligned.
     */
    private float horizontalOffset(int cropType, int viewWidth, float width, boolean widthGreater) {
        // the scaled image only overflows horizontally when the height scale is the greater one
        if (!widthGreater) {
            switch (cropType) {
                case 3:
                case 4:
                case 5:
                    return viewWidth - width;
                case 6:
                case 7:
                    return (viewWidth - width) / 2;
                default:
                    break;
            }
        }
        return 0;
    }

    public Matrix getMatrix() {
        return imageView.getImageMatrix();
    }
}
