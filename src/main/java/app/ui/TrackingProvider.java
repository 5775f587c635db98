package app.ui;

/**
 * Holds the app's tracking reporter, which the app start sets from the project configuration
 * (AppStartHandler.initTrackingReporter).
 */
public class TrackingProvider {
    private static final TrackingProvider INSTANCE = new TrackingProvider();

    private EventTracker trackingReporter;

    public static TrackingProvider getInstance() {
        return INSTANCE;
    }

    public static EventTracker getTrackingReporter() {
        return INSTANCE.trackingReporter;
    }

    public void setTrackingReporter(EventTracker trackingReporter) {
        this.trackingReporter = trackingReporter;
    }

    public EventTracker getTracker() {
        return trackingReporter;
    }
}
