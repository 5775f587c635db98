package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the web portal in the browser with the user's access token appended.
 */
public class AccessTokenLinkOpener {

    public static void openAccessTokenUrl(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String accessToken = UserPreferences.getInstance().getAccessToken2(context);
        // Appends "?access_token=", so the portal URL must carry no query string of its own.
        intent.setData(Uri.parse(new StringBuffer().append(EndpointUrls.getWebPortalUrl()).append(String.format("?access_token=%s", accessToken)).toString()));
        context.startActivity(intent);
    }

}
