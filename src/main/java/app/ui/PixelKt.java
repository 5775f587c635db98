package app.ui;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(
        mv = {1, 1, 11},
        d1 = "\0\u0014\n\0\n\u0002\u0010\u0007\n\u0002\u0010\u0004\n\0\n\u0002\u0010\b\n\u0002\b\u0002\u001a\u001c\u0010\0\u001a\u00020\u0001*\u00020\u00022\u0006\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0004H\0\u00a8\u0006\u0006",
        d2 = {"toPixel", "", "", "barRange", "", "drawableWidth", "lego_release"}
)
public final class PixelKt {
    public static final float toPixel(Number $receiver, int barRange, int drawableWidth) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        return $receiver.floatValue() / ((float) barRange) * ((float) drawableWidth);
    }
}
