/*
 * Small static helpers that read a colour from the context's theme and convert density-independent
 * units to pixels.
 */
package app.ui;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.ColorInt;
import android.support.annotation.Dimension;
import android.support.annotation.Px;
import android.util.TypedValue;

/**
 * Shortcut methods for resolving theme attributes and dimensions
 */

public class ThemeUtils {
    /**
     * Returns the raw data field of the resolved value, with references followed, which is a
     * colour int only when the attribute resolves to a colour.
     */
    @ColorInt
    public static int resolveThemeColor(Context context, @AttrRes int attrResId) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attrResId, typedValue, true);
        return typedValue.data;
    }

    @Px
    public static int dimensionToPixels(Context context, @Dimension int dimension) {
        // Scales by display density and then truncates: 10 dp at density 1.33 gives 13.3, which
        // becomes 13 px.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dimension,
                context.getResources().getDisplayMetrics());
    }
}
