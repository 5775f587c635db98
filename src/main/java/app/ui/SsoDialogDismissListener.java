/*
 * Passes each dialog dismissal, with the dismissed dialog, to SsoDialog.onDialogDismissed and
 * holds no other state.
 */
package app.ui;

import android.content.DialogInterface;

class SsoDialogDismissListener implements DialogInterface.OnDismissListener {
    private final SsoDialog callback;

    public SsoDialogDismissListener(SsoDialog callback) {
        this.callback = callback;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        callback.onDialogDismissed(dialogInterface);
    }
}
