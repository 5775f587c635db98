/*
 * Returns the force against rolling and gravity on a slope for the given weight plus a per-sport
 * added mass.
 */
package app.ui;

class SlopeResistance {
    public static float resistance(int sportType, float slope, float weight) {
        float rollCoefficient = 0.005f;
        float cargoWeight = 0f;

        switch (sportType) {
            case 3:
                cargoWeight = 18f;
                break;
            case 4:
                cargoWeight = 14f;
                rollCoefficient = 0.0046f;
                break;
            case 22:
                cargoWeight = 8f;
                break;
        }

        weight += cargoWeight;

        // Example: 70 kg, sport 3, flat ground gives 88 × 9.81 × 0.005 ≈ 4.32.
        float d = (float) (weight * 9.81f * (rollCoefficient * Math.cos(Math.atan(slope)) + Math.sin(Math.atan(slope))));
        return d;
    }
}
