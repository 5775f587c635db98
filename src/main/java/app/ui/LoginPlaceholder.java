package app.ui;

/**
 * Sticky event posted by ProjectConfiguration.updateUi: the login state changed and screens that
 * show user data should refresh.
 */
public class LoginPlaceholder {
}
