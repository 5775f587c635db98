/*
 * Declares the four activity types and a fixed table of three float factors.
 */
package app.ui;

public interface CalorieConstants {

    public enum ActivityType {
        Running,
        Biking,
        Nutrition,
        SleepTracker
    }

    public final static float[] metValues = new float[]{1.596f, 2.478f, 3.36f};
}
