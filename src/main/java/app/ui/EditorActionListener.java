/*
 * Passes keyboard editor actions on the value field to the controller, which commits the typed
 * text on Done or Enter; returning false keeps default handling.
 */
package app.ui;

import android.view.KeyEvent;
import android.widget.TextView;

class EditorActionListener implements TextView.OnEditorActionListener {
    private final ValuePickerController controller;

    public EditorActionListener(ValuePickerController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return controller.onEditorAction(v, actionId, event);
    }
}
