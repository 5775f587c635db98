/*
 * Component type that exposes a start time, an end time and a label.
 */
package app.ui;

public interface ScopedDefinition extends KoinComponentType {
    long getStartTime();

    long getEndTime();

    String getLabel();
}
