/*
 * Describes a bar-shaped gradient: its thickness across, the length between its two rounded ends,
 * and the start and end of its center line. Subclasses set these in onSizeChanged and answer point
 * queries with reused PointF objects. A returned point is therefore overwritten by the next call
 * of the same method and must be copied if kept.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

public abstract class GradientGeometry {

    /**
     * Bar length minus one thickness, i.e. the distance between the two end-cap centers.
     */
    protected int width;
    protected float thickness;
    protected int halfThickness;
    protected PointF startPoint = new PointF();
    protected PointF endPoint = new PointF();
    protected PointF startScratch = new PointF();
    protected PointF endScratch = new PointF();
    protected PointF startScratchAlt = new PointF();
    protected PointF endScratchAlt = new PointF();
    protected PointF topStartScratch = new PointF();
    protected PointF topEndScratch = new PointF();

    public float getThickness() {
        return thickness;
    }

    /**
     * Maps a fraction to a distance along the bar; with width 280 and halfThickness 10, 0.5 gives
     * 0.5 * 290 = 145.
     */
    public float scaleLength(float value) {
        return value * (width + halfThickness);
    }

    public PointF getStartPoint() {
        return startPoint;
    }

    public PointF getEndPoint() {
        return endPoint;
    }

    public abstract void onSizeChanged(int w, int h, int oldW, int oldH);

    public abstract Bitmap getBitmap();

    public abstract PointF getStartPointAt(float width);

    public abstract PointF getEndPointAt(float width);

    public abstract PointF getAltStartPointAt(float width);

    public abstract PointF getAltEndPointAt(float width);

    public abstract PointF getTopStartPointAt(float range);

    public abstract PointF getTopEndPointAt(float range);

    public abstract BitmapShader createGradientShader(Canvas c, Paint p, Bitmap b, int[] colors, float[] positions);
}
