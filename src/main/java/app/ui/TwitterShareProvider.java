package app.ui;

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
            TwitterService service = new TwitterService(context.getApplicationContext());
            twitterOperator = service::hasSession;
        }
        return twitterOperator;
    }
}
