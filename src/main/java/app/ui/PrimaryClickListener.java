/*
 * Relays each click to ActionHandler.onPrimaryClicked with the clicked view; the handler is fixed
 * at construction.
 */
package app.ui;

import android.view.View;

class PrimaryClickListener implements View.OnClickListener {
    private final ActionHandler handler;

    public PrimaryClickListener(ActionHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View view) {
        handler.onPrimaryClicked(view);
    }
}
