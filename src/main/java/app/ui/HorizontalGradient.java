/*
 * Lays out a horizontal bar whose thickness is the view height, with its center line running left
 * to right through the middle. Point queries start at the left cap center and move the end to a
 * given x. createGradientShader paints the color stops as segments into a one-pixel-tall bitmap
 * and wraps it in a clamped BitmapShader.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Shader;

public class HorizontalGradient extends GradientGeometry {
    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        // For w = 300 and h = 20: thickness 20, halfThickness 10, width 280, start (10, 10), end
        // (290, 10).
        thickness = h;
        halfThickness = h / 2;
        width = w - halfThickness - halfThickness;
        startPoint = new PointF(halfThickness, halfThickness);
        endPoint = new PointF(width + halfThickness, halfThickness);
    }

    @Override
    public Bitmap getBitmap() {
        return Bitmap.createBitmap(width, 1, Bitmap.Config.RGB_565);
    }

    @Override
    public PointF getStartPointAt(float width) {
        startScratch.set(startPoint.x, startPoint.y);
        return startScratch;
    }

    @Override
    public PointF getEndPointAt(float width) {
        // An end at the same x as the start would span zero length, so it is nudged right.
        if (startScratch.x == width && width > 0) {
            // Keep the end point slightly apart from the start point
            endScratch.set(width + 0.000001f, endPoint.y);
        } else {
            endScratch.set(width, endPoint.y);
        }
        return endScratch;
    }

    @Override
    public PointF getAltStartPointAt(float width) {
        startScratchAlt.set(startScratch.x, startScratch.y);
        return startScratchAlt;
    }

    @Override
    public PointF getAltEndPointAt(float width) {
        endScratchAlt.set(width, endPoint.y);
        return endScratchAlt;
    }

    @Override
    public PointF getTopStartPointAt(float range) {
        topStartScratch.set(range, startPoint.y);
        return topStartScratch;
    }

    @Override
    public PointF getTopEndPointAt(float range) {
        topEndScratch.set(endPoint.x, endPoint.y);
        return topEndScratch;
    }

    @Override
    public float scaleLength(float value) {
        // Never below halfThickness, so a fraction of 0 still reaches the left cap center.
        return Math.max(super.scaleLength(value), halfThickness);
    }

    @Override
    public BitmapShader createGradientShader(Canvas c, Paint p, Bitmap b, int[] colors, float[] positions) {
        float xPos = 0f;
        // Each segment runs from the previous end to positions[i] * (width + thickness); with
        // width 280, thickness 20 and positions 0, 0.5, 1 the ends are 0, 150 and 300, so the
        // first color gets no span.
        for (int i = 0; i < positions.length; i++) {
            p.setColor(colors[i]);
            float yPos = 0f;
            float length = positions[i] * (width + thickness);
            c.drawLine(xPos, yPos, length, yPos, p);
            xPos = length;
        }
        return new BitmapShader(b, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
    }
}
