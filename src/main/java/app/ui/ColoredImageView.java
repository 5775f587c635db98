/*
 * Tints the shown drawable with fillColor through a SRC_ATOP color filter; the color is read from
 * XML attributes and can be changed at runtime. The resource setter and both property setters
 * route through setImageDrawable, which decides whether to apply or clear the filter.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ColoredImageView extends ImageView {

    int fillColor = Color.BLACK;
    boolean doColorFill = true;


    public ColoredImageView(Context context) {
        super(context);
        initColorFill(context, null, 0);
    }

    public ColoredImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initColorFill(context, attrs, 0);
    }

    public ColoredImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initColorFill(context, attrs, defStyleAttr);
    }

    private void initColorFill(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ColoredImageView, defStyleAttr, 0);

        fillColor = a.getColor(R.styleable.ColoredImageView_fillColor, fillColor);
        a.recycle();
        // The ImageView constructor can set an XML drawable before this class's field initializers
        // run, while doColorFill is still false. Setting it again here applies the tint with the
        // attribute color.
        if (getDrawable() != null) {
            setImageDrawable(getDrawable());
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // The filter is cleared in the layout editor, for a null drawable, or when filling is
        // turned off.
        if (doColorFill && drawable != null && !isInEditMode()) {
            setColorFilter(fillColor, PorterDuff.Mode.SRC_ATOP);
        } else {
            clearColorFilter();
        }
        super.setImageDrawable(drawable);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
    }

    @Override
    public void setImageResource(int resId) {
        setImageDrawable(getResources().getDrawable(resId));
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
        if (doColorFill && getDrawable() != null) {
            setImageDrawable(getDrawable());
            invalidate();
        }
    }

    public void setDoColorFill(boolean doColorFill) {
        this.doColorFill = doColorFill;
        if (getDrawable() != null) {
            setImageDrawable(getDrawable());
        }
    }
}
