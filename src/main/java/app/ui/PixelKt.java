/*
 * Scales a value from a bar's range to a pixel width. For example, 25 on a range of 100 across 400
 * px gives 100 px, and a null value throws.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

public final class PixelKt {
    public static final float toPixel(Number value, int barRange, int drawableWidth) {
        Intrinsics.checkParameterIsNotNull(value, "$receiver");
        return value.floatValue() / ((float) barRange) * ((float) drawableWidth);
    }
}
