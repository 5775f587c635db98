/*
 * Accumulates energy in progress from successive cumulative samples. Each interval is charged at a
 * MET value times weight squared over calorieBase, scaled by 0.42 and by minutes. Sport types 9,
 * 10 and 53 take the MET from segment deltas; other types take it from speed bands. Each accepted
 * sample moves startTime, lastValue and the segment baselines forward.
 */
package app.ui;

public class PaceEnergyCalculator extends BaseCalorieTracker {
    /**
     * Baselines for the segment inputs, so calcPaceEnergy sees only the change since the last
     * accepted sample.
     */
    private float lastSegmentValue = 0.00f;
    private float lastSegmentDistance = 0.00f;

    public PaceEnergyCalculator(SportProfile input) {
        super(input);
    }

    @Override
    public float addSample(long now, float value, float segment, float segmentDistance) {
        long period = now - startTime;
        float delta = value - lastValue;
        float newEnergy = 0f;
        // A value below the previous one is ignored entirely: nothing is added and no baseline
        // moves, so the next interval spans from the last accepted sample.
        if (delta >= 0) {
            if (input.getSportType() == 9 || input.getSportType() == 53 || input.getSportType() == 10) {
                newEnergy = calcPaceEnergy(segment - lastSegmentValue, segmentDistance - lastSegmentDistance, period);
            } else {
                newEnergy = calcSpeedEnergy(MetabolicFormulas.calculateSpeedKmh(delta, period), period);
            }
            progress += newEnergy;
            lastValue = value;
            startTime = now;
            lastSegmentValue = segment;
            lastSegmentDistance = segmentDistance;
        }
        return newEnergy;
    }

    public float calcPaceEnergy(float segmentValue, float segmentDistance, long period) {
        float met = 1.0f;
        float metResult;
        switch (input.getSportType()) {
            case 9:
            case 10:
                // Equal segment deltas give 1.5 for types 9 and 10 but 5.3 for type 53, whose test
                // is strict.
                metResult = (segmentValue - segmentDistance) >= 0 ? 1.5f : 5.3f;
                break;
            case 53:
                metResult = (segmentValue - segmentDistance) > 0 ? 10.0f : 5.3f;
                break;
            default:
                metResult = met;
        }
        float power = (float) (metResult * Math.pow(input.getWeight(), 2) / calorieBase * 0.42 * period / 60000.0);
        return power;
    }

    public float calcSpeedEnergy(float kmh, float period) {
        float metMin = 1.0f;
        float metResult = 0f;
        // Bands use inclusive upper bounds. Type 6 at 18 km/h passes 16.09 and stops at 19.31,
        // giving 9.8; unlisted types get 1.0.
        switch (input.getSportType()) {
            case 2:
                metResult = kmh <= 7.24f ? 4.8f : 9.5f;
                break;

            case 6:
                metResult = kmh <= 16.09f ? 7.5f : kmh <= 19.31f ? 9.8f : kmh <= 30.58f ? 12.3f : 15.0f;
                break;

            case 8:
                metResult = kmh <= 4.83f ? 6.8f : kmh <= 8.05f ? 9.0f : kmh <= 12.87f ? 12.5f : 15.0f;
                break;

            case 15:
                metResult = kmh <= 12.07f ? 3.5f
                        : kmh <= 16.09f ? 5.8f
                        : kmh <= 19.3f ? 6.8f
                        : kmh <= 22.53f ? 8.0f
                        : kmh <= 25.75f ? 10.0f
                        : kmh <= 32.19f ? 12.0f
                        : 15.8f;
                break;

            case 17:
                metResult = kmh <= 6.44f ? 2.8f
                        : kmh <= 9.66f ? 5.8f
                        : 12.5f;
                break;

            case 18:
                metResult = kmh <= 2.41f ? 5.3f
                        : kmh <= 3.22f ? 8.3f
                        : 10.0f;
                break;

            case 20:
                metResult = kmh <= 9.66f ? 3.8f
                        : kmh <= 16.09f ? 5.8f
                        : 7.3f;
                break;

            case 54:
                metResult = kmh <= 14.48f ? 5.5f : 9.0f;
                break;

            default:
                metResult = metMin;
                break;
        }

        // Dividing period by 60000 turns milliseconds into minutes, so 30000 ms charges half a
        // minute at the chosen MET.
        float power = (float) (metResult * Math.pow(input.getWeight(), 2) / calorieBase * 0.42 * period / 60000.0);
        return power;
    }
}
