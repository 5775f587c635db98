/*
 * Forwards each click to the OptionsHandler's onSecondaryActionClicked with the clicked view,
 * keeping no state beyond the handler.
 */
package app.ui;

import android.view.View;

class SecondaryActionClickListener implements View.OnClickListener {
    private final OptionsHandler controller;

    public SecondaryActionClickListener(OptionsHandler controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        controller.onSecondaryActionClicked(view);
    }
}
