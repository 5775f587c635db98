/*
 * Lays items out in a horizontal row and forces each item's width to the row's inner width times
 * weight. A child whose width differs from the current share fails checkLayoutParams, and
 * RecyclerView then rebuilds its params through generateLayoutParams, which rewrites the width.
 */
package com.dradatro.android.ui.components.slidingcards;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * A horizontal list whose items each take the set share (weight) of the list's width, so the next
 * card peeks in at the edge.
 */
public class WeightedHorizontalLinearLayoutManager extends LinearLayoutManager {
    private float weight = 1f;

    public WeightedHorizontalLinearLayoutManager(Context context, boolean reverseLayout) {
        super(context, HORIZONTAL, reverseLayout);
    }

    public void setWeight(float weight) {
        this.weight = weight;
        // The new width takes effect at the next layout pass.
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return weighted(super.generateDefaultLayoutParams());
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        return super.checkLayoutParams(lp) && lp.width == itemWidth();
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(android.view.ViewGroup.LayoutParams lp) {
        return weighted(super.generateLayoutParams(lp));
    }

    /**
     * Changes the given params in place and returns the same object.
     */
    private RecyclerView.LayoutParams weighted(RecyclerView.LayoutParams lp) {
        lp.width = itemWidth();
        return lp;
    }

    private int itemWidth() {
        // Example: an inner width of 1080 and weight 0.85 give 918 px. Before the list has a
        // width, this is 0.
        return Math.round((getWidth() - getPaddingLeft() - getPaddingRight()) * weight);
    }
}
