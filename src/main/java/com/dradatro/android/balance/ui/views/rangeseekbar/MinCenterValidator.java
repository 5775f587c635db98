package com.dradatro.android.balance.ui.views.rangeseekbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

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
