package app.ui;

import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.LocalDate;

/**
 * Formats dates as year-month-day, for example 2018-01-19.
 */
public class DateFormatter {

    /**
     * @return the passed localDate formatted in iso date format, e.g. 2018-01-19
     */
    public static String formatIsoDate(LocalDate localDate) {
        // Two-digit MM and dd pad January 19 to 01-19.
        return localDate.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
    }
}
