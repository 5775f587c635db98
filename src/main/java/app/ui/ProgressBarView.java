/*
 * Draws a straight progress bar, horizontal or vertical, as round-capped lines for the track, the
 * secondary progress and the primary progress, with an optional IndicatorDrawable drawn on top. A
 * GradientGeometry chosen by orientation turns 0..1 values into line endpoints. A PaintBase from
 * PaintFactory supplies the primary line's paint and is given the progress range and the current
 * value. setProgress either applies a value at once or runs an ObjectAnimator whose custom
 * property writes each frame through setAnimationProgress. onSizeChanged passes the new size to
 * the geometry before updating stroke widths and the shader, since both are derived from it.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.support.annotation.AttrRes;
import android.support.annotation.ColorInt;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.util.AttributeSet;
import android.util.Property;
import android.view.View;

public class ProgressBarView extends View implements Invalidatable {

    private Paint trackPaint, secondaryPaint;
    private ObjectAnimator animator;
    private PaintBase progressRenderer;
    private GradientGeometry geometry;
    /**
     * Reassigned on every onDraw with points from the geometry.
     */
    private PointF progressStart, progressEnd, trackStart, trackEnd;
    private boolean showIndicator;
    private int backgroundColor;
    private IndicatorDrawable indicator;
    private float progress, secondaryProgress;

    public ProgressBarView(Context context) {
        this(context, null);
    }

    public ProgressBarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Every attribute is read before the array is recycled at the end of the constructor.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RtProgressBar, defStyleAttr, 0);

        progress = array.getFloat(R.styleable.RtProgressBar_rtpbProgress, 0);
        secondaryProgress = array.getFloat(R.styleable.RtProgressBar_rtpbSecondaryProgress, 0);

        // Read before init() creates the track paint, which takes this colour.
        backgroundColor = array.getColor(R.styleable.RtProgressBar_rtpbBackgroundColor, getThemeColor(R.attr.dividerColor));

        int progressColor = array.getColor(R.styleable.RtProgressBar_rtpbProgressColor, getThemeColor(R.attr.colorPrimary));
        int secondaryColor = array.getColor(R.styleable.RtProgressBar_rtpbSecondaryProgressColor, getThemeColor(R.attr.dividerColor));

        // type holds the orientation attribute, where 0 gives the horizontal geometry, and style
        // holds the renderer kind passed to setType.
        int type = array.getInt(R.styleable.RtProgressBar_rtpbOrientation, 0);
        int style = array.getInt(R.styleable.RtProgressBar_rtpbType, 0);
        // init must run first: it builds the geometry that setType hands to PaintFactory, and
        // setProgressColor needs the renderer that setType creates.
        init(type);
        setType(style);
        setProgressColor(progressColor);
        setSecondaryProgressColor(secondaryColor);

        showIndicator = array.getBoolean(R.styleable.RtProgressBar_rtpbShowIndicator, false);

        if (showIndicator) {
            int indicatorOrientation;

            if (type == 0) {
                indicatorOrientation = array.getInt(R.styleable.RtProgressBar_rtpbIndicatorHorizontal, 2);
            } else {
                indicatorOrientation = array.getInt(R.styleable.RtProgressBar_rtpbIndicatorVertical, 0);
            }

            // This view is the indicator's listener, so the indicator asks for redraws through
            // invalidateProgress.
            indicator = new IndicatorDrawable.Builder()
                    .setContext(getContext())
                    .setListener(this)
                    .setType(type)
                    .setOrientation(indicatorOrientation)
                    .build();
        }

        array.recycle();
    }

    /**
     * @deprecated Use {@link ProgressBarView#setProgressColor(int)} instead
     */
    @Deprecated
    public void setColor(@ColorInt int color) {
        setProgressColor(color);
    }

    public void setProgressColor(@ColorInt int color) {
        progressRenderer.setColor(color);


        postInvalidateOnAnimation();
    }

    public void setSecondaryProgressColor(@ColorInt int color) {
        // No redraw is scheduled, so the colour appears at the next draw.
        secondaryPaint.setColor(color);
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(@FloatRange(from = 0, to = 1) float progress) {
        setProgress(progress, false);
    }

    public void setProgress(@FloatRange(from = 0, to = 1) float progress, int color) {
        setProgressColor(color);
        setProgress(progress, false);
    }

    public void setProgress(@FloatRange(from = 0, to = 1) float progress, int color, boolean animate) {
        setProgressColor(color);
        setProgress(progress, animate);
    }

    public void setProgress(@FloatRange(from = 0, to = 1) float progress, boolean animate) {
        // Cancelling first stops a running animation from writing progress any further. progress
        // keeps the value it reached, and that becomes the new start. If an animation from 0 to
        // 0.8 is cancelled at 0.4, setProgress(1, true) animates from 0.4 to 1 after the start
        // delay.
        animator.cancel();

        // The renderer receives the old and new values before either path changes progress.
        progressRenderer.setRange(this.progress, progress);

        if (animate) {
            // The animator then drives setAnimationProgress frame by frame, and progress changes
            // only through it.
            animator.setFloatValues(this.progress, progress);
            animator.start();
        } else {
            this.progress = progress;
            progressRenderer.setProgress(this.progress);

            postInvalidateOnAnimation();
        }
    }

    public void setSecondaryProgress(@FloatRange(from = 0, to = 1) float progress) {
        // No redraw is scheduled, so the new value shows at the next draw.
        this.secondaryProgress = progress;
    }

    public void setSecondaryProgress(@FloatRange(from = 0, to = 1) float progress, int color) {
        setSecondaryProgressColor(color);
        setSecondaryProgress(progress);
    }

    public void setIndicatorProgress(@FloatRange(from = 0, to = 1) float progress) {
        setIndicatorProgress(progress, false);
    }

    public void setIndicatorProgress(@FloatRange(from = 0, to = 1) float progress, boolean animate) {
        // Ignored when the indicator attribute was off, since indicator is created only in that
        // case.
        if (showIndicator) {
            indicator.animateProgress(progress, animate);
        }
    }

    public void setType(int type) {
        // Replaces the primary-line renderer with a new one from PaintFactory, built on the
        // current geometry.
        progressRenderer = PaintFactory.create(getContext(), type, geometry);
    }

    public void setStyle(@NonNull int[] colors, @Nullable float[] pos, int rendererId) {
        // colors is required and pos may be null. updateShader runs at once so the new gradient
        // applies without waiting for a size change.
        progressRenderer = PaintFactory.create(getContext(), rendererId, geometry);
        progressRenderer.setColors(colors, pos);
        progressRenderer.updateShader();
    }

    @Override
    public void setBackgroundColor(int color) {
        // Overrides View's method to colour the track line instead. super is not called, so the
        // view's own background is left unchanged.
        backgroundColor = color;
        trackPaint.setColor(color);
    }

    @Override
    public void invalidateProgress() {
        postInvalidateOnAnimation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Converts the 0..1 fractions into lengths along the bar before asking the geometry for
        // endpoints.
        float scaledProgress = geometry.scaleLength(progress);
        float scaledSecondaryProgress = geometry.scaleLength(secondaryProgress);

        progressStart = geometry.getStartPointAt(scaledProgress);
        progressEnd = geometry.getEndPointAt(scaledProgress);
        // The secondary line starts from a point computed from the primary length and ends at the
        // secondary length, so it continues beyond the primary fill.
        PointF secondaryProgressStart = geometry.getAltStartPointAt(scaledProgress);
        PointF secondaryProgressEnd = geometry.getAltEndPointAt(scaledSecondaryProgress);
        trackStart = geometry.getTopStartPointAt(scaledProgress);
        trackEnd = geometry.getTopEndPointAt(scaledProgress);

        // Layers are drawn back to front: track, then secondary, then primary, then indicator.
        canvas.drawLine(trackStart.x, trackStart.y, trackEnd.x, trackEnd.y, trackPaint);

        // Secondary is drawn only when it reaches beyond the primary value, and at progress 0
        // nothing is drawn for the primary line.
        if (secondaryProgress > progress) {
            canvas.drawLine(secondaryProgressStart.x, secondaryProgressStart.y,
                    secondaryProgressEnd.x, secondaryProgressEnd.y, secondaryPaint);
        }

        if (progress > 0) {
            canvas.drawLine(progressStart.x, progressStart.y,
                    progressEnd.x, progressEnd.y, progressRenderer.getPaint());
        }

        if (showIndicator) {
            indicator.draw(canvas);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The geometry is updated first, because the stroke widths come from its thickness and the
        // renderer's shader is rebuilt after it.
        geometry.onSizeChanged(w, h, oldw, oldh);
        progressRenderer.updateStrokeWidth();

        if (showIndicator) {
            indicator.setIndicatorSize(w, h);
        }

        trackPaint.setStrokeWidth(geometry.getThickness());
        secondaryPaint.setStrokeWidth(geometry.getThickness());
        progressRenderer.updateShader();
    }

    // Property setter driven by the "animationProgress" animator
    @SuppressWarnings("UnusedDeclaration")
    protected void setAnimationProgress(float animationProgress) {
        progress = animationProgress;
        progressRenderer.setProgress(animationProgress);
        postInvalidateOnAnimation();
    }

    @ColorInt
    @SuppressWarnings("SameParameterValue")
    private int getThemeColor(@AttrRes int id) {
        return ThemeUtils.resolveThemeColor(getContext(), id);
    }

    private void init(int orientation) {
        if (orientation == 0) {
            geometry = new HorizontalGradient();
        } else {
            geometry = new VerticalGradient();
        }

        // The property reads the current progress and writes through setAnimationProgress.
        // setProgress sets the actual start and end values before each start.
        animator = ObjectAnimator.ofFloat(this, new Property<ProgressBarView, Float>(Float.class, "animationProgress") {
            @Override
            public Float get(ProgressBarView view) {
                return view.progress;
            }

            @Override
            public void set(ProgressBarView view, Float value) {
                view.setAnimationProgress(value);
            }
        }, 0f, 1f);
        // Each animated change waits 350 ms, then runs for 1500 ms with a fast-out, slow-in curve.
        animator.setStartDelay(350);
        animator.setDuration(1500);
        animator.setInterpolator(new FastOutSlowInInterpolator());

        // Both line paints use round caps. Their stroke widths are set later in onSizeChanged from
        // the geometry's thickness.
        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setColor(backgroundColor);

        secondaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        secondaryPaint.setStyle(Paint.Style.STROKE);
        secondaryPaint.setStrokeCap(Paint.Cap.ROUND);

        progressStart = new PointF();
        progressEnd = new PointF();
        trackStart = new PointF();
        trackEnd = new PointF();
    }
}
