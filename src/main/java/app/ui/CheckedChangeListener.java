/*
 * Adapts CompoundButton check-state changes to a SettingsHandler, passing the button and its new
 * checked value unchanged to onToggleCheckedChanged.
 */
package app.ui;

import android.widget.CompoundButton;

class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    private final SettingsHandler controller;

    public CheckedChangeListener(SettingsHandler controller) {
        this.controller = controller;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        controller.onToggleCheckedChanged(compoundButton, checked);
    }
}
