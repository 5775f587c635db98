// Stand-in for the Twitter service (no Twitter SDK or server is reachable here): a login signs in at once
// with the device's Twitter account, and the session's tweets are accepted and kept here.
package com.twitter;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TwitterService {
    private static final String ACCOUNT_TYPE = "com.twitter.android.auth.login";
    /** The signed-in account's screen name, null without a session; kept process-wide like the SDK's session store. */
    private static String screenName;
    private static final List<String> TWEETS = new ArrayList<>();

    public TwitterService(Context context) {
    }

    public boolean hasSession() {
        return screenName != null;
    }

    public String getScreenName() {
        return screenName;
    }

    /** Returns why the login could not start, or null once it started. */
    public String authorize(Activity activity) {
        Account[] accounts = AccountManager.get(activity).getAccountsByType(ACCOUNT_TYPE);
        if (accounts.length == 0) {
            return "no Twitter account on this device";
        }
        screenName = accounts[0].name;
        return null;
    }

    /** Posts a tweet and returns its permalink. */
    public String tweet(String message, String imageUri) throws IOException {
        if (screenName == null) {
            throw new IOException("no Twitter session");
        }
        synchronized (TWEETS) {
            TWEETS.add(message);
            return "https://twitter.com/" + screenName + "/status/" + TWEETS.size();
        }
    }

    /** The tweets posted so far, the newest last. */
    public static List<String> tweets() {
        synchronized (TWEETS) {
            return new ArrayList<>(TWEETS);
        }
    }

    public void close() {
    }
}
