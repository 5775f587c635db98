package com.dradatro.android.common.contentProvider.versioning;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dradatro.android.common.contentProvider.ContentProviderFacade;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Keeps a schema version per facade in the database itself (table FacadeVersion), so each facade
 * creates its tables once and later upgrades them step by step from the version it last had.
 */
public class VersioningContentProviderManager {

    private static final String TABLE = "FacadeVersion";
    private static final String COLUMN_NAME = "name";
    private static final String COLUMN_VERSION = "version";
    private static final Pattern CREATE_TABLE = Pattern.compile(
            "CREATE\\s+TABLE\\s+(?:IF\\s+NOT\\s+EXISTS\\s+)?([A-Za-z_][A-Za-z0-9_]*)", Pattern.CASE_INSENSITIVE);

    private static VersioningContentProviderManager instance;

    private final Context context;

    private VersioningContentProviderManager(Context context) {
        this.context = context;
    }

    public static synchronized VersioningContentProviderManager getInstance(Context context) {
        if (instance == null) {
            instance = new VersioningContentProviderManager(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Creates the tables, indexes and initial rows of every facade on a new database and records
     * each facade's current version.
     */
    public void onCreate(SQLiteDatabase db, List<ContentProviderFacade> facades) {
        db.beginTransaction();
        try {
            createVersionTable(db);
            for (ContentProviderFacade facade : facades) {
                create(db, facade);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Brings every facade to its current version: a facade with no tables yet is created, one
     * with an older recorded version runs its upgrade from that version. A facade whose tables
     * predate the version record counts as version 1.
     */
    public void onUpgrade(SQLiteDatabase db, List<ContentProviderFacade> facades) {
        db.beginTransaction();
        try {
            createVersionTable(db);
            for (ContentProviderFacade facade : facades) {
                final int currentVersion = facade.getCurrentVersion();
                int storedVersion = getStoredVersion(db, facade);
                if (storedVersion < 0) {
                    if (!hasAnyTable(db, facade)) {
                        create(db, facade);
                        continue;
                    }
                    storedVersion = 1;
                }
                if (storedVersion < currentVersion) {
                    facade.onUpgrade(db, storedVersion, currentVersion);
                }
                storeVersion(db, facade, currentVersion);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private void create(SQLiteDatabase db, ContentProviderFacade facade) {
        for (String statement : facade.getCreateTableStatements()) {
            db.execSQL(statement);
        }
        for (String statement : facade.getCreateIndexStatements()) {
            db.execSQL(statement);
        }
        for (String statement : facade.getCreateInitialDataStatements()) {
            db.execSQL(statement);
        }
        storeVersion(db, facade, facade.getCurrentVersion());
    }

    private void createVersionTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " ( " + COLUMN_NAME + " TEXT PRIMARY KEY, "
                + COLUMN_VERSION + " INTEGER NOT NULL)");
    }

    /**
     * @return the recorded version of the facade, or -1 if none is recorded
     */
    private int getStoredVersion(SQLiteDatabase db, ContentProviderFacade facade) {
        try (Cursor cursor = db.query(TABLE, new String[]{COLUMN_VERSION}, COLUMN_NAME + " = ?",
                new String[]{facade.getName()}, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getInt(0) : -1;
        }
    }

    private void storeVersion(SQLiteDatabase db, ContentProviderFacade facade, int version) {
        final ContentValues values = new ContentValues();
        values.put(COLUMN_NAME, facade.getName());
        values.put(COLUMN_VERSION, version);
        db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    private boolean hasAnyTable(SQLiteDatabase db, ContentProviderFacade facade) {
        for (String statement : facade.getCreateTableStatements()) {
            final Matcher matcher = CREATE_TABLE.matcher(statement);
            if (!matcher.find()) {
                continue;
            }
            try (Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?",
                    new String[]{matcher.group(1)})) {
                if (cursor.moveToFirst()) {
                    return true;
                }
            }
        }
        return false;
    }
}
