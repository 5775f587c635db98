/*
 * Bus event type that adds no members; all of its behaviour comes from BusEvent.
 */
package app.ui;

public class DefaultOperation extends BusEvent {
}
