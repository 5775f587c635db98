/*
 * Adapts a ReactManager to Runnable; each run calls initializeReact on it.
 */
package app.ui;

class ForwardingRunnable implements Runnable {

    private final ReactManager target;

    public ForwardingRunnable(ReactManager target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.initializeReact();
    }
}
