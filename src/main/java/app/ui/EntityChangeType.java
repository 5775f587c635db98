/*
 * Lists the three kinds of change an entity can undergo.
 */
package app.ui;

public enum EntityChangeType {
    CREATED,
    UPDATED,
    DELETED
}
