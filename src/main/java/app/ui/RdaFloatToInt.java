package app.ui;

import kotlin.math.MathKt;
import io.reactivex.functions.Function;

final class RdaFloatToInt implements Function<java.lang.Float, java.lang.Integer> {
    public static final app.ui.RdaFloatToInt INSTANCE = new app.ui.RdaFloatToInt();
    
    @java.lang.Override()
    public java.lang.Integer apply(java.lang.Float it) {
        return toInt(it);
    }
    
    public final int toInt(@org.jetbrains.annotations.NotNull()
    java.lang.Float it) {
        return MathKt.roundToInt(it);
    }
    
    RdaFloatToInt() {
        super();
    }
}
