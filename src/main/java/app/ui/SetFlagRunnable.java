/*
 * Wraps a boolean so that running this task on any thread passes that value to
 * UserHelper.notifyCallbacks.
 */
package app.ui;

import com.dradatro.android.user.UserHelper;

public class SetFlagRunnable implements Runnable {
    private final boolean enabled;

    public SetFlagRunnable(boolean flag) {
        this.enabled = flag;
    }

    @Override
    public void run() {
        UserHelper.notifyCallbacks(this.enabled);
    }
}
