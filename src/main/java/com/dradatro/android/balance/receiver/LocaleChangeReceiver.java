/*
 * Handles a broadcast by reading the language and country from the context through LocaleUtils,
 * storing both in LocaleManager, and then calling refresh, so refresh runs only after both values
 * are set.
 */
package com.dradatro.android.balance.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dradatro.android.balance.receiver.LocaleManager;
import com.dradatro.android.balance.receiver.LocaleUtils;

public class LocaleChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        LocaleManager instance = LocaleManager.INSTANCE;
        LocaleManager.setLanguage(LocaleUtils.getLanguage(context));
        LocaleManager instance2 = LocaleManager.INSTANCE;
        LocaleManager.setCountry(LocaleUtils.getCountry(context));
        LocaleManager instance3 = LocaleManager.INSTANCE;
        LocaleManager.refresh();
    }
}
