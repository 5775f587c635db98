package com.dradatro.android.balance.deeplinking;

import android.content.Context;

import app.ui.BaseNavigator;

/**
 * The app's own deep-link routes (DeepLinkPath methods); none is known yet.
 */
public class BalanceDeepLinkHandler extends BaseNavigator {
    public BalanceDeepLinkHandler(Context context) {
        super(context);
    }
}
