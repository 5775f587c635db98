/*
 * A single shared click listener that forwards the check-inbox dialog's button press to
 * ProfileDialogs.dismissCheckInbox.
 */
package app.ui;

import android.content.DialogInterface;

class DismissCheckInboxListener implements DialogInterface.OnClickListener {
    
    public static final DismissCheckInboxListener instance = new DismissCheckInboxListener();
    
    @Override
    public void onClick(DialogInterface dialog,int which) {
        ProfileDialogs.dismissCheckInbox(dialog,which);
    }
}
