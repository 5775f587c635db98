/*
 * Formats height and weight as locale-formatted text with a unit: centimetres or feet and inches
 * for height, kilograms or pounds for weight. formatWeight goes through the $default bridge, which
 * fills in the rounding, fraction-digit and sign options. formatWeightWithOptions then configures
 * a NumberFormat and appends the unit string from AppResources4.
 */
package app.ui;

import android.content.Context;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import kotlin.jvm.internal.Intrinsics;

public final class HeightWeightFormatter {
    public static final HeightWeightFormatter INSTANCE = new HeightWeightFormatter();

    private HeightWeightFormatter() {
    }

    public static final String formatHeight(Context context, float height, boolean isMetric) {
        String str;
        Intrinsics.checkNotNullParameter(context, "context");
        NumberFormat format = NumberFormat.getInstance();
        Intrinsics.checkNotNullExpressionValue(format, "format");
        format.setMaximumFractionDigits(0);
        if (isMetric) {
            // The input is in metres: 1.8 becomes 180, and with zero fraction digits it prints as
            // "180".
            float f = height * 100.0f;
            StringBuilder sb = new StringBuilder();
            sb.append(format.format((double) f));
            sb.append(" ");
            sb.append(context.getString(AppResources4.Strings.cm_short));
            str = sb.toString();
        } else {
            // Converts metres to inches. 1.8 gives about 70.87 inches, so feet is 5 and the
            // remainder is 10.87, which prints as 5' 10''.
            float f2 = height * 39.37008f;
            int i = (int) (f2 / 12.0f);
            StringBuilder sb2 = new StringBuilder();
            sb2.append(i);
            sb2.append("' ");
            // The inch remainder is cast to int before formatting, so it is truncated toward zero
            // rather than rounded.
            sb2.append(format.format((long) ((int) (f2 % 12.0f))));
            sb2.append("''");
            str = sb2.toString();
        }
        return str;
    }

    // Fills in the default option for every bit set in the mask.
    public static String formatWeightWithOptions$default(Context context, float f, boolean z, int i, int i2, boolean z2, boolean z3, int i3, Object obj) {
        // Mask bits 8, 16, 32 and 64 select these defaults: at most 1 fraction digit, minimum
        // digits -1 (left unset), no sign prefix, and rounding up. Lower bits are ignored, so
        // context, value and the unit flag always pass through unchanged.
        return formatWeightWithOptions(context, f, z, (i3 & 8) != 0 ? 1 : i, (i3 & 16) != 0 ? -1 : i2, (i3 & 32) != 0 ? false : z2, (i3 & 64) != 0 ? true : z3);
    }

    public static final String formatWeight(Context context, float weight, boolean isKilogram) {
        // 120 is 8+16+32+64, so all four options take their defaults.
        return formatWeightWithOptions$default(context, weight, isKilogram, 0, 0, false, false, 120, (Object) null);
    }

    public static final String formatWeightWithOptions(Context context, float f, boolean z, int i, int i2, boolean z2, boolean z3) {
        int i3 = i;
        int i4 = i2;
        Intrinsics.checkNotNullParameter(context, "context");
        // The pattern "+#;-#" prefixes positive numbers with + and shows no fraction digits until
        // the maximum is raised below. With one maximum digit, 1.5 prints as +1.5.
        NumberFormat numberFormat = z2 ? (NumberFormat) new DecimalFormat("+#;-#") : NumberFormat.getInstance();
        Intrinsics.checkNotNullExpressionValue(numberFormat, "NumberFormat.getInstance()");
        if (z3) {
            // RoundingMode.UP rounds away from zero, so with one fraction digit 70.04 becomes 70.1
            // and -0.04 becomes -0.1.
            numberFormat.setRoundingMode(RoundingMode.UP);
        }
        // -1 or any negative count leaves the formatter's own limit as it is.
        if (i3 > -1) {
            numberFormat.setMaximumFractionDigits(i3);
        }
        if (i4 > -1) {
            numberFormat.setMinimumFractionDigits(i4);
        }
        if (z) {
            StringBuilder sb = new StringBuilder();
            sb.append(numberFormat.format((double) f));
            sb.append(" ");
            sb.append(context.getString(AppResources4.Strings.kg_short));
            return sb.toString();
        }
        StringBuilder sb2 = new StringBuilder();
        // 70 becomes 154.322, which prints as 154.4 with the defaults of one digit rounded up.
        sb2.append(numberFormat.format((double) (f * 2.2046f)));
        sb2.append(" ");
        sb2.append(context.getString(AppResources4.Strings.lb_short));
        return sb2.toString();
    }
}
