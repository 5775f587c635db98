/*
 * Minimal database surface covering raw queries, inserts, deletes and explicit transaction begin,
 * commit-mark and end.
 */
package app.ui;

import android.content.ContentValues;
import android.database.Cursor;

public interface SqlDatabase {
    Cursor rawQuery(String sql, String[] selectionArgs);

    long insert(String table, String nullColumnHack, ContentValues values);

    int delete(String table, String whereClause, String[] whereArgs);

    void beginTransaction();

    void setTransactionSuccessful();

    void endTransaction();
}
