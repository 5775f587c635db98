/*
 * Closes the hosting activity once its WebView reports the page fully loaded.
 */
package app.ui;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgressFinishClient extends WebChromeClient {

    final WebViewRedirectActivity activity;

    ProgressFinishClient(WebViewRedirectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        super.onProgressChanged(view, progress);
        // The isFinishing check stops finish() from being called again if progress reports 100
        // more than once.
        if (progress == 100 && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
