package app.ui;

/**
 * Event signaling that a view should be hidden.
 */
public class HideEvent extends Event {
}
