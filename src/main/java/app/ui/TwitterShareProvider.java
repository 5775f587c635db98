/*
 * Lazily creates one TwitterOperator, caches it in a static field and backs it with a
 * TwitterService built on the application context. The operator forwards session checks, the
 * screen name, authorization and tweets to the service. It keeps the login callback the caller
 * set, and here only an authorization error is passed to that callback. The getter is
 * synchronized, so concurrent first calls build just one instance.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import com.twitter.TwitterService;

/**
 * Gives the app's one TwitterOperator, made on first use over the Twitter service.
 */
public final class TwitterShareProvider {
    private static TwitterOperator twitterOperator;

    private TwitterShareProvider() {
    }

    public static synchronized TwitterOperator getTwitterShare(Context context) {
        if (twitterOperator == null) {
            // The application context is used, so the cached service holds no reference to the
            // first caller's activity.
            final TwitterService service = new TwitterService(context.getApplicationContext());
            twitterOperator = new TwitterOperator() {
                private TwitterLoginDialog.LoginCallback loginCallback;

                @Override
                public boolean isLoggedIn() {
                    return service.hasSession();
                }

                @Override
                public String getUsername() {
                    return service.getScreenName();
                }

                @Override
                public void login(Activity activity) {
                    String error = service.authorize(activity);
                    // A null error means nothing to report; if no callback is set, the error is
                    // dropped.
                    if (error != null && loginCallback != null) {
                        loginCallback.onError(true, error);
                    }
                }

                @Override
                public void setLoginCallback(TwitterLoginDialog.LoginCallback callback) {
                    loginCallback = callback;
                }

                @Override
                public String shareText(String message) throws Exception {
                    // Both share methods call tweet; a null image argument makes it a text-only
                    // post.
                    return service.tweet(message, null);
                }

                @Override
                public String shareWithImage(String imageUri, String message) throws Exception {
                    return service.tweet(message, imageUri);
                }

                @Override
                public void release() {
                    service.close();
                }
            };
        }
        return twitterOperator;
    }
}
