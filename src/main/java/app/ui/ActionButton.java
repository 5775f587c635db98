/*
 * Builds a round floating action button from stacked child views: an oval background view, an
 * optional tinted icon centred on top, and, before Lollipop, a shadow image view underneath. The
 * constructor reads colours, icon and size from the FloatingActionButton styleable and then takes
 * one of two paths. On Lollipop and later it uses a ripple, an oval outline, elevation and a state
 * list animator for the press effect. On older versions a state list drawable swaps the pressed
 * colour, and setPressed cross-fades a two-layer shadow. onMeasure forces the view to the
 * background diameter plus a 16dp shadow margin on each side.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.animation.AnimatorInflater;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class ActionButton extends FrameLayout {

    /**
     * Created only in the pre-Lollipop branch of the constructor; setPressed returns before
     * touching it on newer versions, so it is never read while null.
     */
    private TransitionDrawable shadowTransition;
    private ImageView icon;
    /**
     * Full side length in pixels, covering the background circle plus the shadow margin on both
     * sides; onMeasure reports it as both width and height.
     */
    private int size;

    public ActionButton(Context context) {
        this(context, null);
    }

    public ActionButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("NewApi")
    public ActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FloatingActionButton, defStyleAttr, 0);

        final int iconSrc = a.getResourceId(R.styleable.FloatingActionButton_iconSrc, 0);
        // A size value of 1, which is also the default, picks the normal diameter; any other value
        // picks the small one.
        final int sizeType = a.getInteger(R.styleable.FloatingActionButton_size, 1);
        // Without the attributes, the background is opaque black and the icon is tinted white.
        final int color = a.getColor(R.styleable.FloatingActionButton_backgroundColor, 0xFF000000);
        final int iconColor = a.getColor(R.styleable.FloatingActionButton_iconColor, 0xFFffffff);
        // All values are copied out before recycling, because the TypedArray must not be read
        // after recycle.
        a.recycle();

        final int backgroundSize = getResources().getDimensionPixelSize(sizeType == 1 ? R.dimen.floating_action_button_size_normal: R.dimen.floating_action_button_size_small);
        // The 16dp shadow margin converted to pixels for the current display density.
        final int shadowSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0f, getResources().getDisplayMetrics());
        final int iconSize = getResources().getDimensionPixelSize(R.dimen.floating_action_button_icon_size);

        // For example, a 112px background with a 32px margin gives 112 + 32 + 32 = 176px per side.
        size = backgroundSize + shadowSize + shadowSize;
        boolean hasIcon = iconSrc != 0;
        if (hasIcon) {
            icon = new ImageView(context);
            // The icon is added first; the shape and shadow are later inserted at index 0, so the
            // icon ends up drawn on top.
            icon.setLayoutParams(new LayoutParams(iconSize, iconSize, Gravity.CENTER));
            icon.setImageResource(iconSrc);
            icon.setColorFilter(iconColor);
            icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            addView(icon);
        }
        final ImageView shape = new ImageView(context);
        shape.setLayoutParams(new LayoutParams(backgroundSize, backgroundSize, Gravity.CENTER));
        // The shape takes its pressed state from this button, which is the view that receives the
        // touch, so its state-dependent background reacts to presses.
        shape.setDuplicateParentStateEnabled(true);

        final int selectableColor = context.getResources().getColor(R.color.selectable_item_light);
        if (!isPreLollipop()) {
            // A one-entry colour list, so the ripple always uses selectableColor.
            final ColorStateList rippleColor = new ColorStateList(new int[][]{{0}}, new int[]{selectableColor});
            final ShapeDrawable contentDrawable = new ShapeDrawable(new OvalShape());
            contentDrawable.getPaint().setColor(color);
            // With a null mask, the ripple is bounded by the oval content layer.
            shape.setBackground(new RippleDrawable(rippleColor, contentDrawable, null));
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // The oval is offset by shadowSize because the view is larger than the visible
                    // circle by that margin on every side; this keeps the elevation shadow matched
                    // to the circle.
                    outline.setOval(shadowSize, shadowSize, shadowSize + backgroundSize, shadowSize + backgroundSize);
                }
            });
            setElevation(getResources().getDimensionPixelSize(R.dimen.elevation_fab));
            setStateListAnimator(AnimatorInflater.loadStateListAnimator(context, R.animator.fab_anim));
            addView(shape, 0);
        } else {
            final ShapeDrawable contentDrawable = new ShapeDrawable(new OvalShape());
            contentDrawable.getPaint().setColor(color);
            final ShapeDrawable pressedContentDrawable = new ShapeDrawable(new OvalShape());
            pressedContentDrawable.getPaint().setColor(selectableColor);
            // Pressed look: the background colour with selectableColor layered over it.
            final LayerDrawable pressedDrawable = new LayerDrawable(new Drawable[]{contentDrawable, pressedContentDrawable});
            final ShapeDrawable bg = new ShapeDrawable(new OvalShape());
            bg.getPaint().setColor(color);
            final StateListDrawable stateListDrawable = new StateListDrawable();
            // StateListDrawable uses the first matching entry, so the pressed entry must come
            // before the wildcard, which matches everything.
            stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
            stateListDrawable.addState(StateSet.WILD_CARD, bg);
            shape.setBackground(stateListDrawable);
            addView(shape, 0);
            final Drawable[] shadowLayers = new Drawable[]{getResources().getDrawable(R.drawable.img_fab_shadow_normal), getResources().getDrawable(R.drawable.img_fab_shadow_pressed)};
            shadowTransition = new TransitionDrawable(shadowLayers);
            final ImageView shadow = new ImageView(context);
            // The shadow spans the whole view. Because it is inserted at index 0 last, it sits
            // below both the shape and the icon.
            shadow.setLayoutParams(new LayoutParams(size, size, Gravity.CENTER));
            shadow.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            shadow.setDuplicateParentStateEnabled(true);
            shadow.setBackground(shadowTransition);
            addView(shadow, 0);
        }
    }

    /**
     * Before Lollipop, pressing fades the shadow to its pressed image over 300ms and releasing
     * reverses it; newer versions leave this to the state list animator.
     */
    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        if (!isPreLollipop()) {
            return;
        }
        if (pressed) {
            shadowTransition.startTransition(300);
        } else {
            shadowTransition.reverseTransition(300);
        }
    }

    private boolean isPreLollipop() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Children are measured by super first; the measure specs are then ignored and the view
        // always reports size by size.
        setMeasuredDimension(size, size);
    }
}
