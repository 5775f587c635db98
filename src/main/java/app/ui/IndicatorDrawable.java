/*
 * Draws a filled triangle that marks a progress value along one side of a view and can slide to
 * new values. The type picks vertical or horizontal geometry, which turns progress into the three
 * corner points. draw rebuilds the path from those points each time. Progress updates go through
 * setAnimationProgress, which also calls the listener. A listener and setIndicatorSize are
 * therefore needed before the indicator is moved or drawn.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Region;
import android.os.Build;
import android.support.annotation.FloatRange;
import android.support.v4.view.animation.FastOutSlowInInterpolator;

public class IndicatorDrawable {
    private IndicatorGeometry indicator;
    private Path path;
    private Paint paint;
    private ObjectAnimator animator;
    private float progress;
    private Rect clipBounds;
    private Invalidatable listener;

    public IndicatorDrawable(Context context, int type, int orientation, Invalidatable listener) {
        this.listener = listener;
        // Type 0 selects VerticalGeometry; every other value selects HorizontalGeometry.
        if (type == 0) {
            indicator = new VerticalGeometry();
        } else {
            indicator = new HorizontalGeometry();
        }
        int indicatorColor = getIndicatorColor(context);
        // These overridable getters run inside the constructor, so an override cannot rely on its
        // own subclass fields being set yet.
        int spacing = getSpacing(context);
        indicator.setOrientation(orientation);
        indicator.setSpacing(spacing);
        indicator.setStrokeWidth(getStrokeWidth(context));

        clipBounds = new Rect();
        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(indicatorColor);
        paint.setStyle(Paint.Style.FILL);

        // ObjectAnimator finds setAnimationProgress through reflection from this property name, so
        // renaming that method stops the animation; each run waits 350 ms and then lasts 1500 ms.
        animator = ObjectAnimator.ofFloat(this, "animationProgress", 0f, 1f);
        animator.setStartDelay(350);
        animator.setDuration(1500);
        animator.setInterpolator(new FastOutSlowInInterpolator());
        // Uses the private setter, so the listener is not called during construction.
        setProgress(0);
    }

    public void setAnimationProgress(float value) {
        setProgress(value);
        listener.invalidateProgress();
    }

    public void animateProgress(@FloatRange(from = 0.0, to = 1.0) float target, boolean animated) {
        animator.cancel();
        if (animated) {
            // Cancelling first and starting from the current progress lets a new target continue
            // from wherever a running animation stopped.
            animator.setFloatValues(progress, target);
            animator.start();
        } else {
            setAnimationProgress(target);
        }
    }

    public void setIndicatorSize(int width, int height) {
        indicator.setIndicatorSize(width, height);
    }

    float getStrokeWidthDp() {
        return 8f;
    }

    protected int getStrokeWidth(Context context) {
        return ThemeUtils.dimensionToPixels(context, (int) getStrokeWidthDp());
    }

    protected int getIndicatorColor(Context context) {
        return ThemeUtils.resolveThemeColor(context, android.R.attr.textColorPrimary);
    }

    protected int getSpacing(Context context) {
        return (int) context.getResources().getDimension(R.dimen.spacing_xxs);
    }

    protected void draw(Canvas canvas) {
        updatePath();
        canvas.getClipBounds(clipBounds);
        // The triangle lies outside the view's area, e.g. its tip at -spacing, so the clip grows
        // by twice the stroke plus the spacing on every side.
        int offset = indicator.getStrokeWidth() * 2 + indicator.getSpacing();
        clipBounds.inset(-offset, -offset);
        // From API 28 on, apps targeting it may only intersect or subtract clips; REPLACE throws.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            canvas.clipRect(clipBounds, Region.Op.REPLACE);
        }
        canvas.drawPath(path, paint);
    }

    private float getProgress() {
        return progress;
    }

    private void setProgress(@FloatRange(from = 0.0, to = 1.0) float value) {
        progress = value;
    }

    private void updatePath() {
        indicator.setIndicatorProgress(progress);
        // A fresh Path each time keeps earlier triangles from piling up.
        path = new Path();
        PointF tip = indicator.getTipPoint();
        PointF base1 = indicator.getFirstBasePoint();
        PointF base2 = indicator.getSecondBasePoint();
        path.moveTo(tip.x, tip.y);
        path.lineTo(base1.x, base1.y);
        path.lineTo(base2.x, base2.y);
        path.close();
    }


    /**
     * Type and orientation stay 0 unless set, which gives vertical geometry.
     */
    public static class Builder {
        private int type;
        private Context context;
        private int orientation;
        private Invalidatable listener;

        public Builder setContext(Context c) {
            context = c;
            return this;
        }

        public Builder setOrientation(int o) {
            orientation = o;
            return this;
        }

        public Builder setType(int t) {
            type = t;
            return this;
        }

        public Builder setListener(Invalidatable l) {
            listener = l;
            return this;
        }

        public IndicatorDrawable build() {
            return new IndicatorDrawable(context, type, orientation, listener);
        }
    }
}
