/*
 * Picks the paint implementation for a render mode. Mode 1 gives MultiColorGradient, 2 gives
 * BitmapShaderGradient and 3 gives LinearColorGradient. Any other value, including 0, falls back
 * to SolidColorPaint.
 */
package app.ui;

import android.content.Context;

/**
 * Factory to create paints by render mode.
 */
public class PaintFactory {
    public static PaintBase create(Context context, int renderMode, GradientGeometry config) {
        switch (renderMode) {
            case 1:
                return new MultiColorGradient(context, config);
            case 2:
                return new BitmapShaderGradient(context, config);
            case 3:
                return new LinearColorGradient(context, config);
            default:
                return new SolidColorPaint(context, config);
        }
    }
}
