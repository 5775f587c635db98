/*
 * Forwards each click to the OptionsHandler's onPrimaryActionClicked with the clicked view,
 * keeping no state beyond the handler.
 */
package app.ui;

import android.view.View;

class PrimaryActionClickListener implements View.OnClickListener {
    private final OptionsHandler controller;

    public PrimaryActionClickListener(OptionsHandler controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        controller.onPrimaryActionClicked(view);
    }
}
