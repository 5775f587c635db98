/*
 * Forwards each click to the SettingsHandler's onToggleClicked, passing the clicked view through
 * unchanged.
 */
package app.ui;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {
    private final SettingsHandler controller;

    public ToggleClickListener(SettingsHandler controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        controller.onToggleClicked(view);
    }
}
