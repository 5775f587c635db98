/*
 * Creates and versions the local SQLite database and records, in the default shared preferences,
 * the schema version the database was built at. onCreate runs the table, index and initial-insert
 * statements in one transaction, in that order. It then stores DB_VERSION as the from-version and
 * passes the database and the facades from FacadeUtils to VersioningContentProviderManager.
 * isUpdateRequired compares the stored version with DB_VERSION without opening the database.
 * onUpgrade passes older schemas to DeleteCreateStrategy, and onOpen turns on foreign-key
 * enforcement for writable connections.
 */
package com.dradatro.android.balance.data.local;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.preference.PreferenceManager;

import com.dradatro.android.balance.data.local.upgradestrategy.DeleteCreateStrategy;
import com.dradatro.android.common.contentProvider.FacadeUtils;
import com.dradatro.android.common.contentProvider.versioning.VersioningContentProviderManager;

import java.util.LinkedList;
import java.util.List;

public class BalanceSQLiteOpenHelper extends SQLiteOpenHelper {
    public static final int DB_VERSION = 8;          // modify database version while upgrading/downgrading the db
    public static final String DB_NAME = "balance_db"; // provide a name for database
    /**
     * Preference key under which setFromVersion stores the schema version and getFromVersion reads
     * it back.
     */
    private static final String FROM_VERSION = "SqliteOpenHelperFromVersion";
    private final static String TAG = "BalanceSQLiteOpenHelper";

    /**
     * Static lists that onCreate fills from the three statement builders below, each of which
     * returns an empty list.
     */
    private static final List<String> createTables = new LinkedList<String>();
    private static final List<String> createIndexes = new LinkedList<String>();
    private static final List<String> createInitialInserts = new LinkedList<String>();

    private final Context context;

    /**
     * Constructor
     *
     * @param context the current context.
     */
    public BalanceSQLiteOpenHelper(final Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        // Keeps the application context so the helper does not hold on to an activity.
        this.context = context.getApplicationContext();
    }

    public static boolean isUpdateRequired(Context context){
        // With no database file, onCreate will build the schema from scratch, so no update is
        // reported.
        if (!context.getDatabasePath(DB_NAME).exists()) {
            return false;
        }

        // Example: a database that exists but has no stored version reads the default 7, and since
        // 7 < 8 an update is reported as required.
        int fromVersion = getFromVersion(context);

        return fromVersion < DB_VERSION;
    }

    private static int getFromVersion(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).getInt(FROM_VERSION, 7);
    }

    @Override
    public void onCreate(final SQLiteDatabase db) {

        createTables.addAll(getCreateStatements());
        createIndexes.addAll(getCreateIndexStatements());
        createInitialInserts.addAll(getInitialInsertStatements());

        // Tables are created first so that indexes and initial inserts have something to act on.
        db.beginTransaction();

        for (String table : createTables) {
            db.execSQL(table);
        }
        for (String index : createIndexes) {
            db.execSQL(index);
        }
        for (String insert : createInitialInserts) {
            db.execSQL(insert);
        }
        db.execSQL("PRAGMA foreign_keys = ON;");

        db.setTransactionSuccessful();
        db.endTransaction();

        // Written once the transaction has ended, so isUpdateRequired returns false from then on.
        setFromVersion(context);

        VersioningContentProviderManager.getInstance(context)
                .onCreate(db, FacadeUtils.getFacades(context));
    }

    @Override
    public void onUpgrade(final SQLiteDatabase db, int oldVersion, int newVersion) {

        // Any schema below version 8 goes to DeleteCreateStrategy with both version numbers; newer
        // ones are left as they are.
        if (oldVersion < 8) {
            DeleteCreateStrategy deleteCreate = new DeleteCreateStrategy(this);
            deleteCreate.upgradeDataBase(db, oldVersion, newVersion);
        }

    }

    @Override
    public void onOpen(final SQLiteDatabase db) {
        super.onOpen(db);
        if (!db.isReadOnly()) {
            db.execSQL("PRAGMA foreign_keys = ON;");
        }
    }

    private List<String> getInitialInsertStatements() {
        // Initial inserts

        List<String> toCreate = new LinkedList<String>();
        // Do not put call anything here
        return toCreate;
    }


    private List<String> getCreateStatements() {
        List<String> toCreate = new LinkedList<String>();
        // Do not put call anything here
        return toCreate;
    }

    private List<String> getCreateIndexStatements() {
        List<String> toCreate = new LinkedList<String>();
        // Do not put call anything here
        return toCreate;
    }

    @SuppressLint("CommitPrefEdits")
    private void setFromVersion(Context context) {
        // commit() writes synchronously, which is what the CommitPrefEdits suppression allows.
        PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).edit().putInt(FROM_VERSION, DB_VERSION).commit();
    }

}
