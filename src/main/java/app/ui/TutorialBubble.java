/*
 * Shows a tutorial overlay: a bullseye marker on a target view and a text bubble next to it, added
 * on top of a window's decor view. showAt attaches the overlay. A posted anchorTo then computes
 * the anchor point in local coordinates and requests a layout. onLayout places both children
 * according to the screen region that holds the anchor, and a further post starts the show
 * animation. A touch outside the bubble, or a click on it, runs dismiss, which notifies the
 * listener, plays the hide animation and finally removes the overlay.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.ViewInstrumentation;

@Instrumented
public class TutorialBubble extends FrameLayout implements View.OnClickListener {

    /**
     * Callback interface for the bubble view. This callback is invoked when the bubble view
     * is dismissed.
     */
    public interface DismissListener {
        void onDismiss();
    }

    /**
     * Builder pattern to create TutorialBubble objects.
     */
    public static class Builder {
        private final Context context;
        private int title;
        private int description;
        private DismissListener dismissListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(int title) {
            this.title = title;
            return this;
        }

        public Builder setDescription(int description) {
            this.description = description;
            return this;
        }

        /**
         * Unlike the other setters, this one returns nothing, so it cannot be chained.
         */
        public void setDismissListener(DismissListener dismissListener) {
            this.dismissListener = dismissListener;
        }

        /**
         * Creates the view and fills the bubble texts from the stored string resource IDs.
         */
        public TutorialBubble build() {
            TutorialBubble tutorialBubble = new TutorialBubble(context);
            tutorialBubble.setup(title, description, dismissListener);
            return tutorialBubble;
        }
    }

    /**
     * Set in init to -8 dp in pixels. Top-row layouts add it and bottom-row layouts subtract it,
     * so in both cases the bubble moves 8 dp toward the anchor.
     */
    private int verticalOffset;
    private View targetView;
    /**
     * The pivot of the hide animation, as fractions of the bubble's size, chosen by layoutBubble
     * from the anchor's region.
     */
    private float pivotX;
    private float pivotY;

    /**
     * The anchor in this view's local coordinates, set by anchorTo and read during layout.
     */
    private final Point anchorPoint = new Point();
    /**
     * Six regions of a three-by-two grid over this view, recomputed in onSizeChanged and tested in
     * order by layoutBubble.
     */
    private Rect rectTopLeft;
    private Rect rectTopCenter;
    private Rect rectTopRight;
    private Rect rectBottomLeft;
    private Rect rectBottomCenter;
    private Rect rectBottomRight;

    private DismissListener dismissListener;

    private View bullseyeView;
    private View bubbleView;

    public TutorialBubble(Context context) {
        super(context);
        init(context);
    }

    public TutorialBubble(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TutorialBubble(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setup(int title, int description, DismissListener dismissListener) {
        TextView bubbleTitle = (TextView) bubbleView.findViewById(R.id.view_bubble_title);
        bubbleTitle.setText(title);

        TextView bubbleDescription = (TextView) bubbleView.findViewById(R.id.view_bubble_description);
        bubbleDescription.setText(description);

        this.dismissListener = dismissListener;
    }

    public void show(Window window, View targetView) {
        showAt(window, targetView, null);
    }

    public void showAt(final Window window, final View targetView, final Point point) {
        // The overlay is added to the decor view only once, so a second show just re-anchors it.
        if (getParent() == null) {
            ViewGroup decor = (ViewGroup) window.getDecorView();
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.TYPE_APPLICATION_PANEL, 0, PixelFormat.TRANSLUCENT);
            layoutParams.gravity = Gravity.TOP;
            decor.addView(this);
        }

        // Anchoring is posted so that it runs once the view is attached and screen positions can
        // be read.
        post(new Runnable() {
            @Override
            public void run() {
                anchorTo(targetView, point);
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && isEnabled()) {
            // dismiss when pressing outside of the bubble, unless it is already being dismissed
            dismiss();
        }

        // let the default touch handling run
        return super.onTouchEvent(event);
    }

    public void dismiss() {
        // The listener is notified at the start of dismissal, before the animation and the
        // removal.
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }

        // disable this view while it is being dismissed
        setEnabled(false);

        BubbleAnimations.hideBubble(getContext(), bullseyeView, bubbleView, pivotX, pivotY, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                remove();
                return true;
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // super is not called: both children are positioned by hand from the anchor point, the
        // bullseye first.
        layoutBullseye();
        layoutBubble();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // For example, w = 1080 and h = 1920 give columns 0-360, 360-720 and 720-1080 and rows
        // 0-960 and 960-1920, so an anchor at (500, 1200) lands in rectBottomCenter.
        int twoThirdsWidth = w / 3;
        int limitHeight = h / 2;
        rectTopLeft.set(0, 0, twoThirdsWidth, limitHeight);
        rectTopCenter.set(twoThirdsWidth, 0, twoThirdsWidth * 2, limitHeight);
        rectTopRight.set(twoThirdsWidth * 2, 0, w, limitHeight);
        rectBottomLeft.set(0, limitHeight, twoThirdsWidth, h);
        rectBottomCenter.set(twoThirdsWidth, limitHeight, twoThirdsWidth * 2, h);
        rectBottomRight.set(twoThirdsWidth * 2, limitHeight, w, getTop() + h);
    }

    @Override
    public void onClick(View view) {
        // disable these views so this click callback is not invoked more than once
        bubbleView.setEnabled(false);
        bullseyeView.setEnabled(false);

        // start dismiss animation
        dismiss();
    }

    private void layoutBullseye() {
        int bullseyeWidth = bullseyeView.getMeasuredWidth();
        int bullseyeHeight = bullseyeView.getMeasuredHeight();

        // Centers the bullseye on the anchor using its measured size: a 60 px bullseye at anchor
        // (200, 365) gets the bounds 170, 335, 230, 395.
        int left = this.anchorPoint.x - bullseyeWidth / 2;
        int top = this.anchorPoint.y - bullseyeHeight / 2;
        int right = left + bullseyeWidth;
        int bottom = top + bullseyeHeight;
        bullseyeView.layout(left, top, right, bottom);
    }

    private void layoutBubble() {
        int left, top;
        // These defaults hold when the anchor lies in no region, for example outside this view.
        // The bubble then goes to 0, 0 with the bottom-left background, and the pivots keep their
        // values from the last layout.
        int bg = R.drawable.img_onboarding_bubble_bl;
        int bubbleWidth = bubbleView.getMeasuredWidth();
        int bubbleHeight = bubbleView.getMeasuredHeight();

        left = top = 0;

        // Top-row anchors put the bubble below the bullseye. The left, center and right columns
        // line up the bubble's left edge, center or right edge with the anchor, and the background
        // and pivot match that corner.
        if (containsAnchor(rectTopLeft))            // top-left quadrant
        {
            pivotX = 0.0f;
            pivotY = 0.0f;
            bg = R.drawable.img_onboarding_bubble_tl;
            left = anchorPoint.x;
            top = anchorPoint.y + bullseyeView.getHeight() / 2 + verticalOffset;
        }
        else if (containsAnchor(rectTopCenter))     // top center quadrant
        {
            pivotX = 0.5f;
            pivotY = 0.0f;
            bg = R.drawable.img_onboarding_bubble_t;
            left = anchorPoint.x - bubbleView.getWidth() / 2;
            top = anchorPoint.y + bullseyeView.getHeight() / 2 + verticalOffset;
        }
        else if (containsAnchor(rectTopRight))      // top-right quadrant
        {
            pivotX = 1.0f;
            pivotY = 0.0f;
            bg = R.drawable.img_onboarding_bubble_tr;
            left = anchorPoint.x - bubbleView.getWidth();
            top = anchorPoint.y + bullseyeView.getHeight() / 2 + verticalOffset;
        }
        else if (containsAnchor(rectBottomLeft))    // bottom-left quadrant
        {
            pivotX = 0.0f;
            pivotY = 1.0f;
            bg = R.drawable.img_onboarding_bubble_bl;
            left = anchorPoint.x;
            // Bottom-row anchors put the bubble above the anchor: its bottom edge sits half the
            // target's height above the anchor point.
            top = anchorPoint.y - targetView.getHeight() / 2 - bubbleView.getHeight() - verticalOffset;
        }
        else if (containsAnchor(rectBottomCenter))  // bottom center quadrant
        {
            pivotX = 0.5f;
            pivotY = 1.0f;
            bg = R.drawable.img_onboarding_bubble_b;
            left = anchorPoint.x - bubbleView.getWidth() / 2;
            top = anchorPoint.y - targetView.getHeight() / 2 - bubbleView.getHeight() - verticalOffset;

        }
        else if (containsAnchor(rectBottomRight))   // bottom-right quadrant
        {
            pivotX = 1.0f;
            pivotY = 1.0f;
            bg = R.drawable.img_onboarding_bubble_br;
            left = anchorPoint.x - bubbleView.getWidth();
            top = anchorPoint.y - targetView.getHeight() / 2 - bubbleView.getHeight() - verticalOffset;
        }

        // Keeps the bubble inside this view's edges, first horizontally and then vertically,
        // shifting the alignment chosen above when it would cross a border.
        if (left < getLeft()) {
            left = getLeft();
        } else if (left + bubbleWidth > getRight()) {
            left = getRight() - bubbleWidth;
        }
        if (top < getTop()) {
            top = getTop();
        } else if (top + bubbleHeight > getBottom()) {
            top = getBottom() - bubbleHeight;
        }

        bubbleView.setBackgroundResource(bg);
        bubbleView.layout(left, top, left + bubbleWidth, top + bubbleHeight);
    }

    private boolean containsAnchor(Rect rect) {
        // Rect.contains excludes the right and bottom edges, so a point on a shared edge falls in
        // only one region.
        return rect.contains(anchorPoint.x, anchorPoint.y);
    }

    private void init(Context context) {
        rectTopLeft = new Rect();
        rectTopCenter = new Rect();
        rectTopRight = new Rect();
        rectBottomLeft = new Rect();
        rectBottomCenter = new Rect();
        rectBottomRight = new Rect();
        // Both children are inflated without a parent and stay invisible until showBubble reveals
        // them.
        bubbleView = View.inflate(context, R.layout.view_bubble_annotation, null);
        bullseyeView = View.inflate(context, R.layout.view_bubble_bullseye, null);

        bubbleView.setVisibility(View.INVISIBLE);
        bullseyeView.setVisibility(View.INVISIBLE);

        if (bubbleView instanceof View) {
            ViewInstrumentation.setOnClickListener((View) bubbleView, this);
        } else {
            bubbleView.setOnClickListener(this);
        }

        // At a density of 3, -8 dp becomes -24 px.
        verticalOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -8, context.getResources().getDisplayMetrics());

        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(bullseyeView, params);

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The bubble is two thirds of the display width, with the division done first: 1000 px
        // gives 333 * 2 = 666 px.
        params.width = display.getWidth() / 3 * 2;
        addView(bubbleView, params);
    }

    private void remove() {
        // Removal is posted rather than done inside the animation-end callback, and the parent
        // check makes a second removal do nothing.
        post(new Runnable() {
            @Override
            public void run() {
                if (getParent() == null) {
                    return;
                }

                ((ViewGroup) getParent()).removeView(TutorialBubble.this);
            }
        });
    }

    private void anchorTo(View targetView, Point point) {
        // if we were bound to a not yet existing view, we can just ignore this request
        if (targetView == null) {
            return;
        }

        // Re-enables all views and hides both children, so a bubble that was dismissed can be
        // anchored again.
        setEnabled(true);
        bubbleView.setEnabled(true);
        bullseyeView.setEnabled(true);
        bubbleView.setVisibility(View.INVISIBLE);
        bullseyeView.setVisibility(View.INVISIBLE);

        this.targetView = targetView;

        int parentPos[] = new int[2];
        int targetPos[] = new int[2];
        // Subtracting the two screen positions gives local coordinates. For example, a 200 x 80 px
        // target at screen (100, 400) in an overlay at (0, 75) has its center (200, 440) become
        // (200, 365).
        this.getLocationOnScreen(parentPos);
        targetView.getLocationOnScreen(targetPos);

        if (point != null) {
            // A given point is an offset from the target's top-left corner, and without one the
            // target's center is used.
            anchorPoint.set(targetPos[0] + point.x, targetPos[1] + point.y);
        } else {
            anchorPoint.set(targetPos[0] + targetView.getWidth() / 2, targetPos[1] + targetView.getHeight() / 2);
        }
        anchorPoint.offset(-parentPos[0], -parentPos[1]);

        requestLayout();

        // Posted to run on a later pass of the main thread loop, after this call has requested the
        // new layout.
        post(new Runnable() {
            @Override
            public void run() {
                BubbleAnimations.showBubble(getContext(), bullseyeView, bubbleView, pivotX, pivotY);
            }
        });
    }
}
