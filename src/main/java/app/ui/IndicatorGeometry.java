/*
 * Holds the shared state for the indicator triangle: spacing, stroke width, orientation and the
 * size that progress is spread over. Subclasses write the tip and both base points in
 * setIndicatorProgress into reused PointF objects, so the getters return the result of the latest
 * call.
 */
package app.ui;

import android.graphics.PointF;

public abstract class IndicatorGeometry {
    /**
     * Pixels that progress 0 to 1 spans; until setIndicatorSize it stays 0, putting the triangle
     * at 0 for any progress.
     */
    protected int size;
    protected int orientation;
    protected int strokeWidth;
    protected int spacing;
    protected PointF tipPoint = new PointF();
    protected PointF firstBasePoint = new PointF();
    protected PointF secondBasePoint = new PointF();
    protected PointF centerPoint = new PointF();

    public PointF getTipPoint() {
        return tipPoint;
    }

    public PointF getFirstBasePoint() {
        return firstBasePoint;
    }

    public PointF getSecondBasePoint() {
        return secondBasePoint;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(int width) {
        strokeWidth = width;
    }

    public int getSpacing() {
        return spacing;
    }

    public void setSpacing(int pixels) {
        spacing = pixels;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public abstract void setIndicatorSize(int width, int height);

    public abstract void setIndicatorProgress(float value);
}
