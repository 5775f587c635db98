/*
 * Relays each click to ActionHandler.onSecondaryClicked with the clicked view; the handler is
 * fixed at construction.
 */
package app.ui;

import android.view.View;

class SecondaryClickListener implements View.OnClickListener {
    private final ActionHandler handler;

    public SecondaryClickListener(ActionHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View view) {
        handler.onSecondaryClicked(view);
    }
}
