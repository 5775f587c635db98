/*
 * Upgrades the database by handing it, together with the facades returned by FacadeUtils for the
 * stored context, to the shared VersioningContentProviderManager instance.
 */
package com.dradatro.android.balance.data.local.upgradestrategy;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dradatro.android.common.contentProvider.FacadeUtils;
import com.dradatro.android.common.contentProvider.versioning.VersioningContentProviderManager;

public class UpgradeStrategy implements BalanceDbUpgradeStrategy {

    private final Context context;

    public UpgradeStrategy(final Context context) {
        this.context = context;
    }

    @Override
    public void upgradeDataBase(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        final VersioningContentProviderManager versioningContentProviderManager = VersioningContentProviderManager.getInstance(context);
        versioningContentProviderManager.onUpgrade(db, FacadeUtils.getFacades(context));
    }
}
