/*
 * Routes content-provider reads and writes to a SQLite helper through BaseContentProvider and adds
 * change notifications. Each insert, update and delete calls notify, which runs the base class's
 * notify and then tells the ContentResolver that the URI changed. Query registers the same URI on
 * the cursor it returns, so that cursor's observers hear about those changes. When no helper
 * exists yet, each operation returns a marker value instead of touching the database.
 */
package com.dradatro.android.balance.data.local;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.dradatro.android.common.contentProvider.BaseContentProvider;

import app.ui.BalanceSqliteOpenHelper;

public class BalanceContentProvider extends BaseContentProvider {
    /**
     * Static, so every instance of this provider in the process shares one helper, which the first
     * onCreate creates.
     */
    private static BalanceSqliteOpenHelper dbHelper;

    @Override
    public boolean onCreate() {
        super.onCreate();
        if (dbHelper == null) {
            dbHelper = new BalanceSqliteOpenHelper(getContext());
        }
        return true;
    }

    @Override
    public SQLiteOpenHelper getDbHelper() {
        return dbHelper;
    }

    @Override
    public String getType(Uri uri) {
        return super.getType(uri);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (dbHelper == null) {
            // Without a helper the result is a URI parsed from a message, not null, so a non-null
            // result does not by itself mean a row was written.
            return Uri.parse("Open database first!");
        }
        Uri result;
        // A URI carrying doNotifyType=true writes nothing: observers are notified and the same URI
        // is returned.
        boolean doNotifyType = uri.getBooleanQueryParameter("doNotifyType", false);
        if (doNotifyType) {
            result = uri;
        } else {
            if (values == null) {
                return Uri.parse("no values to insert");
            }

            // Replace is the default, and only doReplace=false routes to a plain insert.
            boolean doReplace = uri.getBooleanQueryParameter("doReplace", true);
            if(doReplace){
                result = super.replace(uri, values);
            } else {
                result = super.insert(uri, values);
            }
        }

        // Observers are notified even when the write produced no result URI.
        notify(uri);

        if (result == null) {
            return Uri.parse("no values to insert");
        }
        return result;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {

        if (dbHelper == null) {
            return null;
        }


        Cursor cursor = super.query(uri, projection, selection, selectionArgs, sortOrder);

        if (cursor != null) {
            // Ties the cursor to this URI so the notifyChange calls in notify reach its observers.
            cursor.setNotificationUri(getContext().getContentResolver(), uri);
        }

        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {

        if (dbHelper == null){
            // -1 marks a missing helper or null values, which a real row count of zero cannot be
            // confused with.
            return -1;
        }
        if (values == null){
            return -1;
        }

        int result = super.update(uri, values, selection, selectionArgs);
        notify(uri);

        return result;
    }

    @Override
    public int delete(Uri uri, String whereClause, String[] whereArgs) {
        if (dbHelper == null){
            return -1;
        }
        int result = super.delete(uri, whereClause, whereArgs);
        notify(uri);

        return result;
    }

    @Override
    protected void notify(Uri uri) {
        super.notify(uri);
        getContext().getContentResolver().notifyChange(uri, null);
    }
}
