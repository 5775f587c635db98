/*
 * Forwards every click on a view to the OptionsHandler given at construction.
 */
package app.ui;

import android.view.View;

class ViewClickListener implements View.OnClickListener {

    private final OptionsHandler handler;

    public ViewClickListener(OptionsHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        handler.handleClick(v);
    }
}
