/*
 * Shows text as a coloured badge. The three-argument constructor reads the background and text
 * colours from the RtBadge attributes, falling back to the primary colour resource and white, then
 * applies padding and both colours. The shorter constructors chain into it with rtBadgeStyle as
 * the default style attribute.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A text view drawn as a badge, coloured from the RtBadge attributes.
 */
public final class BadgeView extends AppCompatTextView {

    private int backgroundColor;
    private int textColor;

    public BadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RtBadge,
                defStyleAttr, 0);
        backgroundColor = a.getColor(R.styleable.RtBadge_rtBadgeBackgroundColor,
                ContextCompat.getColor(context, R.color.primary));
        textColor = a.getColor(R.styleable.RtBadge_rtBadgeTextColor, Color.WHITE);
        // The typed array is recycled once both colours are copied into plain int fields, so
        // nothing reads it afterwards.
        a.recycle();
        applyBadgeStyle();
    }

    private void applyBadgeStyle() {
        int val = ThemeUtils.dimensionToPixels(getContext(), 2);
        // Horizontal padding is three times the vertical padding: a converted value of 4 gives 12
        // left and right and 4 top and bottom.
        setPadding(3 * val, val, 3 * val, val);
        setTextColor(textColor);
        setBackgroundColor(backgroundColor);
    }

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.rtBadgeStyle);
    }
}
