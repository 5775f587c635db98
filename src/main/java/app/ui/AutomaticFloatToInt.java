package app.ui;

import kotlin.math.MathKt;
import io.reactivex.functions.Function;

final class AutomaticFloatToInt implements Function<java.lang.Float, java.lang.Integer> {
    public static final app.ui.AutomaticFloatToInt INSTANCE = new app.ui.AutomaticFloatToInt();
    
    @java.lang.Override()
    public java.lang.Integer apply(java.lang.Float it) {
        return toInt(it);
    }
    
    public final int toInt(@org.jetbrains.annotations.NotNull()
    java.lang.Float it) {
        return MathKt.roundToInt(it);
    }
    
    AutomaticFloatToInt() {
        super();
    }
}
