/*
 * Passes each dialog button click, with the dialog and button index as received, to
 * SsoDialog.onDialogButtonClicked.
 */
package app.ui;

import android.content.DialogInterface;

class SsoDialogClickListener implements DialogInterface.OnClickListener {
    private final SsoDialog callback;

    public SsoDialogClickListener(SsoDialog callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        callback.onDialogButtonClicked(dialogInterface, i);
    }
}
