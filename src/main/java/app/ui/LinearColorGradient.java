/*
 * Sets a paint's shader to a linear gradient between the geometry's start and end points, mirrored
 * beyond them. Positions are spread evenly, and progress, single-color and range calls are
 * ignored, so only setColors changes the colors.
 */
package app.ui;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.PointF;
import android.graphics.Shader;
import android.support.annotation.FloatRange;

class LinearColorGradient extends ColorGradient {

    public LinearColorGradient(Context context, GradientGeometry config) {
        super(context, config);
    }

    @Override
    protected void initPositions(int length) {
        // Even spacing needs a first and a last stop, so fewer than two colors are rejected.
        if (length < 2) {
            throw new IllegalArgumentException(
                    "needs >= 2 number of colors, otherwise call setColor(int color)");
        }

        positions = new float[length];
        positions[0] = 0f;
        positions[positions.length - 1] = 1f;
        // For length 4 the step is 1/3, giving 0, 0.333, 0.667 and 1; for length 2 the loop does
        // not run.
        float stepSize = 1f / (length - 1);
        for (int i = 1; i < length - 1; i++) {
            positions[i] = i * stepSize;
        }
    }

    @Override
    public void updateShader() {
        // Points are read at call time, so this must run after the geometry's onSizeChanged to
        // match the current size.
        PointF startPoint = config.getStartPoint();
        PointF endPoint = config.getEndPoint();
        LinearGradient gradient = new LinearGradient(
                startPoint.x, startPoint.y,
                endPoint.x, endPoint.y, colors, positions, Shader.TileMode.MIRROR);
        paint.setShader(gradient);
    }

    @Override
    public void setProgress(@FloatRange(from = 0.0, to = 1.0) float progress) {
        // no-op
    }

    @Override
    public void setColor(int color) {
        // no-op
    }

    @Override
    public void setRange(@FloatRange(from = 0.0, to = 1.0) float start,
                         @FloatRange(from = 0.0, to = 1.0) float end) {
        // no-op
    }
}
