/*
 * Forwards each ValueAnimator update to NavigationFragment.applyAnimatedValue, holding the
 * fragment so every animation frame reaches it with the animator.
 */
package app.ui;

import android.animation.ValueAnimator;

import com.dradatro.android.navigation.matrioska.navigation.NavigationFragment;

public class NavigationAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    // FIELDS

    private final NavigationFragment fragment;

    // CONSTRUCTORS

    public NavigationAnimatorListener(final NavigationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationUpdate(final ValueAnimator valueAnimator) {
        NavigationFragment.applyAnimatedValue(fragment, valueAnimator);
    }
}
