/*
 * Flashes a view's background with a highlight color that fades to transparent white, then
 * restores the theme's selectable background. createHighlightAnimator builds the color animator,
 * and highlight runs it on a view.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;

public class ViewAnimationHelper {

    private static final int highlightColor = R.color.winter_wonderland;

    /**
     * ArgbEvaluator blends each channel separately, moving from the highlight color to white with
     * zero alpha.
     */
    public static ValueAnimator createHighlightAnimator(Context context) {
        return ValueAnimator.ofObject(new ArgbEvaluator(),
                ContextCompat.getColor(context, highlightColor),
                Color.argb(0, 255, 255, 255));
    }

    public static void highlight(final View view, ValueAnimator animator) {
        // isStarted is already true during the start delay, so a second call while a flash is
        // pending or running does nothing.
        if (animator.isStarted()) {
            return;
        }

        // Shows the full highlight color at once, so it holds for the whole 2.5 s delay.
        view.setBackgroundColor(ContextCompat.getColor(view.getContext(), highlightColor));
        final HighlightUpdateListener updateListener = new HighlightUpdateListener(view);
        animator.addUpdateListener(updateListener);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ((ValueAnimator) animation).removeUpdateListener(updateListener);
                // Removing both listeners at the end lets the same animator be reused without
                // stacking listeners from earlier runs.
                animation.removeListener(this);

                setViewIsNotHighlighted(view);
            }
        });
        // 2500 ms of delay plus 1500 ms of fading gives 4 s from the call until the background is
        // restored.
        animator.setStartDelay(2500);
        animator.setDuration(1500);
        animator.start();
    }

    static void updateHighlightColor(final View view, ValueAnimator animator) {
        view.setBackgroundColor((Integer) animator.getAnimatedValue());
    }

    /**
     * Resolves selectableItemBackground from the view's theme, following references, and applies
     * the resulting resource id as the background.
     */
    public static void setViewIsNotHighlighted(View view) {
        TypedValue value = new TypedValue();
        view.getContext().getTheme()
                .resolveAttribute(android.R.attr.selectableItemBackground, value, true);
        view.setBackgroundResource(value.resourceId);
    }
}
