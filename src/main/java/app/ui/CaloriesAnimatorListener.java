/*
 * Forwards each animation frame of a ValueAnimator to its owner's onAnimationValueUpdate, so the
 * owner can rewrite the calorie label on each frame.
 */
package app.ui;

import android.animation.ValueAnimator;

class CaloriesAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    private final CaloriesCircleView$4 owner;

    public CaloriesAnimatorListener(CaloriesCircleView$4 owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.owner.onAnimationValueUpdate(valueAnimator);
    }
}
