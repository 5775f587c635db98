// Stand-in for the Adjust SDK's com.adjust.sdk.OnDeeplinkResponseListener (not served).
package com.adjust.sdk;

import android.net.Uri;

public interface OnDeeplinkResponseListener {
    boolean launchReceivedDeeplink(Uri deeplink);
}
