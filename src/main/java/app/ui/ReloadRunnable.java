/*
 * Runnable that calls reload() on its LoginAnimations controller when run, so the call can be
 * scheduled.
 */
package app.ui;

class ReloadRunnable implements Runnable {

    private final LoginAnimations controller;

    public ReloadRunnable(LoginAnimations controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.reload();
    }

}
