/*
 * Sets clipChildren on a view and each ancestor ViewGroup, returning the old values innermost
 * first so the restore walk can replay them.
 */
package app.ui

import android.view.View
import android.view.ViewGroup

fun View.setClippingRecursively(clipChildren: Boolean = false, was: MutableList<Boolean> = mutableListOf()): MutableList<Boolean> {
    if (this is ViewGroup) {
        was.add(this.clipChildren)
        this.clipChildren = clipChildren
    }
    (this.parent as? ViewGroup)?.setClippingRecursively(clipChildren, was)
    return was
}

fun View.restoreClippingResursively(was: MutableList<Boolean>) {
    if (this is ViewGroup) {
        // Takes saved values from the front in the same upward order, so it must start from the
        // same view over an unchanged hierarchy.
        this.clipChildren = was.removeAt(0)
    }
    (this.parent as? ViewGroup)?.restoreClippingResursively(was)
}
