package app.ui;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 13}, d1 = "\0\n\n\0\n\u0002\u0010\b\n\u0002\b\u0003\u001a\u001a\u0010\0\u001a\u00020\u0001*\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u00012\u0006\u0010\u0003\u001a\u00020\u0001\u00a8\u0006\u0004", d2 = {"constrain", "", "min", "max", "app_productionRelease"})
public final class RangeKt {
    public static final int constrain(int value, int min, int max) {
        return Math.max(Math.min(value, max), min);
    }
}
