package app.ui;

/**
 * Posted when the drawer's items changed; MaterialDrawerActivity reloads them and reselects the
 * current one.
 */
public class DrawerRefreshEvent {
}
