package app.ui;

public class SpeedUtils {

    public static float getSpeedKmhCapped(float distanceInMeters, long durationInMillies) {
        // m/s to km/h: 1000 m in 360000 ms is about 2.78 m/s, which is 10 km/h. Results are capped
        // at 999.99.
        return (float) Math.min(3.6f * getSpeed(distanceInMeters, durationInMillies), 999.99);
    }

    /**
     * Computes the speed from the given distance and duration.
     *
     * @param distanceInMeters    the distance in meters
     * @param durationInMillisecs the duration in milliseconds
     * @return speed in meters per second if the given duration is greater than 0, 0 otherwise
     */
    public static float getSpeed(float distanceInMeters, long durationInMillisecs) {
        // Milliseconds become float seconds. A zero or negative duration yields 0 instead of
        // dividing by zero.
        return durationInMillisecs > 0 ? distanceInMeters / (durationInMillisecs / 1000f) : 0;
    }
}
