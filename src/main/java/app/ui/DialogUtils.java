package app.ui;

import com.dradatro.android.balance.lite.R;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import com.dradatro.android.interfaces.FacebookLoginListener;

public class DialogUtils {

    /**
     * Creates an {@link AlertPopup} dialog. Returns null if the activity is null.
     *
     */
    public static final Dialog createDialog(Activity activity, String title, String message, String button, final AlertPopup.PositiveCallback callback) {
        // Only a null activity yields null. Callers that pass one on without checking must not
        // pass null.
        if (activity != null) {
            AlertPopup alertPopup = new AlertPopup(activity);
            alertPopup.show(title, message, button, null, 0, callback, null);
            return alertPopup.getDialog();
        }
        return null;
    }

    /**
     * Shows a dialog unless it is null or the Activity is finishing.
     *
     */
    public static void showDialog(Activity activity, Dialog dialog) {
        // A dialog shown on a finishing activity may have no window left to attach to.
        if (dialog != null && !activity.isFinishing()) {
            dialog.show();
        }
    }

    public static Dialog createFacebookLoginDialog(final Activity activity, String exception, final int loginDialogMessage, final FacebookLoginListener listener, boolean cancelable) {

        final String title = activity.getString(loginDialogMessage);
        AlertPopup.PositiveCallback callback = new AlertPopup.PositiveCallback() {

            @Override
            public void onPressed(AlertPopup alertPopup) {
                alertPopup.dismiss();
                // The popup is dismissed before authorization starts, so it is not left over the
                // login screen.
                FacebookAppProvider.getFacebookApp(activity).authorize(activity, listener);
            }
        };
        final Dialog dialog = DialogUtils.createDialog(activity, title, exception, activity.getString(R.string.ok), callback);
        // This needs a non-null activity, because a null one would make createDialog return null
        // here.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                // A cancel counts as a failed login, with true as the first argument and no
                // further detail.
                listener.onLoginFailed(true, null);
            }
        });
        showDialog(activity, dialog);
        return dialog;
    }

    /**
     * Dismisses the dialog if the Activity is set and not finishing and the dialog is set and showing.
     * @param dialog the {@link Dialog} to dismiss
     */
    public static void dismissDialog(Activity context, Dialog dialog) {
        if (context != null && !context.isFinishing() && dialog != null && dialog.isShowing()) {
            try {
                // dismiss can throw this when the dialog's window is no longer attached.
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // ignored
            }
        }
    }
}
