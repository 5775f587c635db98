// Stand-in for the Twitter service (no Twitter SDK or server is reachable here): it keeps no session,
// so the app sees a Twitter account that is not connected.
package com.twitter;

import android.content.Context;

public class TwitterService {

    public TwitterService(Context context) {
    }

    public boolean hasSession() {
        return false;
    }
}
