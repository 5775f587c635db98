package app.ui;

/**
 * The action button of a dashboard food card: none, the mark of a search result already added, or
 * the remove button of an added row.
 */
public enum ActionButtonType {
    NONE,
    ADDED,
    REMOVE
}
