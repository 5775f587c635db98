/*
 * Adds snapping to the centered layout. The constructor attaches a LinearSnapHelper and a scroll
 * listener to the given RecyclerView. When scrolling stops, the listener finds the snapped view,
 * stores its adapter position in currentPosition and reports it to the optional OnSnapListener.
 */
package com.dradatro.android.balance.components.ui;

import android.content.Context;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.View;

public class CenteredSnapHorizontalLayoutManager extends CenteredHorizontalLayoutManager {
    /**
     * With no listener, snapping still happens but currentPosition is not updated when a scroll
     * settles.
     */
    public CenteredSnapHorizontalLayoutManager(Context context, RecyclerView recyclerView) {
        this(context, recyclerView, null);
    }

    public CenteredSnapHorizontalLayoutManager(Context context, RecyclerView recyclerView, OnSnapListener listener) {
        super(context, recyclerView);

        SnapHelper snapHelper = new LinearSnapHelper();
        ((LinearSnapHelper) snapHelper).attachToRecyclerView(recyclerView);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrollStateChanged(RecyclerView view, int newState) {
                // Only the idle state is handled, so the listener fires once per settled scroll,
                // not on each frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The snap helper uses this layout manager to pick the child closest to the
                    // center.
                    View snappedView = snapHelper.findSnapView(CenteredSnapHorizontalLayoutManager.this);
                    if (listener != null) {
                        int position = recyclerView.getChildAdapterPosition(snappedView);
                        // Updating currentPosition keeps the padding computed from the item that
                        // actually settled in the center.
                        currentPosition = position;
                        listener.onSnap(position);
                    }
                }
            }
        });
    }

    @FunctionalInterface
    public interface OnSnapListener {
        void onSnap(int position);
    }
}
