package com.dradatro.android.balance.ui;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

/**
 * AppBarLayout behavior that stops non-touch nested scrolling once the AppBarLayout
 * has reached its top or bottom edge.
 */
public class FixAppBarLayoutBehavior extends AppBarLayout.Behavior {

    public FixAppBarLayoutBehavior() {
        super();
    }

    public FixAppBarLayoutBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, View target, int dxConsumed,
                               int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        // Super runs first so the offset read afterwards already includes this scroll step.
        super.onNestedScroll(coordinatorLayout, appBarLayout, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        stopNestedScrollAtEdge(dyUnconsumed, appBarLayout, target, type);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, appBarLayout, target, dx, dy, consumed, type);
        // Before the child scrolls, dy is the full requested delta, so it is checked in the same
        // way as the unconsumed delta.
        stopNestedScrollAtEdge(dy, appBarLayout, target, type);
    }

    /**
     * Checks whether we are at an edge of the AppBarLayout but the user attempts to scroll further
     * upwards or downwards (depending on where the edge is).
     * @param dyUnconsumed number of pixels that the user attempted to scroll the view
     * @param appBarLayout the App Bar Layout
     * @param target the View that is being scrolled
     * @param type the type of the scroll
     */
    private void stopNestedScrollAtEdge(int dyUnconsumed, AppBarLayout appBarLayout, View target, int type) {
        // Offset 0 means fully expanded and -getTotalScrollRange() means fully collapsed; with a
        // range of 200 px, collapsed is -200.
        final int offset = getTopAndBottomOffset();

        // if the user scrolls upwards but we've already hit the top, or the user scrolls
        // downwards even though we're already at the bottom
        if (type == ViewCompat.TYPE_NON_TOUCH && ((dyUnconsumed < 0 && offset == 0)
                || (dyUnconsumed > 0 && offset == -appBarLayout.getTotalScrollRange()))) {
            // Only non-touch (fling) scrolling is stopped, and only once an edge is reached; touch
            // scrolling is never interrupted here.
            ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);
        }
    }
}
