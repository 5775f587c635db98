/*
 * Paint strategy that draws with one plain color. setColors takes only the first entry of the
 * array and setColor sets the color directly, while shader, progress and range updates do nothing.
 */
package app.ui;

import android.content.Context;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * {@link SolidColorPaint} draws the progress bar with a solid color without any gradient
 */
class SolidColorPaint extends PaintBase {
    public SolidColorPaint(Context context, GradientGeometry config) {
        super(context, config);
    }

    @Override
    public void setColors(@NonNull int[] colors, @Nullable float[] positions) {
        // An empty colors array throws ArrayIndexOutOfBoundsException. Positions are ignored.
        paint.setColor(colors[0]);
    }

    @Override
    public void updateShader() {
    }

    @Override
    public void setProgress(@FloatRange(from=0, to=1) float progress) {
    }

    @Override
    public void setColor(int color) {
        paint.setColor(color);
    }

    @Override
    public void setRange(@FloatRange(from = 0f, to = 1f) float start, @FloatRange(from = 0f, to = 1f) float end) {

    }
}
