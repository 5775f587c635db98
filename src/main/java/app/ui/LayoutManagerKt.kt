/*
 * Returns the adapter position of the last visible item for linear or staggered-grid layout
 * managers. Staggered grids report one position per span, and the largest is used. Any other
 * layout manager, or a null one, throws.
 */
@file:JvmName("LayoutManagerKt")

package app.ui

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import java.util.NoSuchElementException

private fun RecyclerView.LayoutManager.isLinear() = LinearLayoutManager::class.java.isAssignableFrom(this::class.java)

private fun RecyclerView.LayoutManager.isStaggeredGrid() = StaggeredGridLayoutManager::class.java.isAssignableFrom(this::class.java)

fun RecyclerView.findLastVisibleItemPosition(): Int {
    return when {
        this.layoutManager!!.isLinear() -> {
            (this.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        }
        // isAssignableFrom also matches subclasses, so any LinearLayoutManager subtype is caught
        // by the branch above before this check.
        this.layoutManager!!.isStaggeredGrid() -> {
            val layoutManager = this.layoutManager as StaggeredGridLayoutManager
            val lastVisibleItemPositions = layoutManager.findLastVisibleItemPositions(null)
            // If the spans report 4 and 7, the result is 7; max() is null only for an empty array,
            // which throws instead.
            lastVisibleItemPositions.max() ?: throw NoSuchElementException("Collection is empty!")
        }
        else -> {
            throw ClassCastException("Unknown LayoutManager class: ${this.layoutManager!!::class.java}")
        }
    }
}
