/*
 * Wipes the database by dropping every table listed in sqlite_master except the two internal ones,
 * then rebuilds the schema through the open helper's onCreate.
 */
package app.ui;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class DatabaseResetter {

    private final BalanceSqliteOpenHelper schemaCallback;

    public DatabaseResetter(final BalanceSqliteOpenHelper schemaCallback) {
        this.schemaCallback = schemaCallback;
    }

    public void dropAllTablesAndRecreate(final SQLiteDatabase database, int oldVersion, int newVersion) {
        final List<String> tables = new ArrayList<>();

        final Cursor cursor = database.rawQuery("SELECT * FROM sqlite_master WHERE type='table';", null);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            // Column 1 of sqlite_master is the object's name.
            final String tableName = cursor.getString(1);

            // internal SQLite / Android tables must not be dropped
            if (!tableName.equals("android_metadata") && !tableName.equals("sqlite_sequence"))
                tables.add(tableName);

            cursor.moveToNext();
        }

        cursor.close();

        // Names are collected first and dropped only after the cursor is closed, so sqlite_master
        // is never read while it is changing.
        for (String tableName : tables) {
            final String dropQuery = "DROP TABLE IF EXISTS " + tableName;
            database.execSQL(dropQuery);
        }

        // onCreate must recreate every dropped table, or later queries will fail.
        schemaCallback.onCreate(database);
    }
}
