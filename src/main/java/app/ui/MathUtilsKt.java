package app.ui;

import kotlin.Metadata;
import kotlin.math.MathKt;

@Metadata(mv = {1, 1, 13}, d1 = {"\0\b\n\0\n\u0002\u0010\u0007\n\0\u001a\n\u0010\0\u001a\u00020\u0001*\u00020\u0001\u00a8\u0006\u0002"}, d2 = {"roundTo2Decimals",
        "", "app_productionRelease"})
public final class MathUtilsKt {
    public static final float roundTo2Decimals(float $receiver) {
        return ((float) MathKt.roundToInt($receiver * 100.0f)) / 100.0f;
    }
}
