package app.ui;

import kotlin.Metadata;
import kotlin.math.MathKt;
import io.reactivex.functions.Function;

@Metadata(mv = {1, 1, 13}, d1 = {"\0\u0010\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\u0007\n\u0002\b\u0002\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003H\n\u00a2\u0006\u0004\b\u0004\u0010\u0005"}, d2 = {"<anonymous>", "", "it", "", "apply", "(Ljava/lang/Float;)I"})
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
