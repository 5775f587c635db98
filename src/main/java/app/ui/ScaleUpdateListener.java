/*
 * On each animation frame, sets the overlay shape's scale to the animator's Float value and
 * schedules a redraw; overlay and its shape must be assigned first.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.support.v4.view.ViewCompat;

class ScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    TargetOverlayView overlay;

    ScaleUpdateListener() {
    }

    public void onAnimationUpdate(ValueAnimator animation) {
        this.overlay.shape.setScale(((Float) animation.getAnimatedValue()).floatValue());
        ViewCompat.postInvalidateOnAnimation(this.overlay);
    }
}
