/*
 * Lays out a vertical bar whose thickness is the view width, with its center line running from the
 * bottom cap up to the top cap. Point queries measure upward from the bottom. createGradientShader
 * paints the stops from the bottom upward into a one-pixel-wide bitmap.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Shader;

public class VerticalGradient extends GradientGeometry {

    @Override
    public Bitmap getBitmap() {
        return Bitmap.createBitmap(1, width, Bitmap.Config.RGB_565);
    }

    @Override
    public PointF getStartPointAt(float width) {
        startScratch.set(startPoint.x, startPoint.y);
        return startScratch;
    }

    @Override
    public PointF getEndPointAt(float width) {
        // With start y 290 and halfThickness 10, a distance of 100 gives 200, and a distance of 0
        // gives 300, capped at 290.
        float yPos = startPoint.y + halfThickness - width;
        yPos = Math.min(yPos, startPoint.y);
        endScratch.set(endPoint.x, yPos);
        return endScratch;
    }

    @Override
    public PointF getAltStartPointAt(float width) {
        startScratchAlt.set(startScratch.x, startScratch.y);
        return startScratchAlt;
    }

    @Override
    public PointF getAltEndPointAt(float width) {
        endScratchAlt.set(endPoint.x, width);
        return endScratchAlt;
    }

    @Override
    public PointF getTopStartPointAt(float range) {
        float yPos = startPoint.y + halfThickness - range;
        yPos = Math.min(yPos, startPoint.y);
        topStartScratch.set(startPoint.x, yPos);
        return topStartScratch;
    }

    @Override
    public PointF getTopEndPointAt(float range) {
        topEndScratch.set(endPoint.x, endPoint.y);
        return topEndScratch;
    }

    @Override
    public BitmapShader createGradientShader(Canvas c, Paint p, Bitmap b, int[] colors, float[] positions) {
        // With width 280, thickness 20 and positions 0, 0.5, 1 the ends are 300, 150 and 0, so
        // segments cover 290–300, 300–150 and 150–0.
        float yPos = startPoint.y;
        for (int i = 0; i < positions.length; i++) {
            p.setColor(colors[i]);
            float xPos = 0f;
            float length = width + thickness - positions[i] * (width + thickness);
            c.drawLine(xPos, yPos, xPos, length, p);
            yPos = length;
        }
        return new BitmapShader(b, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        thickness = w;
        halfThickness = w / 2;
        width = h - halfThickness - halfThickness;
        // For w = 20 and h = 300: width 280, start (10, 290), end (10, 10).
        startPoint = new PointF(halfThickness, width + halfThickness);
        endPoint = new PointF(halfThickness, halfThickness);
    }
}
