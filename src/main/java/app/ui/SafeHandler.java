/*
 * Handler on a HandlerThread's looper that logs any Exception thrown while dispatching a message
 * instead of rethrowing it; Errors still propagate.
 */
package app.ui;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

public class SafeHandler extends Handler {
    public SafeHandler(HandlerThread thread) {
        super(thread.getLooper());
    }

    @Override
    public void dispatchMessage(Message msg) {
        try {
            super.dispatchMessage(msg);
        } catch (Exception e) {
            Logger.error(LogCategory.CONCURRENCY, "Exception occurred in handler: %s", e);
        }
    }
}
