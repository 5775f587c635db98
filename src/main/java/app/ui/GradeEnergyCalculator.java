/*
 * Estimates energy for sport types 3, 4 and 22 from distance, elapsed time and climb, using
 * SlopeResistance for the load. addSample routes every call to computeEnergy, which splits the
 * interval into up and down shares when climb is given. progress is reset on each call, so it
 * holds only the latest sample's energy, not a running sum.
 */
package app.ui;

public class GradeEnergyCalculator extends BaseCalorieTracker {
    public GradeEnergyCalculator(SportProfile input) {
        super(input);
    }

    private float computeEnergy(float delta, long period, boolean withSplit, float up, float down) {
        progress = 0.0f;
        float minutes = period / 60000f;
        int sportType = input.getSportType();
        float weightKg = input.getWeight();
        boolean isCrossTrainerForward = sportType == 4;
        float maxMet = isCrossTrainerForward ? 4.5f : 3.5f;
        float walkingUpKmhToMet = isCrossTrainerForward ? 0.285f : 0.286f;
        float elipticalUpMultiplier = isCrossTrainerForward ? 0.3258626f : 0.43857762f;
        float kmhRaw = MetabolicFormulas.calculateSpeedKmh(delta, period);

        // Without climb data, sport 4 averages a 4% climb and flat ground with equal weight; other
        // sports use flat ground only.
        if (!withSplit) {
            if (isCrossTrainerForward) {
                float slope = 0.04f;
                double walkingUpTrainer = SlopeResistance.resistance(sportType, slope, weightKg);
                double walkingUp = walkingUpKmhToMet * kmhRaw
                        * (Math.pow(0.278f * kmhRaw, 2) * elipticalUpMultiplier
                        + walkingUpTrainer
                        + 0.028f * kmhRaw * Math.cos(Math.atan(slope)));
                double flatTrainer = SlopeResistance.resistance(sportType, 0f, weightKg);
                progress = (float) (0.06514649838209152 * walkingUp
                        * minutes
                        * 0.5f
                        + 0.06514649838209152 * (walkingUpKmhToMet
                        * kmhRaw
                        * (Math.pow(0.278f * kmhRaw, 2) * elipticalUpMultiplier + flatTrainer + 0.028f * kmhRaw * Math.cos(Math.atan(0.f))))
                        * minutes
                        * 0.5f);


            } else {
                double flatTrainer = SlopeResistance.resistance(sportType, 0f, weightKg);
                progress = (float) (0.06514649838209152 * (walkingUpKmhToMet * kmhRaw
                        * (Math.pow(0.278f * kmhRaw, 2) * elipticalUpMultiplier
                        + flatTrainer
                        + 0.028f * kmhRaw * Math.cos(Math.atan(0.f))))
                        * minutes);
            }
        } else if (up + down != 0) {
            // This branch runs only when climb was given and up + down is nonzero, so up 5 with
            // down -5 leaves progress at 0. The percentage picks a fixed share: up 30 and down 10
            // give 75%, which maps to 0.75 up and 0.25 down, since 75 is not below 75.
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

            // When a share is 0, its slope is never used, because the matching result below stays
            // 0.
            float slopeUpRaw = delta != 0 ? (up / (upKm * delta)) : 0f; // convert to slope ratio
            float slopeDownRaw = delta != 0 ? (down / (downKm * delta)) : 0f; // convert to slope ratio

            float slopeUp = slopeUpRaw;
            // Negated so that the descent enters the resistance model as a negative gradient.
            float slopeDown = slopeDownRaw * -1f;

            float resultUp = 0f;
            float resultDown = 0f;
            if (upKm != 0) {
                // For a descent steeper than -0.5%, the value comes from maxMet and weight only
                // and does not depend on speed, minutes or share.
                if (slopeUp < -0.005) { // gradient is negative => downhill
                    resultUp = (float) (maxMet * Math.pow(weightKg, 2) / calorieBase * 0.42f);
                } else {
                    double walkingUp = SlopeResistance.resistance(sportType, slopeUp, weightKg);
                    double horizontal = walkingUpKmhToMet * kmhRaw * (elipticalUpMultiplier * Math.pow(0.278f * kmhRaw, 2) + walkingUp + 0.028f * kmhRaw * Math.cos(Math.atan(slopeUp)));
                    // Each part is scaled by its share, so shares of 0.5 and 0.5 together cover
                    // the whole interval.
                    resultUp = (float) (0.06514649838209152 * horizontal * minutes * upKm);
                }
            }

            if (downKm != 0) {
                if (slopeDown < -0.005) {// gradient is negative => downhill
                    resultDown = (float) (maxMet * Math.pow(weightKg, 2) / calorieBase * 0.42f);
                } else {
                    double walkingDown = SlopeResistance.resistance(sportType, slopeDown, weightKg);
                    double horizontal = walkingUpKmhToMet * kmhRaw * (elipticalUpMultiplier * Math.pow(0.278f * kmhRaw, 2) + walkingDown + 0.028f * kmhRaw * Math.cos(Math.atan(slopeDown)));
                    resultDown = (float) (0.06514649838209152 * horizontal * minutes * downKm);
                }
            }
            progress = resultUp + resultDown;
        }
        return progress;
    }

    /**
     * The first argument is taken as elapsed milliseconds and the second as distance, which
     * computeEnergy converts to km/h; any nonzero climb turns on the split.
     */
    @Override
    public float addSample(long period, float delta, float up, float down) {
        return computeEnergy(delta, period, up != 0 || down != 0, up, down);
    }
}
