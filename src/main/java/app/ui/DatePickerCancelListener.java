/*
 * Hands the cancel event of a date dialog to the UserDataFragment given at construction, whose
 * onDatePickerCancelled only records an interaction.
 */
package app.ui;

import android.content.DialogInterface;

class DatePickerCancelListener implements DialogInterface.OnCancelListener {
    private final UserDataFragment userDataFragment;

    public DatePickerCancelListener(final UserDataFragment userDataFragment) {
        this.userDataFragment = userDataFragment;
    }

    @Override
    public void onCancel(final DialogInterface dialog) {
        userDataFragment.onDatePickerCancelled(dialog);
    }
}
