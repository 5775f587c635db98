/*
 * Forwards the swipe-to-refresh gesture from SwipeRefreshLayout to the onSwipeRefresh handler of
 * the fragment it was built with.
 */
package app.ui;

import android.support.v4.widget.SwipeRefreshLayout;

class WebContentFragment$RefreshForwarder implements SwipeRefreshLayout.OnRefreshListener {
    private final WebContentFragment screen;

    public WebContentFragment$RefreshForwarder(WebContentFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onRefresh() {
        this.screen.onSwipeRefresh();
    }
}
