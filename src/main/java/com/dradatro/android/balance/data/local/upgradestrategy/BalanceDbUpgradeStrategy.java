/*
 * Contract for a single call that upgrades the SQLite database between two versions.
 */
package com.dradatro.android.balance.data.local.upgradestrategy;

import android.database.sqlite.SQLiteDatabase;

public interface BalanceDbUpgradeStrategy {
    void upgradeDataBase(SQLiteDatabase db, int oldVersion, int newVersion);
}
