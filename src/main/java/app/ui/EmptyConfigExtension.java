/*
 * A bus event type that adds no fields or behavior.
 */
package app.ui;

public class EmptyConfigExtension extends BusEvent {
}
