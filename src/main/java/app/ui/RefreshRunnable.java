/*
 * Runnable that calls refresh() on its LoginAnimations controller when run, so the call can be
 * scheduled.
 */
package app.ui;

class RefreshRunnable implements Runnable {

    private final LoginAnimations controller;

    public RefreshRunnable(LoginAnimations controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.refresh();
    }

}
