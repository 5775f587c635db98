/*
 * A boolean metric named "unavailability_rate" in category "Search".
 */
package app.ui;


public final class ApmSearchUnavailabilityMetric extends ApmBooleanMetric {
    public ApmSearchUnavailabilityMetric(boolean z) {
        super("unavailability_rate", "Search", z);
    }
}
