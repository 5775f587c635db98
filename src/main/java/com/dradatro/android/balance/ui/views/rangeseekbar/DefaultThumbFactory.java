package com.dradatro.android.balance.ui.views.rangeseekbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.content.res.AppCompatResources;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Metadata(mv = {1, 1, 13}, d1 = "\0\n\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0010\0\u001a\n \u0002*\u0004\u0018\u00010\u00010\u0001H\n\u00a2\u0006\u0002\b\u0003", d2 = {"<anonymous>",
        "Landroid/graphics/drawable/Drawable;", "kotlin.jvm.PlatformType", "invoke"})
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
