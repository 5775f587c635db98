/*
 * Stores a metric name, a category and a success flag, then sends all three unchanged to
 * NewRelicReporter.recordFlagMetric when reportNow is called.
 */
package app.ui;


public class ApmBooleanMetric extends ApmMetric {
    private final String category;
    private final String name;
    private final boolean success;

    public ApmBooleanMetric(String str, String str2, boolean z) {
        super(null);
        this.name = str;
        this.category = str2;
        this.success = z;
    }

    public void reportNow() {
        NewRelicReporter.recordFlagMetric(this.name, this.category, this.success);
    }
}
