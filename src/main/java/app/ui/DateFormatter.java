package app.ui;

import app.ui.ajV;
import app.ui.ajl;

/**
 * Formats dates as year-month-day, for example 2018-01-19.
 */
public class DateFormatter {

    /**
     * @return the passed localDate formatted in iso date format, e.g. 2018-01-19
     */
    public static String formatIsoDate(ajl localDate) {
        // Two-digit MM and dd pad January 19 to 01-19.
        return localDate.ॱ(ajV.ﹶˊ("yyyy-MM-dd"));
    }
}
