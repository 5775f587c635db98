/*
 * A single shared click listener that forwards the resend-error dialog's button press to
 * ProfileDialogs.dismissResendError.
 */
package app.ui;

import android.content.DialogInterface;

class DismissResendErrorListener implements DialogInterface.OnClickListener {
    
    public static final DismissResendErrorListener instance = new DismissResendErrorListener();
    
    
    @Override
    public void onClick(DialogInterface dialog,int which) {
        ProfileDialogs.dismissResendError(dialog,which);
    }
}
