/*
 * Runnable that calls reset() on its LoginAnimations controller when run, so the call can be
 * scheduled.
 */
package app.ui;

class ResetRunnable implements Runnable {

    private final LoginAnimations controller;

    public ResetRunnable(LoginAnimations controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.reset();
    }

}
