/*
 * Routes a click on the loading item's error container to that item's onRetryClicked, passing the
 * view along.
 */
package app.ui;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    private final LoadingItem owner;

    public RetryClickListener(LoadingItem owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.onRetryClicked(view);
    }
}
