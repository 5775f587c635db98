// Stand-in for android.databinding.adapters.ViewBindingAdapter of the data binding adapters
// library (com.android.databinding:adapters).
package android.databinding.adapters;

import android.view.View;

public class ViewBindingAdapter {
    public static void setOnClick(View view, View.OnClickListener clickListener, boolean clickable) {
        view.setOnClickListener(clickListener);
        view.setClickable(clickable);
    }

    /** Sets the bottom padding, rounding the pixel size as dimension pixel sizes are rounded. */
    public static void setPaddingBottom(View view, float paddingBottom) {
        int pixels = (int) (paddingBottom + 0.5f);
        if (pixels == 0 && paddingBottom > 0) {
            pixels = 1;
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), pixels);
    }
}
