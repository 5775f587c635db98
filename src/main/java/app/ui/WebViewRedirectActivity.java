package app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Follows a redirect URL (UrlUtil.openUrlInPackage) in a WebView: a Play Store link is handed to the store (MarketLinkClient),
 * and the screen closes once the page has loaded (ProgressFinishClient).
 */
public class WebViewRedirectActivity extends Activity {

    public static final String EXTRA_URL = "REDIRECT_URL";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.setWebViewClient(new MarketLinkClient(this));
        webView.setWebChromeClient(new ProgressFinishClient(this));
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
