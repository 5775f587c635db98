/*
 * Hands every touch on the value text field to the controller's press handling; the controller
 * always returns false there, so the field still handles the touch itself.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class EditTextTouchListener implements View.OnTouchListener {
    private final ValuePickerController controller;

    public EditTextTouchListener(ValuePickerController controller) {
        this.controller = controller;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return controller.onRulerPress(v, event);
    }
}
