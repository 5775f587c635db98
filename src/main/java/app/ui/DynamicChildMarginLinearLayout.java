package app.ui;

import com.dradatro.android.balance.lite.R;
import android.content.Context;
import android.content.res.Resources.Theme;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * An extension of LinearLayout which applies margins to child views to make the LinearLayout clip
 * at a definable maximum width, and center that view in order to reduce the fractional width of the
 * child views. The application of margins can be configured for a subset of child views using the
 * 'dcmllApplyDynamicPadding' xml attribute.
 */
public class DynamicChildMarginLinearLayout extends LinearLayout {

    /**
     * If this view is wider than {@code maxWidth}, the margin to add on each side in order to fit the {@code maxWidth} size constraint.
     */
    private int sideOffset;

    /** The minimum side margin to add. */
    private int minMargin;

    /** Maximum width of this view when taking active margins into account. */
    private int maxWidth;

    /** References the current child view being iterated over during layout. */
    private View currentChild;

    public DynamicChildMarginLinearLayout(Context context) {
        this(context, null);
    }

    public DynamicChildMarginLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicChildMarginLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    /**
     * Reads all relevant given attributes of this view.
     */
    private void readAttributes(AttributeSet attrs) {
        Theme theme = getContext().getTheme();
        TypedArray a = theme.obtainStyledAttributes(attrs, R.styleable.DynamicChildMarginLinearLayout, 0, 0);
        try {
            // Defaults to 600 pixels. minMargin starts at 0 and is set only through setMinMargin.
            maxWidth = a.getDimensionPixelSize(R.styleable.DynamicChildMarginLinearLayout_dcmllMaxWidth, 600);
        } finally {
            a.recycle();
        }
    }

    /**
     * Set the max constrained maxWidth. The right and left margin is applied for views which are bigger than this value.
     *
     * @param maxWidth The max maxWidth before clipping takes effect.
     */
    public void setMaxWidth(int maxWidth) {
        // Nothing is re-laid out here. The new value is used at the next onMeasure.
        this.maxWidth = maxWidth;
    }

    /**
     * Set the minMargin right/left margin added to each child view.
     *
     * @param minMargin The right/left margin to add.
     */
    public void setMinMargin(int minMargin) {
        // Takes effect at the next onMeasure.
        this.minMargin = minMargin;
    }

    @Override
    public DynamicLayoutParams generateLayoutParams(AttributeSet attrs) {
        return new DynamicLayoutParams(getContext(), attrs);
    }

    @Override
    protected DynamicLayoutParams generateDefaultLayoutParams() {
        // Horizontal children wrap their width. Vertical children match the parent's width.
        if (super.getOrientation() == HORIZONTAL) {
            return new DynamicLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        } else if (super.getOrientation() == VERTICAL) {
            return new DynamicLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Example: measured 1000, minMargin 16, maxWidth 600. Since 1000 - 32 > 600, sideOffset =
        // (1000 - 600) / 2 = 200. Otherwise sideOffset is minMargin.
        if (getMeasuredWidth() - minMargin * 2 > maxWidth) {
            // force the view to hold only a max width. increase the margins of the views so that their content is centered.
            sideOffset = (getMeasuredWidth() - maxWidth) / 2;
        } else {
            sideOffset = minMargin;
        }

        // iterate over the child views in order to apply the margin.
        for (int i = 0; i < getChildCount(); i++) {
            // This runs after super.onMeasure, so children were already measured with their
            // previous margins.
            currentChild = getChildAt(i);
            applyDynamicMargin(currentChild);
        }

        // measure again so that the children take the applied margins into account.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected DynamicLayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        DynamicLayoutParams lp = new DynamicLayoutParams(p.width, p.height);
        if (p instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) p;
            lp.setMargins(mp.leftMargin, mp.topMargin, mp.rightMargin, mp.bottomMargin);
        }
        if (p instanceof LinearLayout.LayoutParams) {
            lp.weight = ((LinearLayout.LayoutParams) p).weight;
            lp.gravity = ((LinearLayout.LayoutParams) p).gravity;
        }
        return lp;
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Only DynamicLayoutParams are accepted, because applyDynamicMargin casts every child's
        // params to that type.
        return p instanceof DynamicLayoutParams;
    }

    /**
     * Applies a dynamic margin to the target view, unless its left margin already reaches the side offset.
     */
    private void applyDynamicMargin(View targetView) {
        DynamicLayoutParams lp = (DynamicLayoutParams) targetView.getLayoutParams();
        if (lp.applyDynamicPadding) {
            // Both side margins grow by the amount leftMargin falls short of the offset, and only while leftMargin is below
            // sideOffset. Example: left 0 with offset 200 becomes 200, and later passes leave it
            // alone. Margins only grow. A smaller sideOffset later leaves the earlier margin in
            // place.
            if (lp.leftMargin < sideOffset) {
                int delta = sideOffset - lp.leftMargin;
                lp.setMargins(lp.leftMargin + delta, lp.topMargin, lp.rightMargin + delta, lp.bottomMargin);
            }
        }
    }

    /**
     * LayoutParams which contain an attribute indicating whether the dynamic margin should be
     * applied to this view.
     */
    public static class DynamicLayoutParams extends LinearLayout.LayoutParams {
        public boolean applyDynamicPadding;

        public DynamicLayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DynamicChildMarginLinearLayout_LayoutParams);
            try {
                // Defaults to true, so every child gets the margin unless the attribute is false.
                applyDynamicPadding = a.getBoolean(R.styleable.DynamicChildMarginLinearLayout_LayoutParams_dcmllApplyDynamicPadding, true);
            } finally {
                a.recycle();
            }
        }

        public DynamicLayoutParams(int width, int height) {
            super(width, height);
            // Params created in code always opt in.
            applyDynamicPadding = true;
        }
    }
}
