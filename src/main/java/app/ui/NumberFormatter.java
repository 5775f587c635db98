/*
 * Turns numbers and dates into display strings, using the context's string resources for units and
 * templates. Three NumberFormat instances are static and shared by every instance. A static
 * initializer builds them through initFormats, and calling that method again rebuilds them with
 * the current default locale. formatGramsWithDigits changes gramsFormat's maximum fraction digits
 * on every call, so that setting is shared mutable state across instances. NumberFormat is not
 * synchronized, so shared use assumes one thread. The weight and amount helpers pick units from
 * the magnitude of the value or from an int code.
 */
package app.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.format.DateUtils;

import com.dradatro.android.balance.lite.R;

import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;
import org.threeten.bp.temporal.ChronoUnit;

import java.math.RoundingMode;
import java.text.NumberFormat;

public class NumberFormatter {

    /**
     * Whole numbers rounded half up with no grouping, so 2.5 gives "3" and 1234.4 gives "1234".
     */
    private static NumberFormat wholeNumberFormat;

    /**
     * Only its minimum fraction digits are fixed here; each formatGramsWithDigits call sets its
     * maximum.
     */
    private static NumberFormat gramsFormat;

    /**
     * Configured like wholeNumberFormat, but kept as a separate instance for calorie values.
     */
    private static NumberFormat caloriesFormat;

    private final Context context;

    static {
        initFormats();
    }

    public static void initFormats() {
        wholeNumberFormat = NumberFormat.getNumberInstance();
        wholeNumberFormat.setMaximumFractionDigits(0);
        wholeNumberFormat.setRoundingMode(RoundingMode.HALF_UP);
        wholeNumberFormat.setGroupingUsed(false);

        gramsFormat = NumberFormat.getNumberInstance();
        gramsFormat.setMinimumFractionDigits(0);
        gramsFormat.setRoundingMode(RoundingMode.HALF_UP);
        gramsFormat.setGroupingUsed(false);

        caloriesFormat = NumberFormat.getNumberInstance();
        caloriesFormat.setMaximumFractionDigits(0);
        caloriesFormat.setRoundingMode(RoundingMode.HALF_UP);
        caloriesFormat.setGroupingUsed(false);
    }

    public String formatAmount(Number value) {
        return formatAmountOrPercent(value, false);
    }

    public NumberFormatter(Context context) {
        this.context = context;
    }

    /**
     * Shows one fraction digit: 1250 becomes 1.25, which rounds half up to "1.3".
     */
    public String formatGrams(Number nanos) {
        return formatGramsWithDigits(nanos, 1);
    }

    /**
     * A null value gives "-". Otherwise the value is divided by 1000 as a float, so 12345 with 0
     * digits gives "12".
     */
    public String formatGramsWithDigits(Number milliGrams, int maxFractionDigits) {
        if (milliGrams == null) {
            return "-";
        }
        // This changes the shared static instance, so it must come before the format call below in
        // the same call.
        gramsFormat.setMaximumFractionDigits(maxFractionDigits);
        final String grams = context.getString(R.string.grams_short);
        return context.getString(R.string.formatted_value_weight_unit_no_space,
                gramsFormat.format(milliGrams.floatValue() / 1000.0f), grams);
    }

    public String formatPercent(Number number) {
        if (number == null) {
            return "-";
        }
        // The fraction is scaled to a percent and rounded: 0.256 becomes 25.6, which gives "26".
        long percentage = Math.round(number.floatValue() * 100.0f);
        return context.getString(R.string.formatted_percent, String.valueOf(percentage));
    }

    public String formatAmountOrPercent(Number value, boolean isPercentage) {
        String formattedValue;

        if (value != null) {
            // The absolute value is used only to choose the unit, so -1500 and 1500 both go to the
            // grams branch.
            double valueAbs = Math.abs(value.floatValue());

            // Unlike formatPercent, this branch does not multiply by 100; 42.6 is shown as 43.
            if (isPercentage) {
                formattedValue = context.getString(R.string.formatted_percent, wholeNumberFormat.format(value));
            } else if (Math.round(valueAbs) < 1000) {
                String unit = context.getString(R.string.milligrams_short);
                formattedValue = context.getString(R.string.formatted_value_weight_unit_no_space,
                        wholeNumberFormat.format(value), unit);
            } else {
                String unit = context.getString(R.string.grams_short);
                formattedValue = context.getString(R.string.formatted_value_weight_unit_no_space,
                        wholeNumberFormat.format(value.floatValue() / 1000.0f), unit);
            }
        } else {
            formattedValue = "-";
        }

        return formattedValue;
    }


    /**
     * A new formatter is built on each call, with grouping on and up to two fraction digits, so
     * 1234.567 in an English locale gives "1,234.57" plus a space and the unit.
     */
    public String formatDecimalWithUnit(double value, String unit) {
        NumberFormat formatter = NumberFormat.getNumberInstance();
        formatter.setMaximumFractionDigits(2);
        formatter.setMinimumFractionDigits(0);
        formatter.setRoundingMode(RoundingMode.HALF_UP);
        formatter.setGroupingUsed(true); // 0,000.00 accordingly to the current device setting.
        return formatter.format(value) + " " + unit;
    }

    public String formatCalorieNumber(Number unit) {
        // A null value gives an empty string here, not the "-" that the other methods return.
        return unit == null ? "" : caloriesFormat.format(unit);
    }

    public String formatCalories(Number value) {
        // String.format fills the resource template using the default locale.
        return String.format(context.getString(R.string.formatted_calories), formatCalorieNumber(value));
    }

    public String formatMealDate(@NonNull LocalDate date) {
        String dateFormatted;

        // The count is positive for past dates and is measured against today in the system default
        // zone.
        long days = ChronoUnit.DAYS.between(date, LocalDate.now());

        if (days == 0) {
            dateFormatted = context.getString(R.string.meal_date_today);
        } else if (days == 1) {
            dateFormatted = context.getString(R.string.meal_date_yesterday);
        } else if (days == -1) {
            dateFormatted = context.getString(R.string.meal_date_tomorrow);
        } else {
            // Dates outside yesterday, today and tomorrow are formatted from local midnight in the
            // system zone, with the weekday and month abbreviated and no year.
            dateFormatted = DateUtils.formatDateTime(context,
                    date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(),
                    DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR |
                            DateUtils.FORMAT_ABBREV_MONTH | DateUtils.FORMAT_SHOW_WEEKDAY |
                            DateUtils.FORMAT_ABBREV_WEEKDAY
            );
        }

        return dateFormatted;
    }

    public String formatDateTime(long timeMillis) {
        return DateUtils.formatDateTime(context, timeMillis,
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR);
    }

    /**
     * A new formatter is built on each call, with at most one fraction digit rounded half up and
     * the locale's default grouping.
     */
    public String formatOneDecimal(float value) {
        NumberFormat formatter = NumberFormat.getNumberInstance();
        formatter.setMaximumFractionDigits(1);
        formatter.setRoundingMode(RoundingMode.HALF_UP);

        return formatter.format(value);
    }

    public String formatWithUnit(float value, int weightUnit) {
        return formatOneDecimal(value) + " " + getWeightUnit(weightUnit);
    }

    public String getWeightUnit(int weightUnit) {
        String unit;
        // 0 means kilograms and 1 means pounds; any other code also falls back to kilograms.
        if (weightUnit == 0) {
            unit = context.getString(R.string.kg_short);
        } else if (weightUnit == 1) {
            unit = context.getString(R.string.lb_short);
        } else {
            unit = context.getString(R.string.kg_short);
        }
        return unit;
    }

}
