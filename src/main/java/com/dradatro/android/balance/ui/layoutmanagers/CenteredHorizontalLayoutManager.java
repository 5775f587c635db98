/*
 * Lays out a horizontal RecyclerView so that one chosen child sits in its middle. The last
 * position passed to a scroll call is remembered, and both left and right padding are half the
 * parent's width minus half that child's width. Scroll calls made before any child exists are
 * posted to the parent and run after it lays out, and the parent is hidden until then.
 */
package com.dradatro.android.balance.ui.layoutmanagers;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dradatro.android.balance.ui.layoutmanagers.CenteredSmoothScroller;

/**
 * Horizontal LinearLayoutManager that pads its content so the last scrolled-to child is centered
 */
public class CenteredHorizontalLayoutManager extends LinearLayoutManager {

    private final RecyclerView parentRecyclerView;

    /**
     * Adapter position to center. It starts as NO_POSITION, which matches no view, so the padding
     * falls back to the first child.
     */
    private int lastScrollPosition;

    public CenteredHorizontalLayoutManager(Context context, RecyclerView parent) {
        super(context, LinearLayoutManager.HORIZONTAL, false);
        this.parentRecyclerView = parent;
        lastScrollPosition = RecyclerView.NO_POSITION;
    }

    protected final RecyclerView getParent() {
        return parentRecyclerView;
    }

    protected final void setLastScrollPosition(int lastScrollPosition) {
        this.lastScrollPosition = lastScrollPosition;
    }

    @Override
    public int getPaddingLeft() {
        // Example: a 1080 px parent and a 300 px target child give 540 - 150 = 390 px of padding.
        // With no children the result is half the parent width.
        int childWidth = 0;

        if (getChildCount() > 0) {
            childWidth = Math.round(getChildWidth(lastScrollPosition) / 2f);

            // A target that isn't attached, or NO_POSITION, yields 0, so the first attached
            // child's half-width is used instead.
            if (childWidth == 0 && getChildCount() > 0) {
                childWidth = Math.round(getChildAt(0).getWidth() / 2f);
            }
        }

        return Math.round(parentRecyclerView.getWidth()/ 2f) - childWidth;
    }

    @Override
    public int getPaddingRight() {
        // Equal padding on both sides puts the target at the exact center.
        return getPaddingLeft();
    }

    @Override
    public void scrollToPosition(int position) {
        lastScrollPosition = position;

        // With no children yet, the scroll is queued on the parent so it runs after the first
        // layout, and the parent stays invisible until it does.
        if (getChildCount() > 0) {
            super.scrollToPosition(position);
        } else {
            parentRecyclerView.setVisibility(View.INVISIBLE);
            parentRecyclerView.post(() -> {
                super.scrollToPosition(position);
                getParent().setVisibility(View.VISIBLE);
            });
        }
    }

    @Override
    public void scrollToPositionWithOffset(int position, int offset) {
        lastScrollPosition = position;

        if (getChildCount() > 0) {
            super.scrollToPositionWithOffset(position, offset);
        }  else {
            parentRecyclerView.setVisibility(View.INVISIBLE);
            parentRecyclerView.post(() -> {
                super.scrollToPositionWithOffset(position, offset);
                getParent().setVisibility(View.VISIBLE);
            });
        }
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // NO_POSITION is ignored and does not overwrite the remembered position.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }

        lastScrollPosition = position;
        final RecyclerView.SmoothScroller smoothScroller = new CenteredSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    @Override
    public int getExtraLayoutSpace(RecyclerView.State state) {
        // The extra half parent width keeps views laid out in the padded area beyond the visible
        // edges.
        return super.getExtraLayoutSpace(state) + parentRecyclerView.getWidth() / 2;
    }

    /**
     * @return Width of the child view at the given position
     * @param pendingCenterScrollPosition position of the child view to query
     */
    private int getChildWidth(int pendingCenterScrollPosition) {
        View v = findViewByPosition(pendingCenterScrollPosition);

        if (v != null) {
            // A width of 0 means the view is measured but not yet laid out, so the measured width
            // is used. An unattached position gives 0.
            if (v.getWidth() == 0) {
                return v.getMeasuredWidth();
            } else {
                return v.getWidth();
            }
        } else {
            return 0;
        }
    }
}
