/*
 * Holds the Unix epoch, in UTC, as a reusable DateTimeValue constant.
 */
package app.ui;

public class DateConstants {
    public static final DateTimeValue EPOCH = DateTimeValue.of(1970, 1, 1, 0, 0, 0, 0, ZoneIdConstants.UTC);
}
