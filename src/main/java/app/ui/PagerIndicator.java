/*
 * Draws a row of dots for a ViewPager, enlarging and colouring the current page's dot and
 * cross-fading size and colour toward the neighbouring dot as the pager scrolls. setViewPager
 * reads the page count and current item and registers this view as the pager's page-change
 * listener. onPageScrolled then feeds position and fraction into setPageScrolled, which stores
 * them and schedules a redraw. onMeasure sizes the row from spacing and count, onDraw centres dot
 * i at spacing*(i+1), and touches on the row move the pager to the matching dot. Active colours
 * come from one colour, or from a per-dot array while that colour is 0.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.AttrRes;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class PagerIndicator extends View implements ViewPager.OnPageChangeListener {

    /**
     * height is the last size seen in onSizeChanged and fixes the dots' vertical centre.
     * selectedPosition starts at -1, so no dot is highlighted until a position arrives.
     */
    private int height = 0, count = 0, selectedPosition = -1;
    /**
     * The fraction of the way from selectedPosition toward the next page, as reported by
     * onPageScrolled.
     */
    private float pageOffset = 0;
    private boolean dragging = false, touchEnabled = true;
    private float smallDiameter, bigDiameter, spacing;
    /**
     * colors holds per-dot active colours and is consulted only while color is 0.
     */
    private int[] colors = {};
    private int color = 0, inactiveColor;
    private Paint paint;
    private ViewPager pager;

    public PagerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Clears the will-not-draw flag so that onDraw is invoked for this view.
        setWillNotDraw(false);

        Resources resources = getResources();

        // Without attrs, the diameters, spacing and inactive colour stay at 0, so the measured
        // width is 0 and the dots have no size.
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs,
                    R.styleable.RtPagerIndicator, defStyleAttr, 0);

            smallDiameter = array.getDimension(R.styleable.RtPagerIndicator_rtpiCircleDiameterSmall,
                    resources.getDimensionPixelSize(R.dimen.pager_indicator_small_circle_diameter));
            bigDiameter = array.getDimension(R.styleable.RtPagerIndicator_rtpiCircleDiameterBig,
                    resources.getDimensionPixelSize(R.dimen.pager_indicator_big_circle_diameter));
            spacing = array.getDimension(R.styleable.RtPagerIndicator_rtpiCircleSpacing,
                    resources.getDimensionPixelSize(R.dimen.pager_indicator_circle_spacing));
            inactiveColor = array.getColor(R.styleable.RtPagerIndicator_rtpiColorInactive,
                    getColor(R.color.pager_indicator_default_color));
            // Defaults to the field's current value of 0, which selects the per-dot colors array.
            color = array.getColor(R.styleable.RtPagerIndicator_rtpiColorActive, color);

            array.recycle();
        }

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        // Only an initial colour: every branch of onDraw sets the paint colour before each dot is
        // drawn.
        paint.setColor(getThemeColor(R.attr.colorPrimary));
    }

    @ColorInt
    @SuppressWarnings("SameParameterValue")
    private int getColor(@ColorRes int colorId) {
        return ContextCompat.getColor(getContext(), colorId);
    }

    @ColorInt
    @SuppressWarnings("SameParameterValue")
    private int getThemeColor(@AttrRes int id) {
        return ThemeUtils.resolveThemeColor(getContext(), id);
    }

    /**
     * Connects the view with the given view pager. Note that it also sets the item count
     * to the view pager's item count.
     *
     * @param pager The view pager
     */
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // Reads the adapter's count only once, so the pager must already have an adapter, and
        // later adapter changes need setItemCount.
        count = pager.getAdapter().getCount();
        selectedPosition = pager.getCurrentItem();

        pager.addOnPageChangeListener(this);
        // Width depends on count, so a new layout pass is requested.
        requestLayout();
    }

    /**
     * Sets the total number of items the pager contain.
     */
    public void setItemCount(int count) {
        this.count = count;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        height = h;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Leaves room for the larger of the two dot sizes plus the vertical padding.
        int desiredHeight = getPaddingBottom() + getPaddingTop() + (int) Math.max(smallDiameter, bigDiameter);

        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        int height;
        if (heightSpecMode == MeasureSpec.EXACTLY) {
            // An exact height smaller than needed is overridden with the desired height, and
            // AT_MOST limits are not applied.
            height = Math.max(MeasureSpec.getSize(heightMeasureSpec), desiredHeight);
        } else {
            height = desiredHeight;
        }

        // One spacing slot per dot plus one trailing slot, matching centres at spacing*(i+1). With
        // spacing 20 and 3 dots, the centres are 20, 40 and 60 and the width is 80. The width spec
        // and horizontal padding are not consulted.
        int desiredWidth = (int) (spacing * (count + 1));

        setMeasuredDimension(desiredWidth, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (count == 0) {
            return;
        }

        float diameter;

        for (int i = 0; i < count; i++) {
            // Picks the neighbour the scroll is moving toward. Its size and colour grow with the
            // offset while the selected dot shrinks by the same amount.
            if ((i == selectedPosition + 1) && (pageOffset > 0)
                    || (i == selectedPosition - 1) && (pageOffset < 0)) {
                // With small 6, big 10 and offset 0.25, this neighbour is 7 and the selected dot
                // below is 9.
                diameter = (smallDiameter) + ((bigDiameter - smallDiameter) * pageOffset);

                if (color == 0) {
                    if (i < colors.length) {
                        // blendARGB with ratio 1 - pageOffset: at offset 0.25 this dot is 75%
                        // inactive colour and 25% its own colour.
                        paint.setColor(ColorUtils.blendARGB(
                                colors[i], inactiveColor, 1 - pageOffset));
                    } else {
                        paint.setColor(inactiveColor);
                    }
                } else {
                    paint.setColor(ColorUtils.blendARGB(
                            color, inactiveColor, 1 - pageOffset));
                }
            } else if (i == selectedPosition) {
                // The mirror of the neighbour: the full big diameter at offset 0, falling to the
                // small one at offset 1.
                diameter = (smallDiameter) + ((bigDiameter - smallDiameter) * (1 - pageOffset));

                if (color == 0) {
                    // hasNextColor needs a colour after the selected one, while hasCurrentColor
                    // covers only the array's last entry, which is drawn solid without fading.
                    // With three colours and selectedPosition 2, the dot stays colors[2] at any
                    // offset. With selectedPosition 3, it falls back to the inactive colour.
                    boolean hasNextColor = selectedPosition + 1 < colors.length;
                    boolean hasCurrentColor = selectedPosition == colors.length - 1;
                    if (hasNextColor) {
                        paint.setColor(ColorUtils.blendARGB(
                                colors[selectedPosition], inactiveColor, pageOffset));
                    } else if (hasCurrentColor) {
                        paint.setColor(colors[selectedPosition]);
                    } else {
                        paint.setColor(inactiveColor);
                    }
                } else {
                    paint.setColor(ColorUtils.blendARGB(
                            color, inactiveColor, pageOffset));
                }
            } else {
                diameter = smallDiameter;

                paint.setColor(inactiveColor);
            }

            // height / 2 is integer division, so on odd heights the centre sits half a pixel above
            // the exact middle.
            canvas.drawCircle(spacing * (i + 1), height / 2,
                    diameter / 2, paint);
        }
    }

    /**
     * The entry point used by onPageScrolled. postInvalidateOnAnimation defers the redraw to the
     * next animation frame.
     */
    public void setPageScrolled(int position, float offset) {
        selectedPosition = position;
        pageOffset = offset;

        ViewCompat.postInvalidateOnAnimation(this);
    }

    /**
     * Snaps to a page with no partial scroll.
     */
    public void setSelectedPage(int position) {
        selectedPosition = position;
        pageOffset = 0;

        ViewCompat.postInvalidateOnAnimation(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float touchX = event.getX();
        int touchedPos = 0;

        // Finds the last dot whose centre is at or left of the touch, so a touch between dots maps
        // to the left one and a touch before the first dot maps to 0. With spacing 20, x 45 gives
        // 1.
        for (int i = 0; i < count; i++) {
            if (touchX >= (spacing * (i + 1))) {
                touchedPos = i;
            }
        }

        // Only down and move events start dragging. When touch is disabled, the down event returns
        // false, so the rest of that gesture is not delivered here.
        if ((event.getAction() == MotionEvent.ACTION_DOWN
                || event.getAction() == MotionEvent.ACTION_MOVE) && touchEnabled) {
            dragging = true;
            if (pager != null) {
                // Smooth-scrolls the pager, and the onPageScrolled calls that follow redraw the
                // dots.
                pager.setCurrentItem(touchedPos, true);
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) {
            dragging = false;
        }

        // Returning true while dragging keeps the gesture's later events coming to this view.
        return dragging;
    }

    /**
     * Sets the colors for the dots in the indicator.
     *
     * @param colors the colors for the indicator, it recommended to have as many as the
     *               dots as possible
     */
    public void setColors(int[] colors) {
        // Entries map to dots by index and matter only while color is 0.
        this.colors = colors;
        invalidate();
    }

    /**
     * A non-zero colour overrides the per-dot array for the selected and neighbouring dots, and 0
     * switches back to the array.
     */
    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    /**
     * Sets the default color to be used for the indicator's dots.
     *
     * @param color The color to be used
     */
    public void setDefaultColor(int color) {
        this.inactiveColor = color;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        setPageScrolled(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) { }

    @Override
    public void onPageScrollStateChanged(int state) { }
}
