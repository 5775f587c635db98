/*
 * Plays the show and hide animations of a tutorial bubble and its bullseye marker. showBubble
 * makes both views visible, fades the bubble in while lifting it, and then starts an endless bob.
 * hideBubble hides the marker at once, fades the bubble and shrinks it toward a pivot, and reports
 * the end through the given callback.
 */
package app.ui;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

public class BubbleAnimations {

    public static void showBubble(final Context context, final View bullseyeView, final View bubbleView, float pivotX, float pivotY) {
        // appear animation on bubble
        AnimationSet animationSet = new AnimationSet(true);
        // The set is built with a shared interpolator, so this linear interpolator and the 500 ms
        // duration apply to both the fade and the lift.
        animationSet.setInterpolator(new LinearInterpolator());
        animationSet.addAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
        // Lifts the bubble by 7.5% of its own height: a 200 px tall bubble moves up 15 px.
        animationSet.addAnimation(new TranslateAnimation(Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -0.075f));
        animationSet.setDuration(500);
        // Starts where the lift ended and, in REVERSE mode, swings between that offset and the
        // rest position every 750 ms without end.
        final Animation translateTwo = new TranslateAnimation(Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f, Animation.RELATIVE_TO_SELF, -0.075f, Animation.RELATIVE_TO_SELF, 0.0f);
        translateTwo.setInterpolator(new LinearInterpolator());
        translateTwo.setDuration(750);
        translateTwo.setRepeatCount(Animation.INFINITE);
        translateTwo.setRepeatMode(Animation.REVERSE);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(final Animation animation) {

            }

            @Override
            public void onAnimationEnd(final Animation animation) {
                // --> this animation loops indefinitely
                bubbleView.startAnimation(translateTwo);
            }

            @Override
            public void onAnimationRepeat(final Animation animation) {

            }
        });

        bullseyeView.setVisibility(View.VISIBLE);
        bubbleView.setVisibility(View.VISIBLE);
        bubbleView.startAnimation(animationSet);
    }

    public static void hideBubble(final Context context, final View bullseyeView, final View bubbleView, float pivotX, float pivotY, final Handler.Callback callback) {
        bullseyeView.setVisibility(View.INVISIBLE);

        // disappear animation on bubble
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setDuration(350);
        animationSet.setInterpolator(new AccelerateInterpolator());
        animationSet.addAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_out));
        // Pivots are fractions of the bubble's size, so 0.5 and 1.0 shrink it toward its bottom
        // center, down to 10% scale.
        animationSet.addAnimation(new ScaleAnimation(1.0f, 0.1f, 1.0f, 0.1f, Animation.RELATIVE_TO_SELF, pivotX, Animation.RELATIVE_TO_SELF, pivotY));
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(final Animation animation) {

            }

            @Override
            public void onAnimationEnd(final Animation animation) {
                // The callback must be non-null, and it receives a null message.
                callback.handleMessage(null);
            }

            @Override
            public void onAnimationRepeat(final Animation animation) {

            }
        });

        // Hiding before the start is fine: the parent still draws a child with a running
        // animation, and the view stays hidden once the animation ends.
        bubbleView.setVisibility(View.INVISIBLE);
        bubbleView.startAnimation(animationSet);
    }
}
