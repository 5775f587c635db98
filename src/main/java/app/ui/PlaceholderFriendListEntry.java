package app.ui;

/**
 * The suggestions' first row while Facebook is not connected: tapping it connects Facebook.
 */
public final class PlaceholderFriendListEntry implements ListItem {
}
