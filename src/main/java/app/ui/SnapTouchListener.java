/*
 * Sends touches on the ruler's scroll view to the controller, which scrolls on finger lift;
 * returning false keeps the view's normal scrolling.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class SnapTouchListener implements View.OnTouchListener {
    private final ValuePickerController controller;

    public SnapTouchListener(ValuePickerController controller) {
        this.controller = controller;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return controller.onRulerTouch(v, event);
    }
}
