/*
 * Forwards each click to the SettingsHandler's onDetailsClicked, passing the clicked view through
 * unchanged.
 */
package app.ui;

import android.view.View;

class DetailsClickListener implements View.OnClickListener {
    private final SettingsHandler controller;

    public DetailsClickListener(SettingsHandler controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        controller.onDetailsClicked(view);
    }
}
