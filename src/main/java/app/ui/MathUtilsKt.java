package app.ui;

import kotlin.math.MathKt;

public final class MathUtilsKt {
    public static final float roundTo2Decimals(float $receiver) {
        return ((float) MathKt.roundToInt($receiver * 100.0f)) / 100.0f;
    }
}
