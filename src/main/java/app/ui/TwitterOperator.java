package app.ui;

import android.app.Activity;

/**
 * The app's side of a Twitter account: the sharing screen and service ask it for the session.
 */
public interface TwitterOperator {

    boolean isLoggedIn();

    /** The account's screen name, null without a session. */
    String getUsername();

    /** Starts a login; the result reaches the callback set with setLoginCallback. */
    void login(Activity activity);

    void setLoginCallback(TwitterLoginDialog.LoginCallback callback);

    /** Posts a tweet and returns its permalink. */
    String shareText(String message) throws Exception;

    /** Posts a tweet with the image at imageUri and returns its permalink. */
    String shareWithImage(String imageUri, String message) throws Exception;

    void release();
}
