/*
 * Adds center snapping to the centered layout by attaching a LinearSnapHelper to the parent. When
 * scrolling settles, the view it would snap to is looked up. That view's adapter position becomes
 * the remembered centering position and is passed to the listener. Both steps run only when a
 * listener was given, so the two-argument constructor snaps without updating that position.
 */
package com.dradatro.android.balance.ui.layoutmanagers;

import android.content.Context;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.View;

/**
 * Extends CenteredHorizontalLayoutManager to snap to the center of child views
 */
public class CenteredSnapHorizontalLayoutManager extends CenteredHorizontalLayoutManager {

    public CenteredSnapHorizontalLayoutManager(Context context, RecyclerView parent) {
        this(context, parent, null);
    }

    public CenteredSnapHorizontalLayoutManager(Context context, RecyclerView parent, SnapPositionListener listener) {
        super(context, parent);

        final SnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(parent);

        parent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Only the idle state is handled, so dragging and settling states report nothing.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    final View snapView = snapHelper.findSnapView(CenteredSnapHorizontalLayoutManager.this);
                    if (listener != null) {
                        int snapPosition = parent.getChildAdapterPosition(snapView);
                        CenteredSnapHorizontalLayoutManager.this.setLastScrollPosition(snapPosition);
                        listener.onSnapPositionChanged(snapPosition);
                    }
                }
            }
        });
    }

    @FunctionalInterface
    public interface SnapPositionListener {
        void onSnapPositionChanged(int position);
    }
}
