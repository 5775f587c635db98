/*
 * Draws the donut ring. setDonutData drops zero-valued items, makes sure a config exists and
 * routes it through setConfig. When any items are visible, applyConfig computes bounds, paints,
 * per-item start and sweep angles and separator endpoints, then invalidates and may start a 0 to
 * 360 degree animator. onMeasure forces a square of twice the radius. onDraw strokes each visible
 * item's arc clockwise from the top, then draws the separators. While animating, each frame trims
 * the arcs to the animator's current angle.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.util.Pair;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The view that actually draws the donut ring.
 */
class DonutRingView extends View {

    /**
     * boundsRect is the square of side 2 × radius at the origin. arcBounds is that square inset by
     * half the ring width, so the stroked ring stays inside it.
     */
    private RectF boundsRect = new RectF();
    private RectF arcBounds = new RectF();
    /**
     * Both angle arrays are indexed in parallel with visibleItems.
     */
    private float[] sweepAngles;
    private float[] startAngles;
    private List<DonutData.DataItem> visibleItems;
    /**
     * Each pair holds the inner and outer endpoint of one separator, one per segment start.
     */
    private List<Pair<PointF, PointF>> separatorLines;

    private DonutChartView.DonutChartConfig config;
    private Paint ringPaint;
    private Paint separatorPaint;
    private ValueAnimator progressAnimator;

    protected DonutRingView(Context context) {
        super(context);
        // Ensures onDraw is called for this view.
        setWillNotDraw(false);
    }

    public void setConfig(@NonNull DonutChartView.DonutChartConfig config) {
        // A new radius changes the measured size, so a layout pass is requested.
        requestLayout();
        this.config = config;
        // Skips geometry when nothing is visible. computeAngles writes startAngles[0] and would
        // fail on an empty list, and onDraw draws nothing in that case anyway.
        if (visibleItems != null && !visibleItems.isEmpty()) {
            applyConfig();
        }
    }

    boolean isAnimationEnabled() {
        return config != null && config.animate;
    }

    public void setDonutData(@NonNull DonutData<? extends Number> data, boolean animate) {
        // prevent drawing values that are zero
        visibleItems = new ArrayList<DonutData.DataItem>();
        for (DonutData.DataItem dataItem : data.getItems()) {
            // Zero values are dropped, so values 3, 0, 1 leave two visible segments.
            if (dataItem.getValue().floatValue() != 0) {
                visibleItems.add(dataItem);
            }
        }
        if (config == null) {
            config = new DonutChartView.DonutChartConfig(getResources());
        }

        // This writes the flag into the shared config object, including one passed in earlier
        // through setConfig.
        config.animate = animate;
        setConfig(config);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (config != null) {
            // Ignores the parent's constraints: a radius of 60 measures exactly 120 by 120.
            int size = MeasureSpec.makeMeasureSpec(config.radius * 2, MeasureSpec.EXACTLY);
            super.onMeasure(size, size);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (progressAnimator != null) {
            // Cancelled so that update callbacks stop invalidating a view that is no longer
            // attached.
            progressAnimator.cancel();
            progressAnimator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Angles exist only after applyConfig has run at least once.
        if (sweepAngles == null) {
            return;
        }

        if (!visibleItems.isEmpty()) {
            drawRing(canvas);
            drawSeparators(canvas);
        }
    }

    private void applyConfig() {
        boundsRect.set(
                0,
                0,
                config.radius * 2,
                config.radius * 2);

        // With a ring width of 20, the arc path is inset by 10, so the outer edge of the stroke
        // touches the bounds.
        final float offset = config.ringWidth / 2f;

        // The width is used for both axes because the bounds are square.
        arcBounds.set(
                offset,
                offset,
                boundsRect.width() - offset,
                boundsRect.width() - offset);

        // Angles must be computed before separators, because computeSeparators reads startAngles.
        initPaints();
        computeAngles();
        computeSeparators();
        invalidate();
        if (config.animate) {
            startAnimation();
        }
    }

    private void startAnimation() {
        // be sure to cancel old animation instance
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }

        // Reveals the ring from 0 to 360 degrees over 750 ms. drawRing reads the current value on
        // each frame.
        progressAnimator = ValueAnimator.ofFloat(0, 360);
        progressAnimator.setDuration(750);
        progressAnimator.setInterpolator(new FastOutSlowInInterpolator());
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                // The listener only schedules a redraw; the drawing itself reads the animator's
                // value.
                postInvalidateOnAnimation();
            }
        });
        progressAnimator.start();
    }

    private void drawRing(Canvas canvas) {
        float animatedValue = 360;
        // Without animation, or before any animator exists, the full 360 degrees is drawn.
        if (config.animate && progressAnimator != null) {
            animatedValue = (float) progressAnimator.getAnimatedValue();
        }

        for (int i = 0; i < sweepAngles.length; i++) {
            // Start angles only increase, so the first segment starting beyond the revealed angle
            // ends the loop.
            if (startAngles[i] > animatedValue) {
                break;
            }

            // Example: starts 0 and 90, sweeps 90 and 270, and a reveal of 180 draw the first
            // segment whole and the second for 90 degrees.
            float animatedSweep = (startAngles[i] + sweepAngles[i]) > animatedValue ? (animatedValue - startAngles[i]) : sweepAngles[i];
            ringPaint.setColor(visibleItems.get(i).getColor());
            // Canvas angles run clockwise from 3 o'clock, so adding 270 places angle 0 at 12
            // o'clock.
            canvas.drawArc(arcBounds, 270 + startAngles[i], animatedSweep, false, ringPaint);
        }
    }

    private void drawSeparators(Canvas canvas) {
        // Separators are not trimmed by the animation, so all of them appear from the first frame.
        for (Pair<PointF, PointF> arc : separatorLines) {
            PointF fromPoint = arc.first;
            PointF toPoint = arc.second;
            canvas.drawLine(fromPoint.x, fromPoint.y, toPoint.x, toPoint.y, separatorPaint);
        }
    }

    private void computeAngles() {
        float sum = 0;
        for (DonutData.DataItem item : visibleItems) {
            sum += item.getValue().floatValue();
        }
        // Values 1 and 3 sum to 4, which gives 90 degrees per unit and sweeps of 90 and 270.
        final float anglePerUnit = 360f / sum;

        sweepAngles = new float[visibleItems.size()];
        for (int i = 0; i < sweepAngles.length; i++) {
            sweepAngles[i] = anglePerUnit * visibleItems.get(i).getValue().floatValue();
        }

        // compute angle of each start point
        startAngles = new float[visibleItems.size()];
        // The first segment starts at the top, and each following one starts where the previous
        // one ends.
        startAngles[0] = 0;
        for (int i = 1; i < startAngles.length; i++) {
            startAngles[i] = startAngles[i - 1] + sweepAngles[i - 1];
        }
    }

    /**
     * Compute the inner and outer point of the separator line at each start angle. The lines
     * are later drawn between the segments.
     */
    private void computeSeparators() {
        if (startAngles == null) {
            return;
        }
        separatorLines = new ArrayList<>(startAngles.length);
        float fullRadius = boundsRect.width() / 2f;
        // The inner endpoint lies one ring width inside the outer radius, so each line spans the
        // ring's thickness.
        float fromRadius = fullRadius - config.ringWidth;
        for (float startAngle : startAngles) {
            PointF fromPoint = pointOnCircle(startAngle, fromRadius);
            PointF toPoint = pointOnCircle(startAngle, fullRadius);
            separatorLines.add(new Pair<>(fromPoint, toPoint));
        }
    }

    /**
     * Computes a certain point of a given circle for a given angle.
     *
     * @param angle  The angle in degrees (0-360).
     * @param radius The radius of the circle in px.
     * @return A PointF of the point on the circle outline.
     */
    private PointF pointOnCircle(float angle, float radius) {
        // Starts from the centre of the bounds. The angle is reduced modulo 90, and the quadrant
        // decides how sine and cosine map to x and y, with screen y growing downward.
        PointF point = new PointF(boundsRect.centerX(), boundsRect.centerY());
        double x = radius * Math.sin(Math.toRadians(angle % 90));
        double y = radius * Math.cos(Math.toRadians(angle % 90));
        // 360 is handled like 0. Both give 0 after the modulo and place the point straight above
        // the centre.
        if (angle < 90 || angle == 360) {
            point.x += (float) x;
            point.y -= (float) y;
        } else if (angle < 180) {
            // Example: 90 reduces to 0, so x grows by the full radius and the point lies to the
            // right of the centre.
            point.x += (float) y;
            point.y += (float) x;
        } else if (angle < 270) {
            point.x -= (float) x;
            point.y += (float) y;
        } else {
            point.x -= (float) y;
            point.y -= (float) x;
        }

        return point;
    }

    private void initPaints() {
        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Arcs are stroked with the ring width, and drawRing sets the colour per segment.
        ringPaint.setStrokeWidth(config.ringWidth);
        ringPaint.setStyle(Paint.Style.STROKE);

        separatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        separatorPaint.setColor(config.separatorColor);
        separatorPaint.setStrokeWidth(config.separatorWidth);
    }
}
