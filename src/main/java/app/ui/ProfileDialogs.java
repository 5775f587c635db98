/*
 * Static helpers for the profile screens: one opens ProfileEditActivity, and two show alerts. Each
 * alert has a single button that dismisses it through a shared listener instance calling back into
 * dismissCheckInbox or dismissResendError.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

public class ProfileDialogs {

    public static void openProfileActivity(Context context) {
        context.startActivity(new Intent(context, ProfileEditActivity.class));
    }

    public static void showCheckInboxDialog(Context context) {
        // The email is read at the moment the dialog is shown and inserted into the description
        // text.
        String userEmail = UserPreferences.getInstance().email.get();

        String confirmMessage = context.getString(AppResources2.StringIds.profile_check_your_inbox_description,
                userEmail);

        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setMessage(confirmMessage)
                .setPositiveButton(AppResources2.StringIds.profile_check_your_inbox_closebutton,
                        DismissCheckInboxListener.instance)
                .show();
    }

    static void dismissCheckInbox(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void showResendErrorDialog(Context context) {
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setMessage(AppResources2.StringIds.profile_error_resending_confirmation)
                .setPositiveButton(AppResources2.StringIds.profile_check_your_inbox_closebutton,
                        DismissResendErrorListener.instance)
                .show();
    }

    static void dismissResendError(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
