/*
 * Places the indicator triangle at a fraction of the width, its tip a spacing above y = 0 and its
 * base a stroke higher; orientation 3 puts it at positive y, pointing back toward 0.
 */
package app.ui;

import android.graphics.PointF;

public class VerticalGeometry extends IndicatorGeometry {
    @Override
    public void setIndicatorProgress(float value) {
        float centerOfFullSize = value * size;
        // y of the tip and y of both base points
        int tipY = -spacing;
        int baseY = tipY - strokeWidth;
        if (orientation == 3) {
            tipY = strokeWidth + spacing;
            baseY = tipY + strokeWidth;
        }
        centerPoint = new PointF(centerOfFullSize, tipY);

        tipPoint.set(centerPoint.x, centerPoint.y);
        // Integer division halves the stroke, so a stroke of 9 gives a base 8 pixels wide.
        firstBasePoint.set(centerPoint.x + (strokeWidth / 2), baseY);
        secondBasePoint.set(centerPoint.x - (strokeWidth / 2), baseY);
    }

    @Override
    public void setIndicatorSize(int width, int height) {
        size = width;
    }
}
