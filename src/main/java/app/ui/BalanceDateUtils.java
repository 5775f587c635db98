package app.ui;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;

/**
 * Date helpers of the diary and the tracking dashboard.
 */
public final class BalanceDateUtils {

    private BalanceDateUtils() {
    }

    /** The days food can be tracked on: from the oldest tracked day (or today, if earlier) up to today. */
    public static TrackingLimits getTrackingLimits(LocalDate today, LocalDate oldestTrackedDay) {
        LocalDate min = oldestTrackedDay.isBefore(today) ? oldestTrackedDay : today;
        return new TrackingLimits(min, today);
    }

    public static TrackingLimits getTrackingLimits(LocalDate today, long oldestTrackedAtMillis) {
        return getTrackingLimits(today, toLocalDate(oldestTrackedAtMillis));
    }

    public static LocalDate toLocalDate(long epochMillis) {
        return Instant.ofEpochMilli(epochMillis).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    public static final class TrackingLimits {
        private final LocalDate min;
        private final LocalDate max;

        public TrackingLimits(LocalDate min, LocalDate max) {
            this.min = min;
            this.max = max;
        }

        public LocalDate getMin() {
            return min;
        }

        public LocalDate getMax() {
            return max;
        }

        /** The date moved into the limits. */
        public LocalDate clamp(LocalDate date) {
            if (date.isBefore(min)) {
                return min;
            }
            return date.isAfter(max) ? max : date;
        }

        @Override
        public String toString() {
            return "TrackingLimits(min=" + min + ", max=" + max + ")";
        }
    }
}
