/*
 * Runnable that, when run, passes the application given at construction to
 * DradatroBaseApplication.dispatchInitialize and does nothing else.
 */
package app.ui;

import com.dradatro.android.common.util.DradatroBaseApplication;

public class AppStartRunnable implements Runnable {

    private final DradatroBaseApplication app;

    public AppStartRunnable(DradatroBaseApplication app) {
        this.app = app;
    }

    @Override
    public void run() {
        DradatroBaseApplication.dispatchInitialize(app);
    }
}
