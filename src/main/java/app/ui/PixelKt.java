package app.ui;

import app.ui.Qi;
import app.ui.Sp;

@Qi(
        ˌᵌ = {1, 1, 11},
        ˌᶧ = "\0\u0014\n\0\n\u0002\u0010\u0007\n\u0002\u0010\u0004\n\0\n\u0002\u0010\b\n\u0002\b\u0002\u001a\u001c\u0010\0\u001a\u00020\u0001*\u00020\u00022\u0006\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0004H\0\u00a8\u0006\u0006",
        ˌᶴ = {"toPixel", "", "", "barRange", "", "drawableWidth", "lego_release"}
)
public final class PixelKt {
    public static final float toPixel(Number $receiver, int barRange, int drawableWidth) {
        Sp.ॱ($receiver, "$receiver");
        return $receiver.floatValue() / ((float) barRange) * ((float) drawableWidth);
    }
}
