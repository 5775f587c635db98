/*
 * Records the system window top inset and applies it as top padding only when asked to, leaving
 * the other three paddings unchanged.
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class InsetRelativeLayout extends RelativeLayout {
    private int topInset;
    private boolean applyTopInset;

    public InsetRelativeLayout(final Context context) {
        super(context);
    }

    public InsetRelativeLayout(final Context context,
                               final AttributeSet attrs) {
        super(context, attrs);

    }

    public InsetRelativeLayout(final Context context,
                               final AttributeSet attrs,
                               final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected boolean fitSystemWindows(Rect insets) {
        if (ViewCompat.getFitsSystemWindows(this)) {
            topInset = insets.top;
            setApplyTopInset(applyTopInset);

            return true;
        } else {
            return false;
        }
    }

    public void setApplyTopInset(boolean applyTopInset) {
        this.applyTopInset = applyTopInset;
        // Until the first fitSystemWindows call topInset is 0, so enabling the inset early adds no
        // padding.
        setPadding(getPaddingLeft(), applyTopInset ? topInset : 0, getPaddingRight(), getPaddingBottom());
    }
}
