/*
 * Holds the color stops of a gradient paint and checks them before a subclass builds a shader. The
 * constructor loads three default colors and then asks the subclass to lay out positions for them,
 * so colors must be filled before initPositions runs.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

public abstract class ColorGradient extends PaintBase {
    protected int[] colors;
    protected float[] positions;

    public ColorGradient(Context context, GradientGeometry config) {
        super(context, config);
        loadDefaultColors();
        initPositions(colors.length);
    }

    @Override
    public void setColors(@NonNull int[] colors,
                          @Nullable float[] positions) throws IllegalArgumentException {
        // Rejects fewer than two colors, and a positions array whose length differs from the
        // colors array.
        if (colors.length < 2) {
            throw new IllegalArgumentException(
                    "needs >= 2 number of colors, otherwise call setColor(int color)");
        }
        if (positions != null && colors.length != positions.length) {
            throw new IllegalArgumentException(
                    "color and position arrays must be of equal length");
        }
        // Keeps the caller's array itself, so later changes to it show up in the next shader.
        this.colors = colors;
        if (positions == null) {
            // Without explicit positions the subclass spreads the colors, e.g. 0, 0.5 and 1 for
            // three.
            initPositions(colors.length);
        } else {
            this.positions = positions;
        }
    }

    private void loadDefaultColors() {
        colors = new int[3];
        colors[0] = ContextCompat.getColor(context, R.color.red_red);
        colors[1] = ContextCompat.getColor(context, R.color.yolo_yellow);
        colors[2] = ContextCompat.getColor(context, R.color.gigi_green);
    }

    protected abstract void initPositions(int length);
}
