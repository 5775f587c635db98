/*
 * Preference that stores a time of day as a string in the English short time format and edits it
 * with a TimePicker in a dialog. dateValue holds that string: getDate parses it, falling back to
 * 18:30, and both the picker and the summary are built from the result. A choice made in the
 * picker waits in pendingTime until the dialog closes positively and the change listener accepts a
 * Calendar. setAndPersistDate and persistAndUpdateSummary keep the stored value, the field and the
 * summary in step, SavedState carries the value across recreation when the preference is not
 * persistent, and static helpers read the same format straight from SharedPreferences.
 */
package com.dradatro.android.common.util.preference;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.DialogPreference;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TimePicker;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class TimePreference extends DialogPreference implements TimePicker.OnTimeChangedListener {

    /**
     * Created in onCreateDialogView; onClick and onDialogClosed read it, so they depend on the
     * dialog view having been built.
     */
    private TimePicker timePicker;

    /**
     * Null until set; getDateOrDefault fills it with the formatted 18:30 default on first read.
     */
    private String dateValue;
    /**
     * Set by onTimeChanged and cleared after a positive close in onDialogClosed.
     */
    private String pendingTime;

    public TimePreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TimePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected View onCreateDialogView() {
        timePicker = new TimePicker(getContext());

        Calendar c = getDate();
        // The picker switches to a 24-hour view only when the device setting asks for it;
        // otherwise it keeps its default.
        if(DateFormat.is24HourFormat(this.getContext()))
            timePicker.setIs24HourView(true);

        timePicker.setCurrentHour(c.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(c.get(Calendar.MINUTE));
        return timePicker;
    }

    public Calendar getDate(){
        try
        {
            // For example, "6:30 PM" parses to 18:30 on 1 January 1970 in the default time zone;
            // any string that fails to parse yields defaultCalendar instead.
            Date date = formatter().parse(this.getDateOrDefault());
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            return c;
        }
        catch (ParseException e) {
            return defaultCalendar();
        }
    }

    public void setDate(String date){
        dateValue = date;
    }

    /**
     * The fixed English locale keeps the stored string in one format whatever the device language;
     * summaryFormatter is used only for display and follows the device locale and 12/24-hour
     * setting.
     */
    public static java.text.DateFormat formatter(){
        return java.text.DateFormat.getTimeInstance(java.text.DateFormat.SHORT, Locale.ENGLISH);
    }
    public static java.text.DateFormat summaryFormatter(Context context){ return android.text.format.DateFormat.getTimeFormat(context); }


    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        // The default value attribute is read as a plain string and is expected in the formatter's
        // format.
        return a.getString(index);
    }


    @Override
    protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {

        // When restoring, the persisted string is used, falling back to the current or default
        // value, and it is persisted again so the summary is refreshed. Otherwise the supplied
        // default replaces dateValue but is persisted only if dateValue was still null.
        if (restoreValue) {
            dateValue = this.getPersistedString(this.getDateOrDefault());
            setAndPersistDate(dateValue);
        } else {
            boolean dateShouldBePersisted = dateValue == null;
            setDate((String) defaultValue);
            if (dateShouldBePersisted) {
                persistAndUpdateSummary(dateValue);
            }
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Persistent preferences already keep the value in SharedPreferences, so only
        // non-persistent ones put dateValue into a SavedState.
        if (isPersistent()) {
            return super.onSaveInstanceState();
        } else {
            SavedState myState = new SavedState(super.onSaveInstanceState());
            myState.savedDate = dateValue;
            return myState;
        }
    }


    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Any other state, including null, goes to the superclass untouched.
        if ((state == null) || !(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
        } else {
            SavedState myState = (SavedState) state;
            super.onRestoreInstanceState(myState.getSuperState());
            setAndPersistDate(myState.savedDate);
        }
    }


    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        // The date is fixed at 1 January 1970 so that only hour and minute matter; for example, 7
        // and 5 format as "7:05 AM".
        Calendar calendar = new GregorianCalendar(1970, 0, 1, hourOfDay, minute);
        pendingTime = formatter().format(calendar.getTime());
    }

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        // Nothing is saved on cancel or when no time has been captured. The listener is given a
        // Calendar, while the stored value is the formatted string.
        if(positiveResult && pendingTime != null){
            Calendar pendingDate = new GregorianCalendar(
                    1970,
                    0,
                    1,
                    timePicker.getCurrentHour(),
                    timePicker.getCurrentMinute());
            if (callChangeListener(pendingDate)) {
                setAndPersistDate(pendingTime);
            }
            // Cleared after any positive close, whether or not the listener accepted the change.
            pendingTime = null;
        }
    }


    private void setAndPersistDate(String date){
        setDate(date);
        persistAndUpdateSummary(date);
    }


    private void persistAndUpdateSummary(String date){
        // The summary is built from getDate, which parses dateValue again, so setDate must run
        // before this; both callers do so.
        persistString(date);
        setSummary(summaryFormatter(getContext()).format(getDate().getTime()));
    }

    public static Calendar defaultCalendar(){
        return new GregorianCalendar(1970, 0, 1, 18, 30);
    }
    public static String defaultCalendarString(){
        return formatter().format(defaultCalendar().getTime());
    }

    private String getDateOrDefault() {
        if (dateValue == null) {
            setDate(defaultCalendarString());
        }
        return dateValue;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        super.onClick(dialog, which);
        timePicker.clearFocus();
        onTimeChanged(timePicker, timePicker.getCurrentHour(), timePicker.getCurrentMinute());
        onDialogClosed(which == DialogInterface.BUTTON_POSITIVE);
    }

    /**
     * Reads the key in the same English short format: a missing key gives the 18:30 default and an
     * unparsable value also falls back to 18:30, and the result always lies on 1 January 1970.
     */
    public static Calendar getDateFor(SharedPreferences prefs, String key) {
        String value = prefs.getString(key, defaultCalendarString());
        Date date = parseDate(value);

        Calendar result = Calendar.getInstance();
        result.setTime(date);
        return result;
    }

    private static Date parseDate(String value) {
        try {
            return formatter().parse(value);
        } catch (ParseException e) {
            return defaultCalendar().getTime();
        }
    }

    /**
     * The parcel holds the superclass state followed by the date string; the Parcel constructor
     * reads them back in that same order, so the two must stay matched.
     */
    static class SavedState extends BaseSavedState {
        public static final Creator<TimePreference.SavedState> CREATOR =
                new Creator<TimePreference.SavedState>() {
                    @Override
                    public TimePreference.SavedState createFromParcel(Parcel in) {
                        return new TimePreference.SavedState(in);
                    }

                    @Override
                    public TimePreference.SavedState[] newArray(int size) {
                        return new TimePreference.SavedState[size];
                    }
                };
        String savedDate;

        public SavedState(Parcel source) {
            super(source);
            savedDate = source.readString();
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(savedDate);
        }
    }
}
