/*
 * Callback that decides, given the web view and a URL, whether to override that page load.
 */
package app.ui;

import android.webkit.WebView;

public interface UrlOverrideListener {
    boolean shouldOverrideUrlLoading(WebView webView, String url);
}
