/*
 * Formats epoch milliseconds as a minute-precision UTC timestamp using a shared US-locale pattern.
 */
package app.ui;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class DateFormatter2 {
    protected static final SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);

    public static String formatUtc(long startTime) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.setTimeInMillis(startTime);
        // Cloning keeps setTimeZone from changing the shared static formatter; for example,
        // startTime 0 yields "1970-01-01 00:00".
        SimpleDateFormat utcFormatter = (SimpleDateFormat) dateFormatter.clone();
        utcFormatter.setTimeZone(calendar.getTimeZone());
        return utcFormatter.format(calendar.getTime());
    }
}
