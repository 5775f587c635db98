package com.dradatro.android.balance.features.deeplinks;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import app.ui.DeepLinkConfig;
import app.ui.DeepLinkConfigHelper;
import app.ui.DeepLinkEngine;

/**
 * Receives a deep link: dispatches its uri to the app's deep-link routes, then opens the app's
 * deep-link launch screen.
 */
public class BalanceDeepLinkingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeepLinkConfig config = DeepLinkConfigHelper.getDeepLinkConfig2(this);
        Uri uri = getIntent().getData();
        if (uri != null) {
            DeepLinkEngine.getInstance().dispatch(uri, config.getHosts(), getPackageName(), config.getRoutes(this), config.findHandler(this));
        }
        startActivity(config.getDefaultIntent());
        finish();
    }
}
