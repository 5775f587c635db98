/*
 * Draws a circular stroke in one of two modes. In mode 1 two endlessly repeating animators run:
 * one moves angle linearly toward 360, and the other moves arc toward 300 with deceleration. Each
 * repeat of the arc animator flips the reversed flag, and draw turns angle, arc and baseAngle into
 * an arc that alternately shrinks and grows. In mode 0, draw paints a full track plus a progress
 * arc from the top sized by setProgress. onBoundsChange insets the arc rectangle by half the
 * stroke width and scales both animation durations with the drawable's size.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.Property;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public class SpinnerDrawable extends Drawable implements Animatable {
    /**
     * The stroke width used to paint the circle.
     */
    private final float mBorderWidth;

    /**
     * The {@link Paint} instance used to draw the circle.
     */
    private final Paint mPaint;

    /**
     * Flipped on every repeat of the arc animator. Entering the reversed phase also advances
     * baseAngle by 60 degrees.
     */
    private boolean reversed;
    private float baseAngle;
    private final RectF arcBounds = new RectF();

    /**
     * Static, so all instances share one interpolator of each kind.
     */
    private static final Interpolator linearInterpolator = new LinearInterpolator();
    private static final Interpolator decelerateInterpolator = new DecelerateInterpolator();

    private ObjectAnimator sweepAnimator;
    private ObjectAnimator rotationAnimator;

    /**
     * Defaults of 2000 and 600 ms, rescaled by updateDurations once bounds are known.
     */
    private int rotationDuration;
    private int sweepDuration;

    /**
     * Used to normalise the size in updateDurations. It stays 1 unless the four-argument
     * constructor supplies a value.
     */
    private float density = 1;

    /**
     * Guards start and stop so that repeated calls do nothing.
     */
    private boolean mRunning;

    /**
     * A {@link Property} wrapper around the {@link #setAngle(float)} and
     * {@link #getAngle()} methods.
     */
    private final Property<SpinnerDrawable, Float> angleProperty =
            new Property<SpinnerDrawable, Float>(Float.class, "angle") {
                @Override
                public Float get(final SpinnerDrawable object) {
                    return object.getAngle();
                }

                @Override
                public void set(final SpinnerDrawable object, final Float value) {
                    object.setAngle(value);
                }
            };

    /**
     * A {@link Property} wrapper around the {@link #setArc(float)} and
     * {@link #getArc()} methods.
     */
    private final Property<SpinnerDrawable, Float> arcProperty =
            new Property<SpinnerDrawable, Float>(Float.class, "arc") {
                @Override
                public Float get(final SpinnerDrawable object) {
                    return object.getArc();
                }

                @Override
                public void set(final SpinnerDrawable object, final Float value) {
                    object.setArc(value);
                }
            };

    /**
     * Progress arc in degrees, used only in mode 0.
     */
    private float sweepAngle;

    // 0: progress arc drawn over a full track, 1: animated spinner
    private int mode = 1;


    public SpinnerDrawable(Context context, @ColorInt final int color,
                           final float borderWidth) {
        mBorderWidth = borderWidth;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        // Round caps give both ends of the arc rounded tips.
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(mBorderWidth);
        mPaint.setColor(color);

        // Track paint has the same width and caps but its own colour, and only mode 0 draws it.
        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(borderWidth);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setColor(ContextCompat.getColor(context, R.color.divider_light));

        rotationDuration = 2000;
        sweepDuration = 600;


        // Animators start with the default durations until onBoundsChange rescales them.
        initAnimators();
    }

    public SpinnerDrawable(Context context, @ColorInt int primaryColor, float strokeWidth, float density) {
        this(context, primaryColor, strokeWidth);
        // Density is set after the chained constructor returns, which is still before any bounds
        // change reads it.
        this.density = density;
    }

    private float angle;
    private float arc;
    private final Paint trackPaint;

    @Override
    public void draw(@NonNull final Canvas canvas) {

        // The rotation angle, minus the accumulated baseAngle offset, positions the arc.
        float start = angle - baseAngle;
        float sweep = arc;

        // In the forward phase the drawn arc starts after arc and covers the rest minus a 30
        // degree gap. Arc values from 0 to 300 shrink the sweep from 330 to 30.
        if (!reversed) {
            start += sweep;
            sweep = 360 - sweep - 30;

            // The exact case of start 360 and sweep 30 is replaced by start 60 and sweep 330.
            if (start == 360 && sweep == 30) {
                start = 60;
                sweep = 330;
            }
        } else {
            // In the reversed phase the sweep grows with arc, from 30 up to 330.
            sweep += 30;

            // An arc of exactly 300, giving 330, is drawn as a 30 degree sweep instead.
            if (sweep == 330) {
                sweep = 30;
            }
        }

        // Mode 0 ignores the animated values entirely.
        if (mode == 0) {

            canvas.drawArc(arcBounds, 0, 360, false, trackPaint);
            // Progress is drawn clockwise from 12 o'clock: a sweepAngle of 90 covers the top-right
            // quarter.
            canvas.drawArc(arcBounds, 270, sweepAngle, false, mPaint);

        } else {
            canvas.drawArc(arcBounds, start, sweep, false, mPaint);
        }
    }

    /**
     * Mode 1 always restarts the animators, even when they are running, and mode 0 stops them. Any
     * other value is stored without touching the animators, and draw treats it like mode 1.
     */
    public void setMode(int mode) {

        this.mode = mode;

        switch (mode) {
            case 1:
                stop();
                start();
                break;
            case 0:
                stop();
                break;
            default:
                break;
        }
    }

    @Override
    public void setAlpha(final int alpha) {
        // Only the main paint changes; the track paint keeps its alpha and filter.
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(final ColorFilter cf) {
        mPaint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }

    @Override
    public void start() {
        if (isRunning()) {
            return;
        }

        mRunning = true;

        // Rotation starts first, then the arc animator; neither runs until this point.
        rotationAnimator.start();
        sweepAnimator.start();

        invalidateSelf();
    }

    @Override
    public void stop() {
        if (!isRunning()) {
            return;
        }

        mRunning = false;

        rotationAnimator.cancel();
        sweepAnimator.cancel();

        // baseAngle is reset so the next run starts unrotated, while the reversed flag keeps its
        // current value.
        baseAngle = 0;
        baseAngle = 0;

        invalidateSelf();
    }

    @Override
    public boolean isRunning() {
        return mRunning;
    }

    public float getAngle() {
        return angle;
    }

    public void setAngle(final float angle) {
        this.angle = angle;
        invalidateSelf();
    }

    public float getArc() {
        return arc;
    }

    public void setArc(final float arc) {
        this.arc = arc;
        invalidateSelf();
    }

    public void setProgress(@FloatRange(from = 0, to = 1) float progress) {
        // For example, a progress of 0.25 becomes a 90 degree arc.
        this.sweepAngle = 360 * progress;
        invalidateSelf();
    }

    @Override
    protected void onBoundsChange(final Rect bounds) {
        super.onBoundsChange(bounds);
        // Insets by half the stroke plus half a pixel so the whole stroke stays inside the bounds.
        // Bounds 0 to 100 with width 8 give 4.5 to 95.5.
        arcBounds.left = bounds.left + mBorderWidth / 2f + .5f;
        arcBounds.right = bounds.right - mBorderWidth / 2f - .5f;
        arcBounds.top = bounds.top + mBorderWidth / 2f + .5f;
        arcBounds.bottom = bounds.bottom - mBorderWidth / 2f - .5f;
        // Durations depend on arcBounds, so they are refreshed after the rectangle is updated.
        updateDurations();
    }

    private void updateDurations() {

        // The factor never drops below 1. A width of 200 at density 1 gives 0.6 × 200 / 48 = 2.5,
        // so rotation takes 5000 ms and the arc cycle 1500 ms.
        float factor = Math.max(1, .6f * (arcBounds.width() / (48f * density)));

        rotationDuration = (int) (2000f * factor);
        sweepDuration = (int) (600f * factor);

        if (rotationAnimator != null) {
            rotationAnimator.setDuration(rotationDuration);
        }

        if (sweepAnimator != null) {
            sweepAnimator.setDuration(sweepDuration);
        }
    }

    private void initAnimators() {

        // With only an end value given, the start value is read from angleProperty when the
        // animator starts.
        rotationAnimator = ObjectAnimator.ofFloat(this, angleProperty, 360f);
        rotationAnimator.setInterpolator(linearInterpolator);
        rotationAnimator.setDuration(rotationDuration);
        // Repeats forever from the start value, so the rotation runs until stop cancels it.
        rotationAnimator.setRepeatMode(ValueAnimator.RESTART);
        rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);

        // Arc animation toward 300 degrees, decelerating, so each growth phase slows near its end.
        sweepAnimator = ObjectAnimator.ofFloat(this, arcProperty, 300f);
        sweepAnimator.setInterpolator(decelerateInterpolator);
        sweepAnimator.setDuration(sweepDuration);
        sweepAnimator.setRepeatMode(ValueAnimator.RESTART);
        sweepAnimator.setRepeatCount(ValueAnimator.INFINITE);

        sweepAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(final Animator animation) {
            }

            @Override
            public void onAnimationEnd(final Animator animation) {
            }

            @Override
            public void onAnimationCancel(final Animator animation) {
            }

            @Override
            public void onAnimationRepeat(final Animator animation) {
                // Each completed arc cycle switches between the shrinking and growing phases used
                // by draw.
                toggleDirection();
            }

        });

    }

    /**
     * Called from the arc animator's repeat callback. Each entry into the reversed phase moves
     * baseAngle by 60 modulo 360, so six reversals return it to its starting value.
     */
    void toggleDirection() {
        reversed = !reversed;

        if (reversed) {
            baseAngle = (baseAngle + 60) % 360;
        }
    }
}
