package app.ui;

import android.content.Context;

import com.dradatro.android.balance.lite.R;

import java.text.NumberFormat;

/**
 * Weight units: 0 is kilograms, 1 is pounds.
 */
public final class WeightMath {
    private static final float POUNDS_PER_KG = 2.2046f;

    private WeightMath() {
    }

    public static float convert(float weight, int fromUnit, int toUnit) {
        if (fromUnit == toUnit) {
            return weight;
        }
        return toUnit == 1 ? weight * POUNDS_PER_KG : weight / POUNDS_PER_KG;
    }

    /**
     * The weight as given, with one decimal and the unit's short name, e.g. "75.5 kg".
     */
    public static String formatWeight(Context context, float weight, boolean isPound) {
        final NumberFormat format = NumberFormat.getNumberInstance();
        format.setMaximumFractionDigits(1);
        return format.format(weight) + " " + context.getString(isPound ? R.string.lb_short : R.string.kg_short);
    }
}
