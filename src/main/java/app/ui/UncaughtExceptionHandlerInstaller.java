/*
 * Lazily creates one shared instance that keeps the application context. On install, it wraps the
 * current default uncaught-exception handler in a CrashReportingHandler when crash reporting is
 * enabled. The static installed flag limits installation to one attempt per process, whether or
 * not the handler was replaced.
 */
package app.ui;

import android.content.Context;
import android.util.Log;

public class UncaughtExceptionHandlerInstaller {
    private static final String TAG = UncaughtExceptionHandlerInstaller.class.getName();
    private static volatile UncaughtExceptionHandlerInstaller instance;
    private static boolean installed = false;
    private Context context;

    private UncaughtExceptionHandlerInstaller(Context context) {
        this.context = context;
    }

    public static UncaughtExceptionHandlerInstaller getInstance(Context context) {
        if (instance == null) {
            // Keeps and locks on the application context, not the caller's context, so the shared
            // instance never holds the passed-in Activity.
            Context appContext = context.getApplicationContext();
            synchronized (appContext) {
                if (instance == null) {
                    instance = new UncaughtExceptionHandlerInstaller(appContext);
                }
            }
        }
        return instance;
    }

    public synchronized void install() {
        if (!installed) {
            if (CrashReportConfig.isEnabled(this.context)) {
                try {
                    // The existing default handler is passed to the new one rather than dropped.
                    Thread.setDefaultUncaughtExceptionHandler(new CrashReportingHandler(Thread.getDefaultUncaughtExceptionHandler(), this.context));
                } catch (SecurityException e) {
                    Log.e(TAG, "No permissions to set the default uncaught exception handler", e);
                }
            }
            // Set even when crash reporting is disabled or a SecurityException occurred, so later
            // install calls never try again.
            installed = true;
        }
    }
}
