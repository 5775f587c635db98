/*
 * Formats epoch milliseconds as ISO 8601 text in UTC, to the second, with a Z suffix; for example,
 * 0 becomes 1970-01-01T00:00:00Z.
 */
package app.ui;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Dates of CRM attributes: ISO 8601 in UTC.
 */
public final class CrmDateUtil {
    private CrmDateUtil() {
    }

    public static String toUtcDateString(long timeInMillis) {
        // SimpleDateFormat holds mutable state, so each call builds its own; Locale.US keeps the
        // digits ASCII.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(timeInMillis));
    }
}
