package app.ui;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * {@link PaintBase} is the base class that holds the shared paint used to draw
 * the progress bar. The paint is retrieved by {@link #getPaint()}.
 */
public abstract class PaintBase {
    protected final Context context;
    protected final GradientGeometry config;
    protected final Paint paint;

    /**
     * The paint draws strokes with rounded caps, at the width taken from config.
     */
    public PaintBase(Context context, GradientGeometry config) {
        this.context = context;
        this.config = config;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(config.getThickness());
    }

    /**
     * Update Paint Width
     */
    public void updateStrokeWidth() {
        // Call after the config thickness changes, because the paint keeps the width it was given.
        paint.setStrokeWidth(config.getThickness());
    }

    /**
     * Returns the paint used for the progress view.
     *
     * @return the paint for the progress view.
     */
    public Paint getPaint() {
        // Always the same instance. Subclasses change it in place, so holders see later color and
        // shader changes.
        return paint;
    }

    /**
     * Creates a new shader from the current colors and positions.
     */
    public abstract void updateShader();

    /**
     * Update the progress.
     *
     * @param progress the progress between 0 and 1
     */
    public abstract void setProgress(@FloatRange(from = 0, to = 1) float progress);

    public abstract void setColor(int color);

    /**
     * Subclasses decide how the colors and optional positions are used.
     */
    public abstract void setColors(@NonNull int[] colors, @Nullable float[] positions);

    public abstract void setRange(@FloatRange(from = 0, to = 1) float start, @FloatRange(from = 0, to = 1) float end);

}
