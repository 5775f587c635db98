/*
 * Lays items out horizontally in a RecyclerView and keeps the item at currentPosition in the
 * middle. It reports left and right padding of half the RecyclerView width minus half that item's
 * width, so even the first and last items can reach the center. Each scroll call records its
 * target in currentPosition, and getPaddingLeft reads it. Smooth scrolls use an inner scroller
 * that lines up the centers of the target and the viewport.
 */
package com.dradatro.android.balance.components.ui;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class CenteredHorizontalLayoutManager extends LinearLayoutManager {

    protected final RecyclerView recyclerView;

    /**
     * Starts at -1, which matches no view, so getPaddingLeft falls back to the first child's width
     * until a scroll sets a real position.
     */
    protected int currentPosition = -1;

    public CenteredHorizontalLayoutManager(Context context, RecyclerView recyclerView) {
        super(context, HORIZONTAL, false);
        this.recyclerView = recyclerView;
    }

    @Override
    public int getPaddingLeft() {
        // Example: a RecyclerView 1080 wide with a centered item 300 wide gives 540 - 150 = 390
        // padding. With no children the padding is half the width.
        int firstHalfItemWidth = 0;
        if (getChildCount() > 0) {
            View view = findViewByPosition(currentPosition);
            firstHalfItemWidth = Math.round((view != null ? view.getWidth() : firstHalfItemWidth) / 2f);
            // Used when the current item is not laid out or has zero width, on the assumption that
            // items share the first child's width.
            if (firstHalfItemWidth == 0 && getChildCount() > 0) {
                firstHalfItemWidth = Math.round(getChildAt(0).getWidth() / 2f);
            }
        }

        return Math.round(recyclerView.getWidth() / 2f) - firstHalfItemWidth;
    }

    @Override
    public int getPaddingRight() {
        return getPaddingLeft();
    }

    @Override
    public void scrollToPosition(int position) {
        currentPosition = position;
        super.scrollToPosition(position);
    }

    @Override
    public void scrollToPositionWithOffset(int position, int offset) {
        currentPosition = position;
        super.scrollToPositionWithOffset(position, offset);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        currentPosition = position;
        // Used instead of the default scroller so the target ends up centered rather than aligned
        // to an edge.
        RecyclerView.SmoothScroller smoothScroller = new CenteredSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    @Override
    protected int getExtraLayoutSpace(RecyclerView.State state) {
        // Lays out an extra half-width of items beyond the visible area, so neighbours of the
        // centered item are ready to scroll in.
        return super.getExtraLayoutSpace(state) + recyclerView.getWidth() / 2;
    }

    final class CenteredSmoothScroller extends LinearSmoothScroller {

        public CenteredSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public final int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // snapPreference is ignored. Example: box 0..1080 and view 1200..1500 give 0 - 1200 +
            // round(540 - 150) = -810, which moves the view to 390..690, centered on 540.
            return boxStart - viewStart + Math.round(
                    (boxEnd - boxStart) / 2f
                            - (viewEnd - viewStart) / 2f);
        }
    }
}
