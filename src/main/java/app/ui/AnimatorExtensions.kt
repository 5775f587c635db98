package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** Runs [action] when this animator starts. */
fun Animator.onAnimationStart(action: (Animator) -> Unit) {
    addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) = action(animation)
    })
}

/** Runs [action] when this animator ends (also after a cancel). */
fun Animator.onAnimationEnd(action: (Animator) -> Unit) {
    addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) = action(animation)
    })
}
