/*
 * Positive-button listener for the relogin dialog from SsoUiHelper.showReloginDialog; it forwards
 * to onReloginDialogConfirmed, which restarts through SsoUtil.launchLoginActivity.
 */
package app.ui;

import android.app.Activity;
import android.content.DialogInterface;

class StartLoginClickListener implements DialogInterface.OnClickListener {
    private final Activity activity;

    public StartLoginClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        SsoUiHelper.onReloginDialogConfirmed(activity, dialogInterface, i);
    }
}
