package com.dradatro.android.appstart;

import android.content.Context;
import android.content.Intent;

import app.ui.PurchaseUtils;

/**
 * Screens of other modules that the start opens: the upsell is the premium purchase screen.
 */
public final class ExternalModules {

    public static final ExternalModules SharedInstance = new ExternalModules();

    private ExternalModules() {
    }

    public Intent createIntent(Context context) {
        return PurchaseUtils.createGoldIntent(context, "app_start", "upsell", null);
    }
}
