/*
 * Helpers that convert between ThreeTen local dates, epoch milliseconds and zoned or offset
 * date-times; the local-date helpers use the system default clock and zone.
 */
package app.ui;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.temporal.ChronoUnit;

import kotlin.jvm.internal.Intrinsics;

public final class DateExtensionsKt
{
    public static final boolean isToday(final LocalDate localDate) {
        return Intrinsics.areEqual(localDate, LocalDate.now());
    }
    
    public static final long toStartOfDayMillis(final LocalDate localDate) {
        // Midnight is resolved in the system default zone, so the same date gives different millis
        // on devices set to other zones.
        return localDate.atStartOfDay().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }
    
    // timezoneOffset is given in milliseconds.
    public static final ZonedDateTime toZonedDateTime(final long time, final int timezoneOffset) {
        // Dividing by 1000 gives whole seconds, so 3600000 becomes a fixed +01:00 zone with a UTC
        // prefix; ZoneOffset throws for offsets beyond eighteen hours.
        final ZonedDateTime zonedDateTime = ZonedDateTime.ofInstant(Instant.ofEpochMilli(time), ZoneId.ofOffset("UTC", ZoneOffset.ofTotalSeconds(timezoneOffset / 1000)));
        return zonedDateTime;
    }
    
    public static final OffsetDateTime withStartOfDay(final OffsetDateTime dateTime) {
        final OffsetDateTime startOfDay = dateTime.truncatedTo(ChronoUnit.DAYS);
        return startOfDay;
    }
    
    public static final OffsetDateTime withEndOfDay(final OffsetDateTime dateTime) {
        // Keeps the date and offset and moves only the time, to the last nanosecond of that day.
        final OffsetDateTime endOfDay = dateTime.withHour(23).withMinute(59).withSecond(59).withNano(999999999);
        return endOfDay;
    }
    
    public static final int minus(final LocalDate localDate, final LocalDate other) {
        // The result is positive when other is later: January 1 to January 3 gives 2.
        return (int)ChronoUnit.DAYS.between(localDate, other);
    }
}
