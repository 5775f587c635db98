package app.ui;

import android.app.DatePickerDialog;
import android.content.Context;
import android.support.annotation.StringRes;

import java.util.Calendar;

/**
 * A date picker dialog opened at the given date, with a title.
 */
public class DatePickerAlertDialog extends DatePickerDialog {
    public DatePickerAlertDialog(Context context, OnDateSetListener listener, Calendar date, @StringRes int title) {
        super(context, listener, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        setTitle(title);
    }
}
