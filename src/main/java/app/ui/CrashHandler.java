package app.ui;

import android.content.Context;

/**
 * The app's uncaught-exception handler (installed by AppStartHandler): reports the crash, then
 * hands it to the handler that was installed before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private final Context context;
    private final Thread.UncaughtExceptionHandler previousHandler;

    public CrashHandler(Context context, Thread.UncaughtExceptionHandler previousHandler) {
        this.context = context;
        this.previousHandler = previousHandler;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        LogFacade.e("CrashHandler", "Uncaught exception in " + thread.getName(), throwable);
        NewRelicReporter.logException("uncaught_exception", throwable);
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        }
    }
}
