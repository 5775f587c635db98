/*
 * Wraps TypedArray getters so that each read first checks the attribute has a value and throws
 * IllegalArgumentException if it does not; the 0 defaults passed on are therefore not returned for
 * a missing attribute.
 */
package app.ui;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

/**
 * Reads a styled attribute that must be set (by the view's attributes or its default style).
 */
public final class AttributeUtils {

    private AttributeUtils() {
    }

    private static void checkAttribute(TypedArray typedArray, int index) {
        if (!typedArray.hasValue(index)) {
            throw new IllegalArgumentException("Attribute not defined in set.");
        }
    }

    public static int getInt(TypedArray typedArray, int index) {
        checkAttribute(typedArray, index);
        return typedArray.getInt(index, 0);
    }

    public static int getColor(TypedArray typedArray, int index) {
        checkAttribute(typedArray, index);
        return typedArray.getColor(index, 0);
    }

    /** The dimension in whole pixels. */
    public static int getDimension(TypedArray typedArray, int index) {
        checkAttribute(typedArray, index);
        // getDimensionPixelSize rounds to whole pixels, and a nonzero size under one pixel comes
        // out as 1.
        return typedArray.getDimensionPixelSize(index, 0);
    }

    public static Drawable getDrawable(TypedArray typedArray, int index) {
        checkAttribute(typedArray, index);
        return typedArray.getDrawable(index);
    }
}
