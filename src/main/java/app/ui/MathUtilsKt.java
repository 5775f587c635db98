/*
 * Rounds to two decimals by scaling by 100, rounding to int and dividing back; for example 1.236
 * becomes 123.6, then 124, then 1.24.
 */
package app.ui;

import kotlin.math.MathKt;

public final class MathUtilsKt {
    public static final float roundTo2Decimals(float value) {
        return ((float) MathKt.roundToInt(value * 100.0f)) / 100.0f;
    }
}
