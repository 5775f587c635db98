package app.ui;

import kotlin.jvm.internal.Intrinsics;

public final class PixelKt {
    public static final float toPixel(Number $receiver, int barRange, int drawableWidth) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        return $receiver.floatValue() / ((float) barRange) * ((float) drawableWidth);
    }
}
