/*
 * Selects all text in the controller's value field on each click, so typing replaces the previous
 * number.
 */
package app.ui;

import android.view.View;

class SelectAllClickListener implements View.OnClickListener {
    private final ValuePickerController controller;

    public SelectAllClickListener(ValuePickerController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        controller.selectAllText(v);
    }
}
