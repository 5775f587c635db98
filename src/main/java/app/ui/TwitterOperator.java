package app.ui;

/**
 * The app's side of a Twitter account: the sharing screen and service ask it for the session.
 */
public interface TwitterOperator {

    boolean isLoggedIn();
}
