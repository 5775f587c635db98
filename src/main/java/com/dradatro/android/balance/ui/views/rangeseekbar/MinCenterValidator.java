package com.dradatro.android.balance.ui.views.rangeseekbar;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata(mv = {1, 1, 13}, d1 = "\0\u000e\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\b\n\0\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003H\n\u00a2\u0006\u0002\b\u0004", d2 = {"<anonymous>",
        "", "it", "", "invoke"})
final class MinCenterValidator extends Lambda implements Function1 {
    public static final MinCenterValidator INSTANCE = new MinCenterValidator();

    MinCenterValidator() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        invoke(((Number) value).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int it) {
        if (it < 0) {
            throw new IllegalArgumentException("Minimum center value can't be less than 0");
        }
    }
}
