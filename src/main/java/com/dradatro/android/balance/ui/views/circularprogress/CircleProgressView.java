/*
 * Draws a faint full rim and, over it, a progress arc starting at 12 o'clock. A value set directly
 * cancels any running animation; an animated value goes through a ValueAnimator whose frames come
 * back through onProgressAnimationUpdate and applyValue. onDraw works out the arc's fraction,
 * color and gradient from value, maxValue and barColors.
 */
package com.dradatro.android.balance.ui.views.circularprogress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.util.AttributeSet;
import android.view.View;

import app.ui.CircleProgressAnimatorListener;

/**
 * A ring that fills clockwise from the top with value / maxValue of its circumference, drawn in
 * the bar colors (one color, or a sweep through several).
 */
public class CircleProgressView extends View {

    /**
     * Milliseconds taken by setValueAnimated.
     */
    private static final long ANIMATION_DURATION = 1000L;

    /**
     * Rim color 0x1F000000 is black at about 12% opacity (31 of 255).
     */
    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    /**
     * With one color the arc is a plain stroke; with more it becomes a sweep gradient.
     */
    private int[] barColors = new int[]{Color.BLACK};
    /**
     * A maxValue of zero or less draws no arc, since the fraction is then 0.
     */
    private int maxValue = 100;
    private float value;
    private ValueAnimator animator;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 8dp as pixels, e.g. 16px at density 2.
        float strokeWidth = 8 * getResources().getDisplayMetrics().density;
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setStrokeWidth(strokeWidth);
        rimPaint.setColor(0x1F000000);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeWidth(strokeWidth);
        // Only the bar gets round ends; the rim is a closed circle.
        barPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setBarColor(int... colors) {
        this.barColors = colors;
        invalidate();
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        // Cancelled first so that no animation from setValueAnimated keeps running past the value
        // set here.
        if (animator != null) {
            animator.cancel();
        }
        applyValue(value);
    }

    /** Moves from the shown value to the given one. */
    public void setValueAnimated(float value) {
        if (animator != null) {
            animator.cancel();
        }
        // Starts at the shown value, so an interrupted animation continues from where it is: at 40
        // on the way from 0 to 80, a new target of 20 animates 40 to 20.
        animator = ValueAnimator.ofFloat(this.value, value);
        animator.setDuration(ANIMATION_DURATION);
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.addUpdateListener(new CircleProgressAnimatorListener(this));
        animator.start();
    }

    public static void onProgressAnimationUpdate(CircleProgressView view, ValueAnimator animator) {
        // The animator was built with ofFloat, so its animated value is a Float.
        view.applyValue((Float) animator.getAnimatedValue());
    }

    private void applyValue(float value) {
        this.value = value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Inset by half the stroke so the stroke stays inside the view; the ring fits the top-left
        // square, e.g. in 200x300 with a 16px stroke the bounds run from 8 to 192.
        float inset = barPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        bounds.set(inset, inset, size - inset, size - inset);
        canvas.drawArc(bounds, 0, 360, false, rimPaint);
        // Clamped to a full ring: value 150 with max 100 gives 1, value 25 gives 0.25, a 90 degree
        // arc.
        float fraction = maxValue > 0 ? Math.min(value / maxValue, 1f) : 0f;
        // past the maximum the ring is full and shows the last color
        int color = value > maxValue && barColors.length > 1 ? barColors[barColors.length - 1] : barColors[0];
        barPaint.setColor(color);
        barPaint.setShader(null);
        // SweepGradient spreads the colors evenly around the circle from 3 o'clock; rotating it by
        // -90 makes the first color start at the top, where the arc begins.
        if (barColors.length > 1 && value <= maxValue) {
            SweepGradient sweep = new SweepGradient(bounds.centerX(), bounds.centerY(), barColors, null);
            Matrix rotation = new Matrix();
            rotation.setRotate(-90, bounds.centerX(), bounds.centerY());
            sweep.setLocalMatrix(rotation);
            barPaint.setShader(sweep);
        }
        // Angle -90 is 12 o'clock and a positive sweep runs clockwise.
        canvas.drawArc(bounds, -90, 360 * fraction, false, barPaint);
    }
}
