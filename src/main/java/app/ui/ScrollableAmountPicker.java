/*
 * Value picker drawn as a ruler inside an ObservableScrollView2, with a triangular marker at the
 * horizontal centre. Each step is itemWidth pixels wide, and the ruler has 5 extra steps before
 * minValue and after maxValue. Spacers half the view's width on each side let any ruler position
 * reach the marker. Values and scroll X are converted through getScrollIndex, getScrollRemainder
 * and valueOffsetForIndex, so value = minValue + (scrollX / itemWidth - 5) * stepSize. setup must
 * be called before the value methods, because the range fields start at -1.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.Space;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dradatro.android.balance.lite.R;

public class ScrollableAmountPicker extends FrameLayout {


    private ObservableScrollView2 scrollView;
    private RulerView ruler;
    private Space spacerLeft, spacerRight;
    private final Paint paint = new Paint();
    private final Path path = new Path();
    /**
     * tickHeight is both the half-width and the height of the marker triangle. itemWidth is the
     * pixel width of one step, 24dp.
     */
    private float tickHeight;
    private float itemWidth;

    /**
     * The -1 values are placeholders until setup runs. Because setup compares its arguments
     * against them, its first real call rebuilds the ruler.
     */
    private float minValue = -1.0f;
    private float maxValue = -1.0f;
    private float stepSize = -1.0f;
    private float divisions = 10.0f;


    public ScrollableAmountPicker(final Context context) {
        super(context);
        init(context);
    }

    public ScrollableAmountPicker(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ScrollableAmountPicker(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * If any range parameter changed, rebuilds the ruler, jumps back to 0 and scrolls to an
     * absolute position once layout allows it. Otherwise it animates by a relative amount from the
     * current value.
     */
    public void setup(
            final float minValue, final float maxValue, final float stepSize, final float divisions,
            final float currentValue) {

        if (this.minValue != minValue || this.maxValue != maxValue || this.stepSize != stepSize
                || this.divisions != divisions) {
            this.minValue = minValue;
            this.maxValue = maxValue;
            this.stepSize = stepSize;
            this.divisions = divisions;

            ruler.setup(stepSize, divisions, itemWidth, minValue, getStepCount(), 5, 5);
            scrollView.scrollTo(0, 0);
            // The absolute target is used because the ruler has just been rebuilt and may not be
            // measured yet, and a scroll view clamps scrolling to its current content width.
            scrollToValueWhenLaid(currentValue);
        } else {
            scrollToValue(currentValue);
        }
    }


    /**
     * Parses the string, scrolls to the snapped value and returns it. Unparsable text is logged,
     * and the current value clamped to the range is returned without scrolling.
     */
    public float setValueFromString(final String strVal) {
        try {

            return scrollToValue(Float.valueOf(strVal));
        } catch (final NumberFormatException e) {
            LogFacade.wtf("ScrollableAmountPicker", "Number Format Exception for: " + strVal);
            return clampCurrentValue();
        }
    }


    /**
     * Scrolls by the distance between the snapped target and the current step. Example: stepSize
     * 0.5, itemWidth 48px, current 2.0, input 3.2 snaps to 3.0, so delta 1.0 is 2 steps, which is
     * a 96px scroll.
     */
    public float scrollToValue(final float newVal) {
        final float snappedVal = snapToStep(newVal);
        final float delta = snappedVal - getCurrentValue();
        final float scrollAmount = delta * (1 / stepSize) * itemWidth;
        scrollView.smoothScrollBy(Math.round(scrollAmount), 0);

        return snappedVal;
    }


    /**
     * Same parsing and fallback as setValueFromString, but only returns the snapped value and
     * never scrolls.
     */
    public float snapValueFromString(final String strVal) {
        try {
            return snapToStep(Float.valueOf(strVal));
        } catch (final NumberFormatException e) {
            LogFacade.wtf("ScrollableAmountPicker", "Number Format Exception for: " + strVal);
            return clampCurrentValue();
        }
    }


    /**
     * Finishes a scroll on the nearest step and returns that step's value. Positions at or past
     * max, or before min, animate to the limit's absolute position. Otherwise a remainder over
     * half an item rounds up. Example: itemWidth 48, stepSize 1, min 0, scrollX 370 gives index 7,
     * value 2 and remainder 34. Since 34 is over 24, the value becomes 3 and the view scrolls 14px
     * to 384.
     */
    public float scrollToNearestStep() {
        final int stepNumber = getScrollIndex();
        float newVal = minValue + valueOffsetForIndex(stepNumber);
        final float remainder = getScrollRemainder();

        if (newVal >= maxValue) { // value not snapped and end of scrolling is reached, snap to max value
            scrollView.smoothScrollTo((int) ((getStepCount() - 5) * itemWidth), 0);
            newVal = maxValue;
        } else if (newVal < minValue) { // value not snapped and end of scrolling is reached, snap to min value
            scrollView.smoothScrollTo((int) (5 * itemWidth), 0);
            newVal = minValue;
        } else if (remainder > itemWidth / 2) {
            newVal += stepSize;
            scrollView.smoothScrollBy(Math.round(itemWidth - remainder), 0);
        } else {
            scrollView.smoothScrollBy(Math.round(-remainder), 0);
        }
        return newVal;
    }


    /**
     * Clamps the value under the marker to [minValue, maxValue] without scrolling.
     */
    public float clampCurrentValue() {
        float value = getCurrentValue();

        if (value > maxValue) {
            value = maxValue;
        } else if (value < minValue) {
            value = minValue;
        }

        return value;
    }

    /**
     * Whole steps between min and max, truncated, plus 5 padding steps on each side. Example: 0 to
     * 10 with step 0.5 gives 20 + 10 = 30. With the -1 placeholders the result is 10.
     */
    private int getStepCount() {
        final int stepCount = (int) ((maxValue - minValue) * (1 / stepSize));
        return stepCount + 2 * 5;
    }


    public void setOnScrollChangedListener(final ObservableScrollView2.ScrollListener listener) {
        scrollView.setOnScrollChangedListener(listener);
    }


    public ObservableScrollView2 getScrollView() {
        return scrollView;
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    /**
     * Runs only when the size changed. It rebuilds the downward triangle centred at the top edge,
     * with its base at y -1. It then sets each spacer to half the width, so ruler position 0 sits
     * under the marker at scroll 0.
     */
    @Override
    protected void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (changed) {
            final int width = getWidth();
            path.reset();
            path.moveTo(width / 2 - tickHeight, -1);
            path.lineTo(width / 2, tickHeight - 1);
            path.lineTo(width / 2 + tickHeight, -1);

            ViewGroup.LayoutParams params = spacerLeft.getLayoutParams();
            params.width = width / 2;
            spacerLeft.setLayoutParams(params);

            params = spacerRight.getLayoutParams();
            params.width = width / 2;
            spacerRight.setLayoutParams(params);
            invalidate();
        }
    }

    private void init(final Context context) {
        // FrameLayout skips onDraw by default, and onDraw is needed to paint the marker path.
        setWillNotDraw(false);
        setClipChildren(false);
        // itemWidth must be set before ruler.setup below reads it. Until setup is called, the
        // ruler is built from the -1 placeholder range.
        itemWidth = getContext().getResources().getDisplayMetrics().density * 24;
        tickHeight = getContext().getResources().getDisplayMetrics().density * 8;
        scrollView = new ObservableScrollView2(context);
        scrollView.setOverScrollMode(OVER_SCROLL_ALWAYS);
        scrollView.setHorizontalScrollBarEnabled(false);
        addView(scrollView);

        final LinearLayout linearLayout = new LinearLayout(context);
        scrollView.addView(linearLayout);


        spacerLeft = new Space(context);
        spacerRight = new Space(context);

        ruler = new RulerView(context);
        // place 5 ruler steps "out of bounds" in either direction so we can reach min/max value making sure 5-steps
        // are already displayed
        ruler.setup(stepSize, divisions, itemWidth, minValue, getStepCount(), 5, 5);
        linearLayout.addView(ruler);
        linearLayout.addView(spacerLeft, 0);
        linearLayout.addView(spacerRight);

        initPaint();
    }


    /**
     * Clamps and rounds the target the same way snapToStep does, then computes an absolute scroll
     * X: 5 padding steps plus (value - min) / step steps. Example: min 0, step 0.5, itemWidth 48
     * and target 2.3 round up to 2.5, so X = 240 + 240 = 480.
     */
    private void scrollToValueWhenLaid(final float targetValue) {


        final float correctedValue;
        if (targetValue > maxValue) {
            correctedValue = maxValue;
        } else if (targetValue < minValue) {
            correctedValue = minValue;
        } else {
            if (targetValue % stepSize != 0) {
                final float remainder = targetValue % stepSize;
                if (remainder > stepSize / 2) {
                    correctedValue = targetValue + stepSize - remainder;
                } else {
                    correctedValue = targetValue - remainder;
                }
            } else {
                correctedValue = targetValue;
            }
        }

        final int targetScrollX = (int) (5 * itemWidth)
                + Math.round(((correctedValue - minValue) / stepSize) * itemWidth);
        scrollView.smoothScrollTo(targetScrollX, 0);
        // repeat the scroll on every layout pass until the target position has been reached
        ruler.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The smooth scroll is issued again on each layout pass until the scroll X
                        // exactly equals the target, and then the listener removes itself.
                        if (scrollView.getScrollX() != targetScrollX) {
                            scrollView.smoothScrollTo(targetScrollX, 0);
                        } else if (scrollView.getScrollX() == targetScrollX) {
                            scrollView.getViewTreeObserver()
                                    .removeOnGlobalLayoutListener(this);
                        }
                    }

                });
    }

    private void initPaint() {
        paint.setColor(ContextCompat.getColor(getContext(), R.color.white));
        paint.setStrokeWidth(5f);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
    }


    /**
     * Clamps to the range, then rounds to the nearest multiple of stepSize counted from zero, not
     * from minValue. A remainder of exactly half rounds down. Example with step 0.5: 1.2 becomes
     * 1.0 and 1.3 becomes 1.5.
     */
    private float snapToStep(float newVal) {
        if (newVal > maxValue) {
            newVal = maxValue;
        } else if (newVal < minValue) {
            newVal = minValue;
        } else {
            if (newVal % stepSize != 0) { // value not snapped, round to next step
                final float remainder = newVal % stepSize;
                if (remainder > stepSize / 2) { // round up
                    newVal += stepSize - remainder;
                } else { // round down
                    newVal -= remainder;
                }
            }
        }

        return newVal;
    }


    /**
     * Takes the step at the left of the marker and moves to the next step when the remainder is
     * over half an item. The result is not clamped, so the padding areas give values outside the
     * range.
     */
    private float getCurrentValue() {
        final int stepNumber = getScrollIndex();
        float newVal = minValue + valueOffsetForIndex(stepNumber);
        final float remainder = getScrollRemainder();
        if (remainder > itemWidth / 2) {
            newVal += stepSize;
        }
        return newVal;
    }


    private int getScrollIndex() {
        return (int) (scrollView.getScrollX() / itemWidth);
    }


    /**
     * Index 5 maps to minValue because of the five padding steps before it.
     */
    private float valueOffsetForIndex(final int index) {
        return (index - 5) * stepSize;
    }


    private float getScrollRemainder() {
        return scrollView.getScrollX() % itemWidth;
    }

}
