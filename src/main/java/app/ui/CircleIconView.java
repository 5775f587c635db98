/*
 * Shows a meal type's icon inside a circle, drawn as one image. setCircleFilled picks the look: a
 * filled circle with a white-tinted icon, or an outlined circle with a primary-tinted icon.
 * applyLayeredDrawable then stacks the circle and the icon into a LayerDrawable and sets that as
 * the image.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.dradatro.android.balance.lite.R;

public class CircleIconView extends AppCompatImageView {
    public CircleIconView(Context context) {
        super(context);
    }

    public CircleIconView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleIconView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCircleFilled(MealType type, boolean isFilled) {
        if (isFilled) {
            applyLayeredDrawable(type, R.drawable.circle_filled, R.color.white);
        } else {
            applyLayeredDrawable(type, R.drawable.circle_outline, R.color.primary);
        }
    }

    private void applyLayeredDrawable(MealType type, int circle, int color) {
        // mutate() gives the tinted icon its own drawable state, so later changes to it don't
        // reach other drawables loaded from the same resource.
        Drawable innerDrawable = DrawableUtils.getAppCompatTintedDrawable(getContext(), type.getConfig().getIconRes(), color).mutate();
        Drawable circleDrawable = DrawableUtils.getDrawable(getContext(), circle);
        Drawable[] drawables = new Drawable[]{circleDrawable, innerDrawable};
        int inset = getResources().getDimensionPixelSize(R.dimen.round_icon_inset);
        LayerDrawable layerDrawable = new LayerDrawable(drawables);
        // Layer 1 is the icon, because it comes second in the array. It is inset by
        // round_icon_inset on every side so it sits inside the circle, which fills the full bounds
        // as layer 0.
        layerDrawable.setLayerInset(1, inset, inset, inset, inset);
        setImageDrawable(layerDrawable);
    }
}
