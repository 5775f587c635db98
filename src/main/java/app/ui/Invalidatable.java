package app.ui;

/**
 * The interface that must be implemented and passed when creating the indicator via {@link IndicatorDrawable.Builder}
 */
public interface Invalidatable {

    /**
     * ProgressBarView handles this by posting an invalidate for the next animation frame.
     */
    void invalidateProgress();

}
