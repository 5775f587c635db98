/*
 * Draws a row of dots that follows a ViewPager. As a page scrolls, the dot for the current page
 * and the dot after it swap size and color in step with the scroll offset. A tap or drag on the
 * row jumps the pager to the dot under the finger. setViewPager reads the page count and registers
 * this view as a page-change listener, so each onPageScrolled call passes position and offset to
 * setPageScrolled, which stores them and schedules a redraw. Without a pager, setItemCount,
 * setPageScrolled and setSelectedPage set the same state directly, and onDraw reads it along with
 * the height saved by onSizeChanged.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class HorizontalPagerIndicator extends View implements ViewPager.OnPageChangeListener {
    private int color;
    /**
     * Per-page active colors, used only while color is 0. A page whose index is past the end of
     * this array falls back to defaultColor.
     */
    private int[] colors;
    private int count;
    private int defaultColor;
    /**
     * Fraction of the way from selectedPage toward the next page, as given to setPageScrolled.
     * setSelectedPage resets it to 0.
     */
    private float pageOffset;
    private Paint paint;
    /**
     * Starts at -1, so no dot is drawn enlarged until a pager or a setter supplies a page.
     */
    private int selectedPage;
    private boolean touchEnabled;
    private ViewPager viewPager;
    private float circleDiameterSmall;
    private float circleDiameterBig;
    private float circleSpacing;
    /**
     * Height from the last onSizeChanged, used as the vertical center line for every dot. It is 0
     * before the first size change.
     */
    private int height = 0;
    private boolean dragging = false;

    public HorizontalPagerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalPagerIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.count = 0;
        this.selectedPage = -1;
        this.pageOffset = 0.0f;
        this.touchEnabled = true;
        this.colors = new int[0];
        this.color = 0;
        setWillNotDraw(false);
        Resources res = getResources();
        // With null attrs the diameters, spacing and inactive color keep their default of 0, so
        // every dot has zero radius and width measures to 0.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HorizontalPagerIndicator, defStyle, 0);
            this.circleDiameterSmall = a.getDimension(R.styleable.HorizontalPagerIndicator_hpiCircleDiameterSmall, res.getDimensionPixelSize(R.dimen.horizontal_pager_indicator_small_circle_diameter));
            this.circleDiameterBig = a.getDimension(R.styleable.HorizontalPagerIndicator_hpiCircleDiameterBig, res.getDimensionPixelSize(R.dimen.horizontal_pager_indicator_big_circle_diameter));
            this.circleSpacing = a.getDimension(R.styleable.HorizontalPagerIndicator_hpiCircleSpacing, res.getDimensionPixelSize(R.dimen.horizontal_pager_indicator_circle_spacing));
            this.defaultColor = a.getColor(R.styleable.HorizontalPagerIndicator_hpiColorInactive, res.getColor(R.color.horizontal_pager_indicator_default_color));
            this.color = a.getColor(R.styleable.HorizontalPagerIndicator_hpiColorActive, this.color);
            a.recycle();
        }
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.FILL);
        // This starting color is only a placeholder; onDraw sets the paint color before drawing
        // each circle.
        this.paint.setColor(getResources().getColor(R.color.horizontal_pager_indicator_default_color));
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // The count is read only once here. If the adapter's size changes later, setItemCount must
        // be called to resize and redraw.
        this.count = viewPager.getAdapter().getCount();
        this.selectedPage = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(this);
        requestLayout();
    }

    public void setItemCount(int count) {
        this.count = count;
        requestLayout();
        invalidate();
    }

    @Override // android.view.View
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.height = h;
    }

    @Override // android.view.View
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The desired height fits the larger of the two diameters, so the dot at full size is not
        // clipped.
        int desiredHeight = getPaddingBottom() + getPaddingTop() + ((int) Math.max(this.circleDiameterSmall, this.circleDiameterBig));
        int measuredHeight = desiredHeight;
        // The parent's height is used only for the spec mode matched here, and even then the
        // result never drops below the desired height.
        if (View.MeasureSpec.getMode(heightMeasureSpec) == 1073741824) {
            measuredHeight = Math.max(View.MeasureSpec.getSize(heightMeasureSpec), desiredHeight);
        }
        // Width is one spacing per dot plus one extra, which leaves a spacing-wide margin at each
        // end. For example, spacing 20 with 3 dots gives a width of 80 and centers at 20, 40 and
        // 60. The width spec is ignored.
        setMeasuredDimension((int) (this.circleSpacing * (this.count + 1)), measuredHeight);
    }

    @Override // android.view.View
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.count == 0) {
            return;
        }
        float circleDiameter;
        for (int i = 0; i < this.count; i++) {
            // The selected circle shrinks and the next one grows as the page scrolls
            if (i == this.selectedPage) {
                circleDiameter = this.circleDiameterSmall + ((this.circleDiameterBig - this.circleDiameterSmall) * (1.0f - this.pageOffset));
                if (this.color == 0) {
                    // The blend ratio weights the active color, so at offset 0 the selected dot
                    // shows its full page color, and it fades toward defaultColor as the offset
                    // grows.
                    this.paint.setColor(this.selectedPage < this.colors.length ? blendColors(this.colors[this.selectedPage], this.defaultColor, 1.0f - this.pageOffset) : this.defaultColor);
                } else {
                    this.paint.setColor(blendColors(this.color, this.defaultColor, 1.0f - this.pageOffset));
                }
            } else if (i == this.selectedPage + 1) {
                circleDiameter = this.circleDiameterSmall + ((this.circleDiameterBig - this.circleDiameterSmall) * this.pageOffset);
                if (this.color == 0) {
                    this.paint.setColor(this.selectedPage + 1 < this.colors.length ? blendColors(this.colors[this.selectedPage + 1], this.defaultColor, this.pageOffset) : this.defaultColor);
                } else {
                    this.paint.setColor(blendColors(this.color, this.defaultColor, this.pageOffset));
                }
            } else {
                circleDiameter = this.circleDiameterSmall;
                this.paint.setColor(this.defaultColor);
            }
            canvas.drawCircle(this.circleSpacing * (i + 1), this.height / 2, circleDiameter / 2.0f, this.paint);
        }
    }

    @Override // android.support.v4.view.ViewPager.OnPageChangeListener
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The pager's position and fraction become selectedPage and pageOffset as they are; the
        // pixel offset is unused.
        setPageScrolled(position, positionOffset);
    }

    public void setPageScrolled(int position, float offset) {
        this.selectedPage = position;
        this.pageOffset = offset;
        ViewCompat.postInvalidateOnAnimation(this);
    }

    @Override // android.support.v4.view.ViewPager.OnPageChangeListener
    public void onPageSelected(int position) {
    }

    public void setSelectedPage(int position) {
        this.selectedPage = position;
        this.pageOffset = 0.0f;
        ViewCompat.postInvalidateOnAnimation(this);
    }

    @Override // android.support.v4.view.ViewPager.OnPageChangeListener
    public void onPageScrollStateChanged(int state) {
    }

    @Override // android.view.View
    public boolean onTouchEvent(MotionEvent event) {
        float touchLoc = event.getX();
        int touchIndex = 0;
        for (int i = 0; i < this.count; i++) {
            // Picks the last dot whose center is at or left of the touch. Example: spacing 20 and
            // x = 45 selects index 1. A touch left of the first center still selects index 0.
            if (touchLoc >= this.circleSpacing * (i + 1)) {
                touchIndex = i;
            }
        }
        // While touch is enabled, action codes 0 and 2 move the pager with a smooth scroll on
        // every event, so dragging along the row scrubs through pages.
        if ((event.getAction() == 0 || event.getAction() == 2) && this.touchEnabled) {
            this.dragging = true;
            if (this.viewPager != null) {
                this.viewPager.setCurrentItem(touchIndex, true);
            }
        } else if (event.getAction() == 1 || event.getAction() == 3) {
            this.dragging = false;
        }
        // Returning true after the first handled event keeps the rest of the gesture coming to
        // this view. Codes 1 and 3 end it, and every other case returns false.
        return this.dragging;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        invalidate();
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    public void setDefaultColor(int defaultColor) {
        this.defaultColor = defaultColor;
        invalidate();
    }

    /**
     * Blends each channel linearly and truncates to int. A ratio of 1 gives color1 and 0 gives
     * color2. Example: red 200 against 100 at ratio 0.25 gives 50 + 75 = 125.
     */
    static int blendColors(int color1, int color2, float ratio) {
        float inverseRatio = 1.0f - ratio;
        return Color.argb((int) ((Color.alpha(color1) * ratio) + (Color.alpha(color2) * inverseRatio)), (int) ((Color.red(color1) * ratio) + (Color.red(color2) * inverseRatio)), (int) ((Color.green(color1) * ratio) + (Color.green(color2) * inverseRatio)), (int) ((Color.blue(color1) * ratio) + (Color.blue(color2) * inverseRatio)));
    }
}
