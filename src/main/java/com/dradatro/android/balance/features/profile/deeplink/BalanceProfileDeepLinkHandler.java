package com.dradatro.android.balance.features.profile.deeplink;

import android.content.Context;

import app.ui.BaseNavigator;

/**
 * The profile's deep-link routes (DeepLinkPath methods); none is known yet.
 */
public class BalanceProfileDeepLinkHandler extends BaseNavigator {
    public BalanceProfileDeepLinkHandler(Context context) {
        super(context);
    }
}
