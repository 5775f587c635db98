package app.ui;

/**
 * Posted when the user logged in to Facebook from the sharing screen.
 */
public class SharingLoginEvent {
}
