/*
 * Gradient paint that draws its colors into a bitmap and uses a shader built from it. updateShader
 * recycles the previous bitmap and takes a new one from the geometry config. It then lets the
 * config draw the gradient onto that bitmap through a canvas and fill paint, and sets the
 * resulting BitmapShader on the shared paint. initPositions spaces the colors evenly, and
 * progress, color and range updates are ignored.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.FloatRange;

/**
 * A gradient drawn through a bitmap shader built from all colors.
 */
class BitmapShaderGradient extends ColorGradient {

    /**
     * Kept between updateShader calls so the previous bitmap can be recycled before the config
     * supplies a new one.
     */
    Bitmap bitmap;

    public BitmapShaderGradient(Context context, GradientGeometry config) {
        super(context, config);
    }

    @Override
    public void setProgress(@FloatRange(from = 0, to = 1) float progress) {
        //do nothing
    }

    @Override
    public void initPositions(int colorsLength) {
        // Zero colors are rejected and a single color gets the one position 1. For 4 colors the
        // loop below yields 0.25, 0.5, 0.75 and 1.
        if (colorsLength == 0) throw new IllegalArgumentException("Size has to be bigger than 0");

        if (colorsLength == 1) {
            positions = new float[]{1f};
            return;
        }


        positions = new float[colorsLength];
        float cellSize = (1f / colorsLength);
        // each position marks the end of its cell
        for (int i = 1; i < colorsLength + 1; i++) {
            positions[i - 1] = cellSize * i;
        }
    }

    @Override
    public void updateShader() {
        if (bitmap != null) bitmap.recycle();
        bitmap = config.getBitmap();
        Canvas canvas = new Canvas(bitmap);
        Paint bitPaint = new Paint();
        bitPaint.setStyle(Paint.Style.FILL);
        BitmapShader shade = config.createGradientShader(canvas, bitPaint, bitmap, colors, positions);
        paint.setShader(shade);
    }

    @Override
    public void setColor(int color) {
    }

    @Override
    public void setRange(@FloatRange(from = 0, to = 1) float start,
                         @FloatRange(from = 0, to = 1) float end) {
        //not implemented
    }

}
