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
        // Only Play Store links are handed off, and the activity then closes. For these, true is
        // returned so the WebView does not load them; every other URL is loaded by the WebView.
        if (!TextUtils.isEmpty(url) && (url.startsWith("market://")
                || url.startsWith("https://play.google.com") || url.startsWith("http://play.google.com"))) {

            if (url.startsWith("https://play.google.com") || url.startsWith("http://play.google.com")) {
                // Explicitly set the target package name to Google Play application.
                UrlUtil.openUrlInPackage(activity, url, "com.android.vending");
            } else {
                UrlUtil.openUrl(activity, url);
            }

            activity.finish();
            return true;
        }
        return false;
    }

}
