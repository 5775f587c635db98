/*
 * Forwards each frame of a ValueAnimator to CircleProgressView's static onProgressAnimationUpdate,
 * together with the view given at construction.
 */
package app.ui;

import android.animation.ValueAnimator;

import com.dradatro.android.balance.ui.views.circularprogress.CircleProgressView;

public class CircleProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    private final CircleProgressView progressView;

    public CircleProgressAnimatorListener(CircleProgressView progressView) {
        this.progressView = progressView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The view is fixed per listener, so one listener drives exactly one progress view.
        CircleProgressView.onProgressAnimationUpdate(progressView, valueAnimator);
    }
}
