/*
 * Forwards each animation frame to ViewAnimationHelper.updateHighlightColor, which paints the
 * stored view's background with the current animated color.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;

class HighlightUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    private final View view;

    public HighlightUpdateListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(final ValueAnimator animation) {
        ViewAnimationHelper.updateHighlightColor(view, animation);
    }
}
