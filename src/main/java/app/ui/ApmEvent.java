/*
 * Keeps an APM event's name, attributes and category; each reportNow call passes all three to
 * NewRelicReporter again.
 */
package app.ui;

/**
 * An APM event with its attributes, recorded when reported.
 */
public abstract class ApmEvent {
    private final String name;
    private final KeyValuePair[] attributes;
    private final String category;

    public ApmEvent(String name, KeyValuePair[] attributes, String category) {
        this.name = name;
        this.attributes = attributes;
        this.category = category;
    }

    public void reportNow() {
        NewRelicReporter.recordEvent(name, category, attributes);
    }
}
