/*
 * Adapts a PopupPresenterAction to Runnable, so running it calls execute.
 */
package app.ui;

class RunnableAction implements Runnable {

    private final PopupPresenterAction target;

    public RunnableAction(PopupPresenterAction target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.execute();
    }
}
