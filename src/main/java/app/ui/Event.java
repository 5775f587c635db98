/*
 * Empty serializable base type; event subscribers receive it and cast it to the concrete event
 * class they handle.
 */
package app.ui;

import java.io.Serializable;

public class Event implements Serializable {
}
