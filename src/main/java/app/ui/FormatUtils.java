package app.ui;

import android.content.Context;
import android.text.format.DateFormat;

import java.text.NumberFormat;
import java.util.Date;
import java.util.Locale;

import com.dradatro.android.balance.lite.R;

/**
 * Formats are kept per thread because NumberFormat is not thread-safe. Each thread builds its own
 * from the default locale on first use and keeps it.
 */
public abstract class FormatUtils {

    /**
     * Arguments are maximum, then minimum fraction digits: (2, 0) prints 1.5 as "1.5", and (2, 2)
     * prints it as "1.50".
     */
    private static final FractionDigitsFormat upToTwoDecimalFormat = new FractionDigitsFormat(2, 0);
    private static final FractionDigitsFormat oneDecimalFormat = new FractionDigitsFormat(1, 1);
    private static final FractionDigitsFormat noDecimalFormat = new FractionDigitsFormat(0, 0);
    private static final FractionDigitsFormat oneDecimalFormatAlt = new FractionDigitsFormat(1, 1);
    private static final FractionDigitsFormat oneDecimalFormatAlt2 = new FractionDigitsFormat(1, 1);
    private static final FractionDigitsFormat noDecimalFormatAlt = new FractionDigitsFormat(0, 0);
    private static final FractionDigitsFormat noDecimalFormatAlt2 = new FractionDigitsFormat(0, 0);
    private static final FractionDigitsFormat upToOneDecimalFormat = new FractionDigitsFormat(1, 0);
    private static final FractionDigitsFormat twoDecimalFormat = new FractionDigitsFormat(2, 2);

    /**
     * Formats a time duration as {@code hh:mm:ss}.
     *
     * @param duration duration in milliseconds
     * @return time duration string formatted for display
     */
    public static String formatDuration(final long duration) {
        return formatDurationWithHours(duration, false);
    }

	public static String formatDurationWithHours(final long duration,
			final boolean includeHours) {
		return formatDurationPattern(duration, includeHours, false);
	}

	public static String formatDurationPattern(final long duration,
			final boolean includeHours, final boolean alwaysIncludeHours) {
		// Example: 3,725,000 ms gives 1 h, 2 min and 5 s. Partial seconds are truncated, and hours
		// never wrap at 24.
		final long hours = duration / 1000 / 3600;
		final long minutes = duration / 1000 / 60 % 60;
		final long seconds = duration / 1000 % 60;

		// With includeHours, zero hours prints "02:05". Non-zero hours print "01:02" (seconds
		// dropped) unless alwaysIncludeHours, which prints "01:02:05". Without includeHours the
		// result is always hh:mm:ss.
		if (includeHours) {
			if (hours == 0) {
				return String.format("%1$02d:%2$02d", minutes, seconds);
			} else {
				if (alwaysIncludeHours) {
					return String.format("%1$02d:%2$02d:%3$02d", hours,
							minutes, seconds);
				} else {
					return String.format("%1$02d:%2$02d", hours, minutes);
				}
			}
		} else {
			return String.format("%1$02d:%2$02d:%3$02d", hours, minutes,
                    seconds);
        }
    }

    /**
     * Formats a distance in kilometers, or in miles if the user does not use
     * the metric system, with two decimals.
     *
     * @param distance Distance in meters
     * @return Distance as string, e.g. {@code 42.10}
     */
    public static String formatDistance(final long distance) {
        UserPreferences up = UserPreferences.getInstance();
        // Meters become kilometers, then miles when non-metric. Example: 1609 m is 1.609 km, which
        // is about 0.9998 mi, printed as "1.00". Separators follow the thread's locale.
        float dist = distance / 1000f;
        if (!up.isMetric()) {
            dist = dist / 1.609344f;
        }
        return twoDecimalFormat.get().format(dist);
    }

    /**
     * Formats a distance, truncated to whole meters, like {@link #formatDistance(long)}.
     *
     * @param distance Distance in meters
     * @return Distance as string, e.g. {@code 42.10}
     */
    public static String formatDistanceTruncated(final float distance) {
        // The cast drops the fraction toward zero: 999.9 m becomes 999 m.
        return formatDistance(((long) distance));
    }

    /**
     * Returns the short distance unit for the user's unit system.
     *
     * @param ctx a context
     * @return the distance unit, either kilometers or miles
     */
    public static String getDistanceUnit(final Context ctx) {
        if (UserPreferences.getInstance().isUnitSystemMetric()) {
            return ctx.getString(R.string.km_short);
        } else {
            return ctx.getString(R.string.miles_short);
        }
    }

    /**
     * Formats the distance with the default 2 decimal and appends the appropriate unit.
     *
     * @param distInMeter the distance in meters.
     * @param ctx         a context.
     * @return the formatted distance.
     */
    public static String formatDistanceWithUnit(final float distInMeter, final Context ctx) {
        // Gives the two-decimal number, a space, then the unit string from getDistanceUnit.
        return formatDistanceTruncated(distInMeter) + " " + getDistanceUnit(ctx);
    }

    /**
     * Formats the clock time as string according to the system-wide 12/24
     * format setup.
     *
     * @param timestamp Milliseconds since 1970 (java.util.Date standard)
     * @return Time of day string, e.g. {@code 6:15} or {@code 14:12}
     */
    public static String formatClockTimeDefault(final Context ctx, final long timestamp) {
        return FormatUtils.formatClockTime(ctx, timestamp,
                1).toString();
    }

    public static String formatClockTime(final Context context, final long timestamp, final int flags) {
        // Follows the system 12/24-hour setting through DateFormat.getTimeFormat.
        return DateFormat.getTimeFormat(context).format(new Date(timestamp));
    }

    static class FractionDigitsFormat extends ThreadLocal<NumberFormat> {

        private int maxFractionDigits;
        private int minFractionDigits;

        public FractionDigitsFormat(int maxFractionDigits, int minFractionDigits) {
            this.maxFractionDigits = maxFractionDigits;
            this.minFractionDigits = minFractionDigits;
        }

        @Override
        protected NumberFormat initialValue() {
            return createNumberFormat();
        }

        protected NumberFormat createNumberFormat() {
            // Uses the default locale at the moment this thread first calls get().
            NumberFormat numberFormat = NumberFormat.getInstance(Locale.getDefault());
            numberFormat.setMaximumFractionDigits(maxFractionDigits);
            numberFormat.setMinimumFractionDigits(minFractionDigits);
            return numberFormat;
        }
    }
}
