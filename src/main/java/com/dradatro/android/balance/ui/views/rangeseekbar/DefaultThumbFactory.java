package com.dradatro.android.balance.ui.views.rangeseekbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.content.res.AppCompatResources;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DefaultThumbFactory extends Lambda implements Function0 {
    final Context context;

    DefaultThumbFactory(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Drawable invoke() {
        Drawable drawable = AppCompatResources.getDrawable(this.context,
                com.dradatro.android.balance.lite.R.drawable.rt_slider_thumb);
        if (drawable == null) {
            Intrinsics.throwNpe();
        }
        return DrawableCompat.wrap(drawable);
    }
}
