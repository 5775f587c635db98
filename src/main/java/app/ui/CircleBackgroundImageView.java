/*
 * Draws a filled, anti-aliased circle in the theme's primary color (or the attribute color) and
 * paints the image's drawable centered on it at a fixed icon size. The constructor reads the color
 * and icon size from attributes once and builds the paint from them. onSizeChanged then derives
 * the circle center and the icon bounds that onDraw uses. onDraw does not call the superclass, so
 * the drawable is painted only through the bounds computed here.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class CircleBackgroundImageView extends AppCompatImageView {

    private int backgroundColor;
    private int iconSize;
    private Paint paint;
    private Rect bounds;
    /**
     * Half the view width, used by onDraw as both circle coordinates and the radius, so the circle
     * fits a square view and is placed by width alone.
     */
    private int center;

    public CircleBackgroundImageView(Context context) {
        this(context, null);
    }

    public CircleBackgroundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleBackgroundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs, defStyleAttr);
        setup();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // For a width of 48 the circle is drawn at (24, 24) with radius 24, touching all four
        // edges of a 48x48 view.
        canvas.drawCircle(center, center, center, paint);
        Drawable drawable = getDrawable();
        if (drawable != null) {
            drawable.setBounds(bounds);
            drawable.draw(canvas);
        }
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        center = (width >> 1);
        // The same padding is applied on all four sides. For example, a width of 48 and iconSize
        // 24 give a padding of 12 and icon bounds from 12 to 36. If iconSize exceeds the width,
        // the padding is negative and the icon extends past the view.
        int horizontalPadding = (width - iconSize) / 2;
        bounds = new Rect();
        // Starts from the visible drawing rectangle, which includes scroll offsets, before it is
        // shrunk by the padding.
        getDrawingRect(bounds);
        bounds.set(
                bounds.left + horizontalPadding,
                bounds.top + horizontalPadding,
                bounds.right - horizontalPadding,
                bounds.bottom - horizontalPadding
        );
    }

    private void setup() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The color is taken from the attribute value read in the constructor, so readAttributes
        // must run before setup.
        paint.setColor(backgroundColor);
        paint.setStyle(Paint.Style.FILL);
    }

    private void readAttributes(AttributeSet attrs, int defStyle) {
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.RtIconImageView, defStyle, 0);
        int defaultColor = ThemeUtils.resolveThemeColor(getContext(), R.attr.colorPrimary);
        backgroundColor = array.getColor(R.styleable.RtIconImageView_rtiivBackgroundColor, defaultColor);
        // The default icon size is 24 run through ThemeUtils.dimensionToPixels; the attribute
        // overrides it.
        int defaultIconSize = ThemeUtils.dimensionToPixels(getContext(), 24);
        iconSize = array.getDimensionPixelSize(R.styleable.RtIconImageView_rtiivIconSize, defaultIconSize);

        // The typed array is recycled only after both values have been read from it.
        array.recycle();
    }

    /**
     * Changes only the paint, not the backgroundColor field, and redraws the view.
     */
    public void setCircleBackgroundColor(@ColorInt int circleBackgroundColor) {
        paint.setColor(circleBackgroundColor);
        invalidate();
    }
}
