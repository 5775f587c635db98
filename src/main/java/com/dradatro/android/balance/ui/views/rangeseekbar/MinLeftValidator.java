package com.dradatro.android.balance.ui.views.rangeseekbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class MinLeftValidator extends Lambda implements Function1 {
    public static final MinLeftValidator INSTANCE = new MinLeftValidator();

    MinLeftValidator() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        invoke(((Number) value).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int it) {
        if (it < 0) {
            throw new IllegalArgumentException("Minimum left value can't be less than 0");
        }
    }
}
