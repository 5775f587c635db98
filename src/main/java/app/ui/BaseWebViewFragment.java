package app.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dradatro.android.balance.lite.R;

import java.util.Map;

/**
 * Shows one web page. Subclasses set url (and optionally the loading text and animation) in
 * onCreate; getHeaders supplies the request headers sent with the page.
 */
public class BaseWebViewFragment extends Fragment {

    protected String url;
    protected String loadingDescription;
    protected boolean showLoadingAnimation;

    protected WebView webView;
    private View progressContainer;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_web_view, container, false);
        webView = (WebView) root.findViewById(R.id.fragment_web_view_web_view);
        progressContainer = root.findViewById(R.id.fragment_web_view_progress_container);
        ((TextView) root.findViewById(R.id.fragment_web_view_loading_description)).setText(loadingDescription);
        root.findViewById(R.id.fragment_web_view_progress_no_value)
                .setVisibility(showLoadingAnimation ? View.VISIBLE : View.GONE);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String loadedUrl) {
                progressContainer.setVisibility(View.GONE);
            }
        });
        if (url != null) {
            webView.loadUrl(url, getHeaders());
        }
        return root;
    }

    /**
     * The headers sent with the page; the base sends the app's headers without an access token.
     */
    protected Map<String, String> getHeaders() {
        return WebViewHeaders.getHeaders(null);
    }
}
