/*
 * Returns an intensity value for sport types 1, 7, 19 and 14 from speed and slope.
 */
package app.ui;

class CyclingPowerMath {
    public static float computeCyclingPower(int sport, float kmh, float slope) {
        float paMet = 0.0f;
        // Below a slope of -0.01 a fixed value per sport applies; other sports get 0 here.
        if (slope < -0.01f) {
            switch (sport) {
                case 1:
                    paMet = 5.5f;
                    break;
                case 7:
                case 19:
                    paMet = 3.3f;
                    break;
                case 14:
                    paMet = 1.0f;
                    break;
            }
        } else {
            switch (sport) {
                case 1:
                    // Example: sport 1 at 20 km/h on slope 0 gives (66.66 + 3.5) / 3.5 ≈ 20.05.
                    paMet = (3.333f * kmh + 15.0f * kmh * slope + 3.5f) / (3.5f);
                    break;
                case 7:
                case 19:
                    paMet = (1.667f * kmh + 30.0f * kmh * slope + 3.5f) / (3.5f);
                    break;
                case 14:
                    paMet = (3.333f * kmh + 3.5f) / (3.5f);
                    break;
            }
            // Floor of 1.5, which also lifts unlisted sports from 0.
            if (paMet < 1.5f) paMet = 1.5f;
        }
        return paMet;
    }
}
