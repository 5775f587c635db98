/*
 * Forwards every frame of a ValueAnimator to LoginAnimations.animateLayout, along with the single
 * LinearLayout fixed at construction.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

class LayoutAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    private final LinearLayout layout;

    public LayoutAnimationListener(LinearLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        LoginAnimations.animateLayout(layout, valueAnimator);
    }
}
