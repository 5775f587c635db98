/*
 * Full-size overlay that shades the screen and draws a highlight around an OverlayTarget through a
 * ChartRenderer, letting touches on the target through. init sets up the paints and touch
 * handling. setShape must be called before any target is set, because onDraw uses shape whenever
 * target is non-null. onTouch asks the target for its bounds and calls the ClickThroughListener
 * for touches inside them.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.ViewInstrumentation;

@Instrumented
public class TargetOverlayView extends FrameLayout implements View.OnTouchListener {
    private int cornerRadius;
    private int cornerRadiusDp;
    private Paint fillPaint;
    ChartRenderer shape;
    private Paint strokePaint;
    private int strokeWidth;
    private int strokeWidthDp;
    private OverlayTarget target;

    class LayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
        private LayoutChangeListener() {
        }

        public void onGlobalLayout() {
            TargetOverlayView.this.setTarget(TargetOverlayView.this.target);
        }
    }

    public interface ClickThroughListener {
        void onClickThrough();
    }

    Rect bounds;
    private boolean clickable;
    private ClickThroughListener clickThroughListener;
    private LayoutChangeListener layoutListener;

    public TargetOverlayView(Context context) {
        super(context);
        this.cornerRadiusDp = 4;
        this.strokeWidthDp = 5;
        this.bounds = new Rect();
        init(context);
    }

    public TargetOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.cornerRadiusDp = 4;
        this.strokeWidthDp = 5;
        this.bounds = new Rect();
        init(context);
    }

    public TargetOverlayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.cornerRadiusDp = 4;
        this.strokeWidthDp = 5;
        this.bounds = new Rect();
        init(context);
    }

    private void init(Context context) {
        // Needed because FrameLayout skips onDraw by default.
        setWillNotDraw(false);
        this.layoutListener = new LayoutChangeListener();
        getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
        if (this instanceof View) {
            ViewInstrumentation.setOnTouchListener(this, this);
        } else {
            setOnTouchListener(this);
        }
        setVisibility(View.VISIBLE);
        // Converts the dp sizes to pixels: at density 2.0, a 5dp stroke gives 10px and a 4dp
        // radius gives 8px, and the casts truncate.
        float density = context.getResources().getDisplayMetrics().density;
        this.strokeWidth = (int) (((float) this.strokeWidthDp) * density);
        this.cornerRadius = (int) (((float) this.cornerRadiusDp) * density);
        this.fillPaint = new Paint(1);
        this.fillPaint.setStyle(Paint.Style.FILL);
        // Same colors as setOverlayColorMode(0).
        this.fillPaint.setColor(-1778384896);
        this.strokePaint = new Paint(1);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeWidth((float) this.strokeWidth);
        this.strokePaint.setColor(536870911);
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if (this.target != null) {
            // The position is read on every draw, so the highlight follows the target as it moves.
            Point position = this.target.getPosition();
            this.shape.draw(canvas, this.fillPaint, this.strokePaint, position.x, position.y, width, height, this.cornerRadius, this.strokeWidth);
            return;
        }
        // Without a target, the whole view is shaded.
        canvas.drawRect(0.0f, 0.0f, (float) width, (float) height, this.fillPaint);
    }

    public boolean onTouch(View view, MotionEvent event) {
        // When the view is not clickable, every event is consumed and nothing passes through;
        // actions 2 and 8 are always consumed.
        if (!this.clickable || event.getAction() == 2 || event.getAction() == 8) {
            return true;
        }
        // Touches outside the target are consumed; touches on the target pass through
        boolean bIntercept;
        // A null target never matches, so with no target every event is consumed.
        if (!isTouchInTarget(this.target, (int) event.getX(), (int) event.getY())) {
            bIntercept = true;
        } else {
            bIntercept = false;
        }
        if (bIntercept) {
            return bIntercept;
        }
        // Fires for each passed action inside the bounds, so one tap can call it on both down and
        // up; a listener must be set.
        this.clickThroughListener.onClickThrough();
        return bIntercept;
    }

    private boolean isTouchInTarget(OverlayTarget target, int x, int y) {
        if (target == null) {
            return false;
        }
        // The bounds are stored in the field, replacing the previous value.
        this.bounds = target.getBounds();
        return this.bounds.contains(x, y);
    }

    public void setTarget(OverlayTarget target) {
        this.target = target;
    }

    public void setShape(ChartRenderer shape) {
        this.shape = shape;
    }

    public void setOverlayColorMode(int mode) {
        if (mode == 0) {
            this.fillPaint.setColor(-1778384896);
            this.strokePaint.setColor(536870911);
            return;
        }
        // Any nonzero mode selects the alternate pair of colors.
        this.fillPaint.setColor(-2130706433);
        this.strokePaint.setColor(1073741824);
    }

    public void setOnClickThroughListener(ClickThroughListener listener) {
        this.clickThroughListener = listener;
    }

    public boolean isClickable() {
        return this.clickable;
    }

    /**
     * Overrides View's method with a separate flag that onTouch reads; View's own clickable state
     * is left unchanged.
     */
    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }
}
