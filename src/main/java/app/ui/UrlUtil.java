package app.ui;

import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

public class UrlUtil {

    /**
     * Opens an URL without restricting the package that handles it.
     *
     * @param context the Android context to work with to obtain the system services
     * @param urlString the string which should be defined as the url
     */
    @SuppressLint("NewApi")
	public static void openUrl(Context context, String urlString) {
	    // A null package lets the system choose any handler.
	    openUrlInPackage(context, urlString, null);
    }

    /**
     * Opens an URL. URLs containing "apps/android" are opened through the redirect activity,
     * all others with a view intent.
     *
     * @param context the Android context to work with to obtain the system services
     * @param url the string which should be defined as the url
     * @param packageName the package name which should be used to open the url
     */
    @SuppressLint("NewApi")
    public static void openUrlInPackage(Context context, String url, String packageName) {
        try {
            // A null url throws NullPointerException here, outside the ActivityNotFoundException
            // catch.
            if (url.contains("apps/android")) {

                Intent intent = new Intent(context, WebViewRedirectActivity.class);
                intent.putExtra("REDIRECT_URL", url);

                if (packageName != null) {
                    intent.setPackage(packageName);
                }

                // ActivityOptions exists only from JELLY_BEAN, so older devices start the activity
                // without the fade animation.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    context.startActivity(intent,
                            ActivityOptions.makeCustomAnimation(context, android.R.anim.fade_in, 0).toBundle());
                } else {
                    context.startActivity(intent);
                }
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                if (packageName != null) {
                    intent.setPackage(packageName);
                }
                context.startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {
            LogFacade.debug("UrlUtil", "Could not open " + url + " : no suitable activity found.");
        }
    }

    public static String buildZendeskLoginUrl(String path) {

        Uri.Builder zendeskUrlBuilder = new Uri.Builder();
        zendeskUrlBuilder.scheme("https");
        zendeskUrlBuilder.authority("fitness-app.example");
        zendeskUrlBuilder.path("zendesk/jwtlogin");
        // The path is added as the "return_to" query parameter, which Uri.Builder encodes.
        zendeskUrlBuilder.appendQueryParameter("return_to", path);
        return zendeskUrlBuilder.build().toString();
    }
}
