/*
 * Places the indicator triangle at a fraction of the height, its tip a spacing left of x = 0 and
 * its base a stroke further out; orientation 1 puts it at positive x, pointing back toward 0.
 */
package app.ui;

import android.graphics.PointF;

public class HorizontalGeometry extends IndicatorGeometry {
    @Override
    public void setIndicatorProgress(float value) {
        float centerOfFullSize = value * size;
        // x of the tip and x of both base points
        int tipX = -spacing;
        int baseX = tipX - strokeWidth;
        if (orientation == 1) {
            tipX = strokeWidth + spacing;
            baseX = tipX + strokeWidth;
        }
        centerPoint = new PointF(tipX, centerOfFullSize);

        tipPoint.set(centerPoint.x, centerPoint.y);
        // Integer division halves the stroke, so a stroke of 9 gives a base 8 pixels tall.
        firstBasePoint.set(baseX, centerPoint.y + (strokeWidth / 2));
        secondBasePoint.set(baseX, centerPoint.y - (strokeWidth / 2));
    }

    @Override
    public void setIndicatorSize(int width, int height) {
        size = height;
    }
}
