/*
 * Loads drawable resources and tints them with a color resource. The two getter pairs differ only
 * in their loader, AppCompatResources or ContextCompat. Both tinted variants pass through
 * tintDrawable, which gives the tint its own copy of the drawable state.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.content.res.AppCompatResources;

public class DrawableUtils {

    public static Drawable getAppCompatTintedDrawable(Context context, @DrawableRes int drawableRes, @ColorRes int colorRes) {
        return tintDrawable(context, getAppCompatDrawable(context, drawableRes), colorRes);
    }

    public static Drawable getAppCompatDrawable(Context context, @DrawableRes int drawableRes) {
        return AppCompatResources.getDrawable(context, drawableRes);
    }

    public static Drawable getDrawable(Context context, @DrawableRes int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }

    public static Drawable getTintedDrawable(Context context, @DrawableRes int drawableRes, @ColorRes int colorRes) {
        return tintDrawable(context, getDrawable(context, drawableRes), colorRes);
    }

    /**
     * wrap followed by mutate gives the tint its own drawable state, so other drawables loaded
     * from the same resource keep their color. The returned object can differ from the argument,
     * so callers must use the return value.
     */
    public static Drawable tintDrawable(@NonNull Context context, @NonNull Drawable drawable, @ColorRes int colorRes) {
        Drawable tintedDrawable = DrawableCompat.wrap(drawable).mutate();
        DrawableCompat.setTint(tintedDrawable, ContextCompat.getColor(context, colorRes));

        return tintedDrawable;
    }
}
