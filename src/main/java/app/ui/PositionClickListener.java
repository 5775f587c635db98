/*
 * A click listener that reports a position fixed at construction, together with the clicked view,
 * to a callback. A listener therefore has to be rebuilt whenever its item's position changes.
 */
package app.ui;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    final ItemClickCallback listener;
    final int position;

    public PositionClickListener(ItemClickCallback listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        listener.onItemClick(position, view);
    }

    public interface ItemClickCallback {
        void onItemClick(int position, View itemView);
    }
}
