/*
 * Converts weights among unit codes 0, 1 and 2 using three fixed factors, and formats a weight
 * with one decimal and a short unit label from resources. convert multiplies by each factor in one
 * direction and divides by it in the other, covering all nine pairs of codes.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.content.Context;

public class UnitConverter {
    private static final double KG_TO_POUND = 2.2046000957489014;
    private static final double LB_TO_STONE = 0.07142859697341919;
    private static final double kg_to_stone = 0.15747299790382385;

    /**
     * Example: convert(10, 0, 1) multiplies by KG_TO_POUND and returns about 22.046f, and
     * convert(22.046, 1, 0) divides back to about 10; the result is narrowed to float. Any code
     * outside 0 to 2, on either side, ends at the IllegalArgumentException.
     */
    public static float convert(double sourceValue, int sourceUnit, int targetUnit) {
        switch (sourceUnit) {
            case 0:
                switch (targetUnit) {
                    case 0:
                        return (float) sourceValue;
                    case 1:
                        return (float) (KG_TO_POUND * sourceValue);
                    case 2:
                        return (float) (kg_to_stone * sourceValue);
                    default:
                        break;
                }
                break;
            case 1:
                switch (targetUnit) {
                    case 0:
                        return (float) (sourceValue / KG_TO_POUND);
                    case 1:
                        return (float) sourceValue;
                    case 2:
                        return (float) (LB_TO_STONE * sourceValue);
                    default:
                        break;
                }
                break;
            case 2:
                switch (targetUnit) {
                    case 0:
                        return (float) (sourceValue / kg_to_stone);
                    case 1:
                        return (float) (sourceValue / LB_TO_STONE);
                    case 2:
                        return (float) sourceValue;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
        throw new IllegalArgumentException("Cannot convert unsupported unit combination!");
    }

    /**
     * Formats without converting. The flag only picks the kg or lb label, so the value must
     * already be in that unit. String.format uses the default locale, so 81.66f may appear as 81.7
     * or 81,7.
     */
    public static String formatWeight(Context context, float value, boolean metric) {
        if (metric) {
            return String.format("%.1f %s", new Object[]{Float.valueOf(value), context.getString(R.string.kg_short)});
        }
        return String.format("%.1f %s", new Object[]{Float.valueOf(value), context.getString(R.string.lb_short)});
    }
}
