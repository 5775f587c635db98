/*
 * Charges each interval at a fixed MET value looked up by sport type, ignoring speed, distance and
 * segment data. The energy for the time since the previous sample is added to progress and
 * returned, and startTime and lastValue advance to the new sample. An earlier timestamp than the
 * last therefore yields negative energy. It is the factory's fallback for sports without a
 * specialised calculator and its only choice when autoSelect is off.
 */
package app.ui;

public class TableEnergyCalculator extends BaseCalorieTracker {

    public TableEnergyCalculator(SportProfile input) {
        super(input);
    }

    /**
     * The two segment parameters are never read, and value is only stored as lastValue.
     */
    @Override
    public float addSample(long ts, float value, float segmentValue, float segmentDistance) {
        float met;
        // Unlisted types, such as 12, 39 to 41, 49, 56, 57, 59 and 62 to 66, fall to the default
        // branch.
        switch (input.getSportType()) {
            case 1:
                met = 7.0f;
                break;
            case 2:
                met = 4.8f;
                break;
            case 3:
                met = 7.5f;
                break;
            case 4:
                met = 8.5f;
                break;
            case 5:
                met = 6.1f;
                break;
            case 6:
                met = 9.8f;
                break;
            case 7:
                met = 5.3f;
                break;
            case 8:
                met = 9.0f;
                break;
            case 9:
                met = 4.3f;
                break;
            case 10:
                met = 4.3f;
                break;
            case 11:
                met = 3.5f;
                break;
            case 13:
                met = 5.3f;
                break;
            case 14:
                met = 7.0f;
                break;
            case 15:
                met = 7.0f;
                break;
            case 16:
                met = 5.0f;
                break;
            case 17:
                met = 3.5f;
                break;
            case 18:
                met = 6.0f;
                break;
            case 19:
                met = 3.5f;
                break;
            case 20:
                met = 5.5f;
                break;
            case 21:
                met = 4.8f;
                break;
            case 22:
                met = 7.5f;
                break;
            case 23:
                met = 7.3f;
                break;
            case 24:
                met = 5.5f;
                break;
            case 25:
                met = 12.0f;
                break;
            case 26:
                met = 3.0f;
                break;
            case 27:
                met = 7.3f;
                break;
            case 28:
                met = 5.3f;
                break;
            case 29:
                met = 3.0f;
                break;
            case 30:
                met = 5.0f;
                break;
            case 31:
                met = 3.0f;
                break;
            case 32:
                met = 8.0f;
                break;
            case 33:
                met = 3.0f;
                break;
            case 34:
                met = 5.5f;
                break;
            case 35:
                met = 4.0f;
                break;
            case 36:
                met = 2.8f;
                break;
            case 37:
                met = 13.3f;
                break;
            case 38:
                met = 7.0f;
                break;
            case 42:
                met = 3.0f;
                break;
            case 43:
                met = 11.0f;
                break;
            case 44:
                met = 5.0f;
                break;
            case 45:
                met = 6.5f;
                break;
            case 46:
                met = 7.5f;
                break;
            case 47:
                met = 3.5f;
                break;
            case 48:
                met = 6.0f;
                break;
            case 50:
                met = 7.0f;
                break;
            case 51:
                met = 4.0f;
                break;
            case 52:
                met = 12.0f;
                break;
            case 53:
                met = 7.5f;
                break;
            case 54:
                met = 7.0f;
                break;
            case 55:
                met = 7.0f;
                break;
            case 58:
                met = 4.0f;
                break;
            case 60:
                met = 13.5f;
                break;
            case 61:
                met = 7.0f;
                break;
            case 67:
                met = 8.0f;
                break;
            case 68:
                met = 5.0f;
                break;
            case 69:
                met = 5.5f;
                break;
            case 70:
                met = 5.0f;
                break;
            case 71:
                met = 8.0f;
                break;
            case 72:
                met = 5.0f;
                break;
            case 73:
                met = 6.5f;
                break;
            case 74:
                met = 3.8f;
                break;
            case 75:
                met = 6.3f;
                break;
            case 76:
                met = 6.0f;
                break;
            // A MET of 0 makes the interval contribute nothing, yet the timestamps still advance,
            // so that time is never charged later.
            default:
                met = 0;
        }
        // Example: with ts - startTime = 90000, the last factor is 1.5 minutes, so type 25 charges
        // 12 × 1.5 = 18 times weight squared over calorieBase times 0.42.
        float newEnergy = (float) (met * Math.pow(input.getWeight(), 2.0) / calorieBase
                * 0.42f * (ts - startTime) / 60000.0);
        // progress keeps the running total, while the return value is only this interval's share.
        this.progress += newEnergy;
        // Moving startTime here makes the next call measure from this sample; without it the same
        // time would be charged again.
        this.startTime = ts;
        this.lastValue = value;
        return newEnergy;
    }
}
