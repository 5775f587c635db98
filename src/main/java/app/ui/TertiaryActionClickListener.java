/*
 * Forwards each click to the OptionsHandler's onTertiaryActionClicked with the clicked view,
 * keeping no state beyond the handler.
 */
package app.ui;

import android.view.View;

class TertiaryActionClickListener implements View.OnClickListener {
    private final OptionsHandler controller;

    public TertiaryActionClickListener(OptionsHandler controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        controller.onTertiaryActionClicked(view);
    }
}
