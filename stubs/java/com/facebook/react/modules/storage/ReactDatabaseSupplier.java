// Stand-in for React Native (com.facebook.react.modules.storage.ReactDatabaseSupplier): the SQLite database behind JS's
// AsyncStorage (one key/value table).
package com.facebook.react.modules.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ReactDatabaseSupplier extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "RKStorage";
    static final String TABLE_CATALYST = "catalystLocalStorage";

    private ReactDatabaseSupplier(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    /** Each helper opens the same database file of the application. */
    public static ReactDatabaseSupplier getInstance(Context context) {
        return new ReactDatabaseSupplier(context.getApplicationContext());
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_CATALYST + " (key TEXT PRIMARY KEY, value TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CATALYST);
        onCreate(db);
    }

    public synchronized SQLiteDatabase get() {
        return getWritableDatabase();
    }

    /** Removes every stored entry, then closes the database. */
    public synchronized void clearAndCloseDatabase() {
        get().delete(TABLE_CATALYST, null, null);
        close();
    }
}
