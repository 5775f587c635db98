/*
 * A fixed starting instant at midnight UTC, kept both as a zoned date-time and as epoch
 * milliseconds.
 */
package app.ui;

import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;

public final class BalanceConstants {

    public static final ZonedDateTime startDate = ZonedDateTime.of(2017, 9, 13, 0, 0, 0, 0, ZoneOffset.UTC);
    public static final long startDateMillis = BalanceConstants.startDate.toInstant().toEpochMilli();
}
