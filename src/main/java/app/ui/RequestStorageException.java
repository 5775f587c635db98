/*
 * Empty subclass of Event that adds no fields or methods.
 */
package app.ui;

public class RequestStorageException extends Event {
}
