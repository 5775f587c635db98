/*
 * Shows a ring progress indicator and hands all drawing and state to a SpinnerDrawable. The
 * constructor reads the ring color and width from styled attributes. Each size change stretches
 * the drawable over the whole view, and draw paints it over the normal content. Mode and progress
 * calls are forwarded to the drawable, and visibility changes start or stop it.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;

/**
 * CircularProgressView is a custom view that uses SpinnerDrawable to draw its ring.
 */
public class CircularProgressView extends View {
    private final SpinnerDrawable drawable;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Falls back to a fixed color and a ring width of 10 pixels when neither the layout nor
        // the style sets them.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircularProgressView, defStyleAttr, 0);
        int progressColor = a.getColor(R.styleable.CircularProgressView_cpvProgressColor, 0xff00ff00);
        int ringWidth = a.getDimensionPixelSize(R.styleable.CircularProgressView_cpvRingWidth, 10);
        a.recycle();

        drawable = new SpinnerDrawable(context, progressColor, ringWidth, DeviceInfo.getDensity(context));
        // Registering the view as callback, together with verifyDrawable accepting this drawable,
        // lets the drawable's own invalidations redraw the view.
        drawable.setCallback(this);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Drawn after super.draw so the ring lies on top of the background.
        drawable.draw(canvas);
    }

    public void setMode(int mode) {
        drawable.setMode(mode);
    }

    /**
     * Update the progress value.
     *
     * @param progress ranges from [0, 1]
     */
    public void setProgress(@FloatRange(from = 0d, to = 1d) float progress) {
        drawable.setProgress(progress);
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        if (visibility == VISIBLE) {
            drawable.start();
        } else if (drawable != null) {
            drawable.stop();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Bounds start at the top-left corner and cover the full size, so padding is ignored.
        drawable.setBounds(0, 0, w, h);
    }

    @Override
    protected boolean verifyDrawable(@NonNull Drawable who) {
        return who == drawable || super.verifyDrawable(who);
    }
}
