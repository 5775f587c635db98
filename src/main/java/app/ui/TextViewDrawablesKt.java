/*
 * Sets a drawable resource as the left compound drawable of a TextView, loading it through
 * DrawableUtils with the view's context.
 */
package app.ui;

import android.support.annotation.DrawableRes;
import android.widget.TextView;

import com.dradatro.android.balance.lite.R;

public final class TextViewDrawablesKt {
    
    // Falls back to the premium checkmark drawable when bit 0 of defaultsMask is set.
    public static void setLeftCompoundVectorDrawable(TextView textView, int res, int defaultsMask, final Object marker) {
        if ((defaultsMask & 0x1) != 0x0) {
            res = R.drawable.checkmark_premium_benefit;
        }
        setLeftCompoundVectorDrawable(textView, res);
    }
    
    public static final void setLeftCompoundVectorDrawable(final TextView textView, @DrawableRes final int res) {
        // Top, right and bottom are passed as null, which clears any drawables there, and the left
        // drawable keeps its intrinsic size.
        textView.setCompoundDrawablesWithIntrinsicBounds(DrawableUtils.getAppCompatDrawable(textView.getContext(), res), null, null, null);
    }
}
