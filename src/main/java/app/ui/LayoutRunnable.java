/*
 * Runnable that defers a call to the static LoginAnimations.animateLayout, using the controller
 * and layout it was built with, until run() is invoked.
 */
package app.ui;

import android.widget.LinearLayout;

class LayoutRunnable implements Runnable {

    private final LoginAnimations controller;

    private final LinearLayout layout;

    public LayoutRunnable(LoginAnimations controller, LinearLayout layout) {
        this.controller = controller;
        this.layout = layout;
    }

    @Override
    public void run() {
        LoginAnimations.animateLayout(controller, layout);
    }

}
