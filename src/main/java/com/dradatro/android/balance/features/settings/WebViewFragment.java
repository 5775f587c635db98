package com.dradatro.android.balance.features.settings;

import android.os.Bundle;

import java.util.Map;

import app.ui.BaseWebViewFragment;
import app.ui.WebViewHeaders;

/**
 * The page WebViewActivity opens: url from the arguments, and the access token, when the
 * arguments carry one, sent as the Authorization header.
 */
public class WebViewFragment extends BaseWebViewFragment {

    private String accessToken;

    public static WebViewFragment newInstance(Bundle args) {
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        this.url = args.getString("url");
        this.accessToken = args.getString("accessToken");
        this.loadingDescription = "";
        this.showLoadingAnimation = true;
    }

    @Override
    protected Map<String, String> getHeaders() {
        return WebViewHeaders.getHeaders(accessToken);
    }
}
