/*
 * Estimates energy for sport types 1, 7, 14 and 19 from CyclingPowerMath values over an interval,
 * optionally split into climbing and descending shares. progress is reset on each call, so it
 * holds only the latest sample's result. Only sport 7 gets a weight correction, and only sport 7
 * gets the averaged 4% and flat estimate when no climb is given.
 */
package app.ui;

public class PowerEnergyCalculator extends BaseCalorieTracker {
    public PowerEnergyCalculator(SportProfile input) {
        super(input);
    }

    private float computeEnergy(float delta, long period, boolean withSplit, float up, float down) {
        progress = 0.0f;
        int sportType = input.getSportType();
        float weightKg = input.getWeight();
        float minutes = period / 60000f;
        boolean fullCalculation = sportType == 7;
        // For 70 kg under sport 7 this is 1.7, making the weight factor 71.7; other sports add 0.
        float weightCorrection = fullCalculation ? 1f + 0.01f * weightKg : 0.0f;
        float kmhRaw = MetabolicFormulas.calculateSpeedKmh(delta, period);


        // Also taken when climb was given but up + down is 0, whereas GradeEnergyCalculator
        // returns 0 in that case.
        if (!withSplit || up + down == 0) {
            if (fullCalculation) {
                float slope = 0.04f;
                float powerUp = CyclingPowerMath.computeCyclingPower(sportType, kmhRaw, slope);
                float powerDown = CyclingPowerMath.computeCyclingPower(sportType, kmhRaw, 0f);
                progress = (powerUp * weightKg / calorieBase * 0.42f * (weightKg + weightCorrection) * minutes * 0.5f) +
                        (powerDown * weightKg / calorieBase * 0.42f * (weightKg + weightCorrection) * minutes * 0.5f);
            } else {
                progress =
                        (CyclingPowerMath.computeCyclingPower(sportType, kmhRaw, 0f) *
                                weightKg / calorieBase * 0.42f *
                                (weightKg + weightCorrection) * minutes * 1.0f);
            }
        } else if (up + down != 0) {
            // Same share buckets as GradeEnergyCalculator, so 75% up maps to 0.75 up and 0.25
            // down.
            float upMetersPercent = up / (up + down) * 100f;
            float upKm = 0f;
            float downKm = 0f;
            if (upMetersPercent >= 95) { // > 95% track up
                upKm = 1f;
                downKm = 0f;
            } else if (upMetersPercent <= 5) {
                upKm = 0f;
                downKm = 1f;
            } else if (upMetersPercent >= 25 && upMetersPercent < 75) {
                upKm = 0.5f;
                downKm = 0.5f;
            } else if (upMetersPercent > 5 && upMetersPercent < 25) {
                upKm = 0.25f;
                downKm = 0.75f;
            } else if (upMetersPercent >= 75 && upMetersPercent < 95) {
                upKm = 0.75f;
                downKm = 0.25f;
            }

            // Here delta is multiplied by 1000 before dividing, and a zero share yields slope 0
            // without dividing by it.
            float slopeUpRaw = upKm == 0f ? 0f : up / (upKm * delta * 1000f); // convert to slope ratio
            float slopeDownRaw = downKm == 0f ? 0f : down / (downKm * delta * 1000f); // convert to slope ratio
            // Negated so that a descent steeper than 1% selects the fixed descent values in
            // CyclingPowerMath.
            float slopeDown = slopeDownRaw * -1f;

            float powerUp = CyclingPowerMath.computeCyclingPower(sportType, kmhRaw, slopeUpRaw);
            float powerDown = CyclingPowerMath.computeCyclingPower(sportType, kmhRaw, slopeDown);
            progress = (powerUp * weightKg / calorieBase * 0.42f * (weightKg + weightCorrection) * minutes * upKm) +
                    (powerDown * weightKg / calorieBase * 0.42f * (weightKg + weightCorrection) * minutes * downKm);
        }
        return progress;
    }

    /**
     * The first argument is used as elapsed milliseconds and the second as distance; any nonzero
     * climb requests the split.
     */
    @Override
    public float addSample(long period, float delta, float up, float down) {
        return computeEnergy(delta, period, up != 0 || down != 0, up, down);
    }
}
