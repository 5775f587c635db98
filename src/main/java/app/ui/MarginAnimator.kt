package app.ui

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

// Animates the margin of the given side ("left", "right", "top" or "bottom") of the view from one value to another.
fun ValueAnimator.ofMargins(view: View, side: String, from: Int, to: Int): ValueAnimator {
    setIntValues(from, to)
    addUpdateListener { val value = animatedValue as Int
        (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // Any other side string leaves all margins unchanged.
            when (side) {
                "left" -> leftMargin = value
                "right" -> rightMargin = value
                "top" -> topMargin = value
                "bottom" -> bottomMargin = value
            }
            // Reassigning layoutParams makes the view lay itself out again, so the changed margin
            // is applied.
            view.layoutParams = this
        }
    }
    return this
}
