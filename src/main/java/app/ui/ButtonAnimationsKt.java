/*
 * Slides a button 400 pixels to the left while fading it to transparent, after an optional start
 * delay, then puts it back in place once the animation ends.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class ButtonAnimationsKt {
    public static final void animateToLeft(@NotNull final Button button, long delay) {
        Intrinsics.checkParameterIsNotNull(button, "receiver$0");
        button.animate().translationX(-400.0F).alpha(0.0F).setStartDelay(delay).setInterpolator((TimeInterpolator)(new DecelerateInterpolator())).setListener(new AnimatorListenerAdapter() {
            public void onAnimationEnd(@NotNull Animator animation) {
                Intrinsics.checkParameterIsNotNull(animation, "animation");
                super.onAnimationEnd(animation);
                // Restoring alpha and translation after the end lets the same button be shown and
                // animated again; without it the button would stay invisible and shifted left.
                button.setAlpha(1.0F);
                button.setTranslationX(0.0F);
            }
        });
    }
}
