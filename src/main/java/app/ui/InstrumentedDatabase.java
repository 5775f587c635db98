/*
 * Adapts an Android SQLiteDatabase to the SqlDatabase interface, so callers can run queries,
 * inserts, deletes and transactions through one type. Raw queries, inserts and deletes are routed
 * through New Relic's SQLiteInstrumentation helpers. Transaction control goes straight to the
 * wrapped database.
 */
package app.ui;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

@Instrumented
public class InstrumentedDatabase implements SqlDatabase {
    /**
     * Wrapped database that every method delegates to; it is fixed at construction.
     */
    private final SQLiteDatabase database;

    public InstrumentedDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    // Queries and writes go through New Relic's SQLite instrumentation.
    @Override
    public Cursor rawQuery(String sel, String[] selectionArgs) {
        SQLiteDatabase database = this.database;
        return !(database instanceof SQLiteDatabase) ? database.rawQuery(sel, selectionArgs)
                : SQLiteInstrumentation.rawQuery((SQLiteDatabase) database, sel, selectionArgs);
    }

    @Override
    public long insert(String table, String nullColumnHack, ContentValues contentValues) {
        SQLiteDatabase database = this.database;
        return !(database instanceof SQLiteDatabase) ? database.insert(table, nullColumnHack, contentValues)
                : SQLiteInstrumentation.insert((SQLiteDatabase) database, table, nullColumnHack, contentValues);
    }

    /**
     * Returns whatever row count the handling path reports for the delete.
     */
    @Override
    public int delete(String table, String where, String[] whereArgs) {
        SQLiteDatabase database = this.database;
        return !(database instanceof SQLiteDatabase) ? database.delete(table, where, whereArgs)
                : SQLiteInstrumentation.delete((SQLiteDatabase) database, table, where, whereArgs);
    }

    /**
     * Transactions bypass the instrumentation; callers pair begin with end and call
     * setTransactionSuccessful in between, or the Android database rolls the work back at
     * endTransaction.
     */
    @Override
    public void beginTransaction() {
        database.beginTransaction();
    }

    @Override
    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    @Override
    public void endTransaction() {
        database.endTransaction();
    }
}
