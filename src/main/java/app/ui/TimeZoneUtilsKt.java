/*
 * Reports the default time zone's current offset from UTC in whole minutes, including any
 * daylight-saving shift in effect now.
 */
package app.ui;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

public final class TimeZoneUtilsKt {
    public static final int getTimezoneOffsetInMinutes() {
        return calculateOffsetInMinutes();
    }

    private static final int calculateOffsetInMinutes() {
        TimeZone timeZone = TimeZone.getDefault();
        Calendar cal = GregorianCalendar.getInstance(timeZone);
        Intrinsics.checkExpressionValueIsNotNull(cal, "cal");
        // Milliseconds divided by 60000 truncates toward zero, so 19800000 ms gives 330.
        return timeZone.getOffset(cal.getTimeInMillis()) / 60000;
    }
}
