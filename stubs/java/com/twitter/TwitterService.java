// Stand-in for the Twitter service (no Twitter SDK or server is reachable here): it keeps no session,
// so the app sees a Twitter account that is not connected, a login cannot complete and a tweet fails.
package com.twitter;

import android.app.Activity;
import android.content.Context;

import java.io.IOException;

public class TwitterService {

    public TwitterService(Context context) {
    }

    public boolean hasSession() {
        return false;
    }

    public String getScreenName() {
        return null;
    }

    /** Returns why the login could not start, or null once it started. */
    public String authorize(Activity activity) {
        return "Twitter is not reachable";
    }

    /** Posts a tweet and returns its permalink. */
    public String tweet(String message, String imageUri) throws IOException {
        throw new IOException("no Twitter session");
    }

    public void close() {
    }
}
