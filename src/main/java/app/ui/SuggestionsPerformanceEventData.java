package app.ui;

/**
 * Dashboard suggestion events; subclasses give the name and parameters.
 */
public abstract class SuggestionsPerformanceEventData extends PerformanceEvent {
    @Override
    public String getUsageInteractionType() {
        return "balance.dashboard";
    }
}
