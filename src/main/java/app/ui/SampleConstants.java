package app.ui;

/**
 * Limits of the samples the sync accepts.
 */
public final class SampleConstants {

    /** Samples received with an earlier start time (epoch milliseconds) are not stored. */
    public static final long MIN_SAMPLE_START_TIME = 0L;

    private SampleConstants() {
    }
}
