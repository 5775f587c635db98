package app.ui;

import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class MarketLinkClient extends WebViewClient {

    final WebViewRedirectActivity activity;

    MarketLinkClient(WebViewRedirectActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Only Play Store links are handed off, and the activity then closes. Because false is
        // returned in every case, the WebView still loads every URL itself, including these.
        if (!TextUtils.isEmpty(url) && (url.startsWith("market://")
                || url.startsWith("https://play.google.com") || url.startsWith("http://play.google.com"))) {

            if (url.startsWith("https://play.google.com") || url.startsWith("http://play.google.com")) {
                // Explicitly set the target package name to Google Play application.
                UrlUtil.openUrlInPackage(activity, url, "com.android.vending");
            } else {
                UrlUtil.openUrl(activity, url);
            }

            activity.finish();
        }
        return false;
    }

}
