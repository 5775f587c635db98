package app.ui;

/**
 * Runs initializeReact on the given Application2.
 */
class ForwardingRunnable implements Runnable {

    private final Application2 target;

    public ForwardingRunnable(Application2 target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.initializeReact();
    }
}
