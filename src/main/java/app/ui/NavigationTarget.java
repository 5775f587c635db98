package app.ui;

/**
 * A screen the start may show as a user addition; AppStartConfig.getUserAdditions lists them (none
 * by default).
 */
public interface NavigationTarget {
}
