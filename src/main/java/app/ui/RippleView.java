/*
 * Hosts one circular child dot that grows from a touch point to cover the view and shrinks back,
 * colored per call. onMeasure sizes the dot from the view's diagonal, onLayout pins it to the
 * top-left corner, and positionView moves it by translation so its center sits on the touch point.
 * The expand and collapse methods return Animators that are not yet started; the dot keeps its
 * scale between them, so a collapse begins from wherever the last expansion left it.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class RippleView extends ViewGroup {

    private ShapeDrawable dotDrawable;
    private View dotView;
    private int currentColor;

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // In the layout editor no dot is created, and the layout and measure passes skip it too.
        if (isInEditMode()) return;

        dotView = new View(context);
        addView(dotView);
        dotDrawable = new ShapeDrawable(new OvalShape());
        dotView.setBackground(dotDrawable);
        dotView.setVisibility(INVISIBLE);
        dotView.setScaleX(0);
        dotView.setScaleY(0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (isInEditMode()) return;

        dotView.layout(0, 0, dotView.getMeasuredWidth(), dotView.getMeasuredHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY)
            setMeasuredDimension(width, height);
        else
            setMeasuredDimension(1, 1);

        if (isInEditMode()) return;

        // The dot is a quarter of the diagonal: a 300 by 400 spec gives a diagonal of 500 and a
        // 125 px dot.
        int spec = MeasureSpec.makeMeasureSpec((int) ((float) Math.sqrt(width * width + height * height) * 2f / 8f), MeasureSpec.EXACTLY);
        dotView.measure(spec, spec);
    }

    public Animator expandAnimator(int x, int y, int color) {
        currentColor = color;
        dotDrawable.getPaint().setColor(color);
        dotView.setVisibility(VISIBLE);
        float factor = radiusFactorAt(x, y);
        // The factor runs from 0.5 at the center to 1 at a corner, so a touch at the center scales
        // the dot to the full diagonal, reaching every corner, and a touch at a corner scales it
        // to twice the diagonal, reaching the opposite corner.
        float scale = 8F * factor;
        positionView(dotView, x, y, 0f);
        AnimatorSet as = new AnimatorSet();
        as.playTogether(ObjectAnimator.ofFloat(dotView, SCALE_X, scale),
                ObjectAnimator.ofFloat(dotView, SCALE_Y, scale));
        return as;
    }

    public Animator collapseAnimator(int x, int y, int color) {
        currentColor = color;
        dotDrawable.getPaint().setColor(color);
        dotView.setVisibility(VISIBLE);
        float scale = dotView.getScaleX();
        // Reapplying the current scale keeps the dot's size while it moves to the new point.
        positionView(dotView, x, y, scale);
        AnimatorSet as = new AnimatorSet();
        as.playTogether(ObjectAnimator.ofFloat(dotView, SCALE_X, 0),
                ObjectAnimator.ofFloat(dotView, SCALE_Y, 0));
        return as;
    }


    private void positionView(View view, int x, int y, float scale) {
        int hW = view.getWidth() / 2;
        int hH = view.getHeight() / 2;
        view.setTranslationX(x - hW);
        view.setTranslationY(y - hH);
        // Pivoting on the dot's center makes scaling grow around the touch point.
        view.setPivotX(hW);
        view.setPivotY(hH);
        view.setScaleX(scale);
        view.setScaleY(scale);
    }

    private float radiusFactorAt(int x, int y) {
        float w = getWidth() / 2f;
        float h = getHeight() / 2f;
        float radius = (float) Math.sqrt(w * w + h * h);
        float lenX = w - x;
        float lenY = h - y;
        return 0.5f + (float) Math.sqrt(lenX * lenX + lenY * lenY) / radius * 0.5f;
    }
}
