/*
 * Runnable queued by SsoUiHelper.showReloginDialogAsync so the relogin dialog is built on the UI
 * thread.
 */
package app.ui;

import android.app.Activity;

class ShowReloginTask implements Runnable {
    private final Activity activity;

    public ShowReloginTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SsoUiHelper.invokeReloginDialog(activity);
    }
}
