/*
 * A container that lays out a scrim, a header image, a content view the user drags vertically
 * through ViewDragHelper, and an optional share button. Subclasses create the views in initViews,
 * run from onFinishInflate. They also say whether there is scrollable content or a share button,
 * and where the sheet first settles. onLayout derives topOffset, draggableRange and peekOffset.
 * The drag callback turns each content top into dragProgress and moves the image and button with
 * it. show animates the parts in; collapse animates them out and ends in hide, which notifies the
 * OnViewMoveListener.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.ViewInstrumentation;

@Instrumented
public abstract class DraggableSheetLayout extends ViewGroup {

    /**
     * When dragProgress reaches this during a drag, collapse starts. collapse also uses it to
     * choose between sliding the content out and only fading the scrim.
     */
    protected final float HIDE_THRESHOLD = 0.99f;

    protected ViewDragHelper dragHelper;

    protected View contentView;
    protected View scrollableView;
    protected View scrimView;
    protected ImageView imageView;
    protected ActionButton shareButton;

    /**
     * Fraction of draggableRange that the content top lies below topOffset, from 0 (expanded) to 1
     * (at the bottom edge). It survives relayouts, so onLayout can put the content back where it
     * was.
     */
    protected float dragProgress = 0;
    //Vertical distance the content view can be dragged, from topOffset down to the bottom
    protected int draggableRange;
    /**
     * Distance from the layout top to the highest content position, recomputed on every onLayout
     * so the content fits in the height left under the status bar or image.
     */
    protected int topOffset;
    //Offset below topOffset at which the content settles after layout,
    //0 shows the draggable content fully expanded
    protected int peekOffset;
    protected OnViewMoveListener moveListener;
    /**
     * Starts from a dimension resource in init and can be replaced through setMaxImageHeight. It
     * caps getImageHeight and is the fallback height when an imageless sheet's image measured
     * zero.
     */
    protected int maxImageHeight;

    /**
     * Y of the gesture's ACTION_DOWN, or -1 between gestures. It is used for the direction test
     * and the touch-slop test.
     */
    protected float lastTouchY = -1;
    /**
     * Current scale state of the share button, so setButtonShown animates only on a change.
     */
    protected boolean buttonShown = true;
    /**
     * Read in onLayout only when there is no scrollable content. The measured height of its view
     * then sets the content height, so it must be set before that layout.
     */
    protected Fragment fragment;

    /**
     * When true, peekOffset is 0, the release thresholds shrink, and the image height stands in
     * for the status bar height when sizing the content.
     */
    protected boolean imageless = false;

    public DraggableSheetLayout(Context context) {
        super(context);
        init();
    }

    public DraggableSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DraggableSheetLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Runs after the children are inflated, so subclasses can look them up here.
        initViews();
        initDragHelper();
    }

    protected void init() {
        maxImageHeight = getResources().getDimensionPixelSize(R.dimen.sharing_fragment_image_size);
    }

    protected void initDragHelper() {
        dragHelper = ViewDragHelper.create(this, 1f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(final View view, final int pointerId) {
                // Only the content view can be captured; the scrim, image and button never follow
                // the finger.
                return view == contentView;
            }

            @Override
            public int clampViewPositionVertical(final View child, final int top, final int dy) {
                // Keeps the content no higher than its expanded position, but lets it travel down
                // to the layout's bottom edge.
                final int topBound = getPaddingTop() + topOffset;
                final int bottomBound = getHeight();

                return Math.min(Math.max(top, topBound), bottomBound);
            }

            @Override
            public void onViewPositionChanged(final View changedView, final int left, final int top, final int dx, final int dy) {
                //Ensure progress is 0.0 when top is topOffset, and 1 when top is fully hidden.
                dragProgress = ((float) (top - topOffset)) / ((float) draggableRange);

                if (hasShareButton()) {
                    float newTransY;
                    // Moves the button from its laid-out top so that it is centered on the
                    // content's current top edge.
                    newTransY = top - shareButton.getTop() - (shareButton.getHeight() / 2);

                    // Stops the button from rising above the status bar.
                    newTransY = Math.max(newTransY, -shareButton.getTop() + DeviceInfo.getStatusBarHeight(getContext()));

                    shareButton.setTranslationY(newTransY);
                    // The argument is true exactly when the clamp above took effect. The button
                    // therefore shrinks away once the sheet is dragged up under the status bar,
                    // and grows back when dragged below it.
                    setButtonShown(top - shareButton.getTop() - (shareButton.getHeight() / 2) < -shareButton.getTop() + DeviceInfo.getStatusBarHeight(getContext()));
                }

                // Scales the content's distance below the image bottom by height / (height -
                // imageBottom), so the image outruns the content. Example: height 1200, image laid
                // out at 300..500: top 500 gives 0, top 850 gives 350 * 1200 / 700 = 600, and top
                // 1200 gives 1200.
                imageView.setTranslationY((float) (top - imageView.getTop() - imageView.getHeight()) * getHeight() / (getHeight() - imageView.getTop() - imageView.getHeight()));

                if (moveListener != null) {
                    // The first argument is draggableRange minus the raw top, not the distance
                    // below topOffset.
                    moveListener.onMove(draggableRange - top, dragProgress);
                }

                if (dragProgress >= HIDE_THRESHOLD) {
                    // Progress is already at the threshold here, so collapse takes its scrim-fade
                    // branch.
                    collapse();
                }
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                // The target top is one of four: the expanded top, half the button height below
                // it, peekOffset below it, or a full height below it. The choice depends on fling
                // direction and dragProgress.
                final int contentTop = getPaddingTop() + topOffset;
                int top = contentTop;

                // Imageless sheets scale the thresholds to 30%. Example: a downward fling at
                // progress 0.2 dismisses an imageless sheet (0.2 > 0.15), but only peeks one with
                // an image (0.2 > 0.1).
                float fractionMultiplier = imageless ? 0.3f : 1;

                // A short settle offset, half the button height, or 0 without a button.
                int peekClickTreshold = hasShareButton() ? (shareButton.getHeight() / 2) : 0;

                if (yvel > 0) {
                    if (dragProgress > fractionMultiplier * 0.5f) {
                        top += getHeight();
                    } else if (dragProgress > fractionMultiplier * 0.1f) {
                        top += peekOffset;
                    } else if (dragProgress > fractionMultiplier * 0.05f) {
                        top += peekClickTreshold;
                    }
                } else if (yvel < 0) {
                    if (dragProgress > fractionMultiplier * 0.5f) {
                        top += peekOffset;
                    } else if (dragProgress > fractionMultiplier * 0.15f) {
                        top += peekClickTreshold;
                    }
                } else {
                    if (dragProgress > fractionMultiplier * 0.75f) {
                        top += getHeight();
                    } else if (dragProgress > 0.25f) {
                        top += peekOffset;
                    } else if (dragProgress > 0.05f) {
                        top += peekClickTreshold;
                    }
                }

                // Dismissal targets lie a full height below the expanded top, so progress passes
                // HIDE_THRESHOLD while settling. While motion remains, the posted invalidate leads
                // to computeScroll, which keeps the settle going.
                if (dragHelper.settleCapturedViewAt(releasedChild.getLeft(), top)) {
                    ViewCompat.postInvalidateOnAnimation(DraggableSheetLayout.this);
                }
            }

            @Override
            public int getViewVerticalDragRange(final View child) {
                // A nonzero range tells ViewDragHelper the content can move vertically.
                return draggableRange;
            }
        });
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        // Advances any running settle on each draw, alongside computeScroll.
        dragHelper.continueSettling(true);

        super.onDraw(canvas);
    }

    /**
     * Slides the pane to the supplied fraction {@code fraction}, where
     * {@code 0.0} is fully expanded, and {@code 1.0} is fully hidden.
     */
    private boolean slideToFraction(float fraction) {
        // Example: padding 0, topOffset 200, range 1000 and fraction 1/3 give top 533.
        final int top = (int) (getPaddingTop() + topOffset + draggableRange * fraction);
        if (dragHelper.smoothSlideViewTo(contentView, contentView.getLeft(), top)) {
            ViewCompat.postInvalidateOnAnimation(this);
            return true;
        }
        return false;
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Accepts the offered sizes whatever the spec mode, so the layout fills its parent's
        // offer.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);

        int cleanWidthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int cleanHeightSpec = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);

        if (hasShareButton()) {
            // The button gets the raw parent specs; the other children get the padding-adjusted
            // width.
            measureChild(shareButton, widthMeasureSpec, heightMeasureSpec);
        }

        measureChild(scrimView, cleanWidthSpec, cleanHeightSpec);
        // The image may take any height up to the layout's own height.
        measureChild(imageView, cleanWidthSpec, MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.AT_MOST));

        // Content height is the layout height minus the status bar, or minus the image height when
        // imageless. Example: imageless, image measured 0, maxImageHeight 400, height 1200 gives
        // content 800.
        int imageHeight = (imageless && imageView.getMeasuredHeight() == 0) ? maxImageHeight : getImageHeight();
        int statusBarHeight = (imageless) ? imageHeight : getStatusBarHeight();
        int contentHeightSpec = MeasureSpec.makeMeasureSpec(getMeasuredHeight() - statusBarHeight, MeasureSpec.EXACTLY);
        measureChild(contentView, cleanWidthSpec, contentHeightSpec);
    }

    @Override
    protected void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        // Until show has found the scrollable view, layout is skipped and the children keep their
        // old positions.
        if (hasScrollableContent() && scrollableView == null) {
            return;
        }

        int imageHeight = (imageless && imageView.getMeasuredHeight() == 0) ? maxImageHeight : getImageHeight();
        int statusBarHeight = (imageless) ? imageHeight : getStatusBarHeight();
        int availableHeight = (getHeight() - statusBarHeight);
        // The content's natural height comes from the scrollable view's parent, or else from the
        // fragment's root view.
        int scrollableContentHeight = hasScrollableContent() ? ((View) scrollableView.getParent()).getMeasuredHeight() : fragment.getView().getMeasuredHeight();

        // Example: height 1200, status bar 60, available 1140. Content 800 gives topOffset 400;
        // content 1500 gives topOffset 60.
        if (scrollableContentHeight >= availableHeight) {
            topOffset = getHeight() - availableHeight;
        } else {
            topOffset = getHeight() - scrollableContentHeight;
        }

        final int contentHeight = getHeight() - topOffset;

        // Geometry is rebuilt only on a bounds change or first layout; otherwise dragProgress
        // keeps the dragged position. Example: range 800 and peekOffset 200 give progress 0.25.
        if (changed || draggableRange == 0) {
            peekOffset = imageless ? 0 : computeSettleOffset(contentHeight);
            draggableRange = getHeight() - topOffset;
            dragProgress = ((float) peekOffset) / ((float) draggableRange);
        }

        scrimView.layout(
                0,
                0,
                getWidth(),
                getHeight()
        );

        // Turns the kept progress back into pixels below topOffset.
        final int contentTop = (int) (dragProgress * draggableRange) + topOffset;

        contentView.layout(
                getPaddingLeft(),
                contentTop,
                getWidth() - getPaddingRight(),
                contentTop + contentHeight
        );

        // The image sits directly above the content top.
        imageView.layout(
                getPaddingLeft(),
                contentTop - imageHeight,
                getWidth() - getPaddingRight(),
                contentTop);

        // The new layout already includes the drag offset, so translations left over from dragging
        // are cleared.
        imageView.setTranslationY(0F);

        if (hasShareButton()) {
            // Right-aligned and vertically centered on the content's top edge.
            int shareLeft = getWidth() - getPaddingRight() - shareButton.getMeasuredWidth();
            shareButton.layout(
                    shareLeft,
                    contentTop - (shareButton.getMeasuredHeight() / 2),
                    shareLeft + shareButton.getMeasuredWidth(),
                    contentTop + (shareButton.getMeasuredHeight() / 2)
            );
            shareButton.setTranslationY(0F);
        }
    }

    @Override
    public void computeScroll() {
        // Keeps posting frames while ViewDragHelper still has settling to do.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        final int action = MotionEventCompat.getActionMasked(ev);

        // Cancel dragHelper and don't intercept once the gesture
        // is cancelled or finished
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            dragHelper.cancel();
            lastTouchY = -1;
            return false;
        }

        if (action == MotionEvent.ACTION_DOWN) {
            // Records where the gesture started, for later direction and slop checks.
            lastTouchY = ev.getY();
        }

        // Gestures outside the content view are never intercepted.
        if (!dragHelper.isViewUnder(contentView, (int) ev.getX(), (int) ev.getY())) {
            return false;
        }

        // Let the scrollable content handle downward drags while it can still scroll up
        if (dragProgress == 0 && lastTouchY < ev.getY() && hasScrollableContent() && scrollableView.canScrollVertically(-1) && exceedsTouchSlop(ev)) {
            return false;
        }

        boolean intercept = false;
        // Any exception thrown by the check counts as not intercepting.
        try {
            intercept = dragHelper.shouldInterceptTouchEvent(ev);
        } catch (Exception ex) {
        }

        return intercept;
    }

    /**
     * Measures total travel since ACTION_DOWN, not movement between events.
     */
    private boolean exceedsTouchSlop(MotionEvent event) {
        int touchSlop = dragHelper.getTouchSlop();
        return Math.abs(lastTouchY - event.getY()) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            // A lift within touch slop outside both the image and the content counts as a tap on
            // the scrim, and it collapses the sheet.
            if (MotionEventCompat.getActionMasked(ev) == MotionEvent.ACTION_UP && !dragHelper.isViewUnder(imageView, (int) ev.getX(), (int) ev.getY()) && !dragHelper.isViewUnder(contentView, (int) ev.getX(), (int) ev.getY()) && !exceedsTouchSlop(ev)) {
                collapse();
            }

            dragHelper.processTouchEvent(ev);
        } catch (Exception ex) {
        }
        // Always consumes the event, even when handling failed.
        return true;
    }

    public void show() {
        if (hasScrollableContent()) {
            // Found by tag; onLayout stays skipped until this is set.
            scrollableView = contentView.findViewWithTag("scrollable");
        }

        requestLayout();

        contentView.setVisibility(VISIBLE);
        // Starts the content at the bottom edge by translation, then animates it up to its
        // laid-out place.
        contentView.setTranslationY(getHeight() - contentView.getTop());

        if (hasShareButton()) {
            shareButton.setVisibility(VISIBLE);
            // The button starts at zero scale and pops in with an overshoot only after the content
            // slide ends.
            shareButton.setScaleX(0F);
            shareButton.setScaleY(0F);
            ViewInstrumentation.setOnClickListener(shareButton, getButtonClickListener());
        }

        scrimView.setAlpha(0F);
        scrimView.setVisibility(VISIBLE);

        contentView.animate().
                translationY(0F).
                setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(final Animator animation) {
                        super.onAnimationEnd(animation);

                        if (hasShareButton()) {
                            shareButton.animate().
                                    scaleX(1F).
                                    scaleY(1F).
                                    setInterpolator(new OvershootInterpolator()).
                                    setListener(null);

                        }
                    }
                });

        // The scrim fades up to 60% rather than fully opaque.
        scrimView.animate().alpha(0.6f).setListener(null);

        // The image rises from its own height below and fades in, starting 100 ms after the
        // others.
        imageView.setTranslationY(imageView.getHeight());
        imageView.setAlpha(0F);
        imageView.animate()
                .translationY(0F)
                .alpha(1F)
                .setStartDelay(100);
    }

    public void collapse() {
        // Below the threshold, the button shrinks first over 150 ms and the content then slides
        // out. At or past it, only the scrim fades before hide. The image drops away in both
        // cases.
        if (dragProgress < HIDE_THRESHOLD) {
            if (hasShareButton()) {
                shareButton.animate().
                        scaleX(0F).
                        scaleY(0F).
                        setDuration(150).
                        setInterpolator(new AccelerateDecelerateInterpolator()).
                        setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(final Animator animation) {
                                slideOutAndHide();
                            }
                        });
            } else {
                slideOutAndHide();
            }

            imageView.animate()
                    .translationY(imageView.getHeight())
                    .alpha(0F);
        } else {
            scrimView.
                    animate().
                    alpha(0f).
                    setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(final Animator animation) {
                            super.onAnimationEnd(animation);
                            hide();
                        }
                    });

            imageView.animate()
                    .translationY(imageView.getHeight())
                    .alpha(0F);
        }
    }

    protected void slideOutAndHide() {
        // Slides to the bottom edge and hides the views only once the slide ends.
        contentView.animate().
                translationY(getHeight() - contentView.getTop()).
                setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(final Animator animation) {
                        super.onAnimationEnd(animation);
                        hide();
                    }
                });

        scrimView.animate().alpha(0f).setListener(null);
    }

    protected void hide() {
        if (contentView != null) {
            // Uses INVISIBLE, not GONE, so the views keep their place in the layout.
            contentView.setVisibility(INVISIBLE);
            if (hasShareButton()) {
                shareButton.setVisibility(INVISIBLE);
            }
            scrimView.setVisibility(INVISIBLE);
        }

        // The listener is notified even when contentView is null.
        if (moveListener != null) {
            moveListener.onHidden();
        }
    }

    /**
     * The parameter means hide; an animation starts only when it flips buttonShown.
     */
    protected void setButtonShown(boolean shouldHide) {
        if (buttonShown && shouldHide) {
            buttonShown = false;
            shareButton.animate().scaleX(0F).scaleY(0F).setInterpolator(new AccelerateInterpolator()).setDuration(150);
        } else if (!buttonShown && !shouldHide) {
            buttonShown = true;
            shareButton.animate().scaleX(1F).scaleY(1F).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(150);
        }
    }

    protected int getStatusBarHeight() {
        return DeviceInfo.getStatusBarHeight(getContext());
    }

    /**
     * Clamps the image between the status bar height and maxImageHeight. Example: status bar 60,
     * max 400: measured 50 gives 60, and measured 900 gives 400.
     */
    protected int getImageHeight() {
        int maxHeight = Math.max(imageView.getMeasuredHeight(), getStatusBarHeight());

        return Math.min(maxHeight, maxImageHeight);
    }

    public void setOnViewMoveListener(final OnViewMoveListener listener) {
        this.moveListener = listener;
    }

    public void reset() {
        if (hasScrollableContent()) {
            scrollableView.scrollTo(0, 0);
        }
        // Scrolls the content to its top, then settles a third of the range below the expanded
        // position.
        slideToFraction(0.33333334f);
    }

    public void setMaxImageHeight(int maxImageHeight) {
        this.maxImageHeight = maxImageHeight;
    }

    protected abstract boolean hasScrollableContent();

    protected abstract boolean hasShareButton();

    /**
     * Returns the first settle distance below topOffset for a given content height; not called for
     * imageless sheets.
     */
    protected abstract int computeSettleOffset(final int contentHeight);

    /**
     * contentView, scrimView and imageView are used without null checks during measure and layout,
     * and shareButton whenever hasShareButton is true.
     */
    protected abstract void initViews();

    protected abstract View.OnClickListener getButtonClickListener();

    public interface OnViewMoveListener {
        /**
         * values is draggableRange minus the content's raw top.
         */
        void onMove(int values, float dragProgress);

        void onHidden();
    }
}
