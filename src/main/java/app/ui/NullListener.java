/*
 * Implements Listener while declaring no members of its own.
 */
package app.ui;

public class NullListener implements Listener {
}
