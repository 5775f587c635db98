package app.ui;

/**
 * A row of the friends lists.
 */
public interface ListItem {
}
