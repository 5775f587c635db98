/*
 * Stateless formulas for basal metabolic rate and average speed, both converting their inputs'
 * units internally.
 */
package app.ui;

public class MetabolicFormulas
{
    public static float calculateBasalMetabolicRate(final float weightKg, final float heightMeters, final int age, final boolean isMale) {
        if (isMale) {
            // Height is converted to centimetres; a 30-year-old man of 70 kg and 1.75 m gives
            // about 1702.
            return 13.751f * weightKg + 66.473f + 5.0033f * heightMeters * 100.0f - age * 6.755f;
        }
        return 9.463f * weightKg + 655.0955f + 1.8496f * heightMeters * 100.0f - age * 4.6756f;
    }
    
    public static float calculateSpeedKmh(float distanceMeters, float durationMillis) {
        distanceMeters /= 1000.0f;
        // Converts to km and hours, so 5000 m in 1800000 ms gives 10 km/h; a zero duration yields
        // Infinity or NaN.
        durationMillis = durationMillis / 1000.0f / 60.0f / 60.0f;
        return distanceMeters / durationMillis;
    }
}
