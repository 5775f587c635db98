package app.ui;

import android.app.Application;

/**
 * Bundles the handler and application so the deferred startup checks can run on their own thread.
 */
class AppStartTask implements Runnable {
    private final AppStartHandler handler;
    private final Application application;

    public AppStartTask(AppStartHandler handler, Application application) {
        this.handler = handler;
        this.application = application;
    }

    @Override
    public void run() {
        // deferred startup work, run on a background thread after the synchronous part of the start
        handler.runDeferredStartup(application);
    }
}
