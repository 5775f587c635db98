/*
 * Routes each provider call to the first ContentProviderFacade whose matchesUri result is
 * non-negative. That facade builds a statement object (Insert, Query, Update or Delete) or answers
 * directly, and the table comes from getTable with the match index. The statement is then run on
 * the database from the subclass's getDbHelper. Two fixed paths under the authority, transaction
 * and closeDb, are registered in onCreate and handled by query through a static UriMatcher. query
 * also runs raw SQL when the first selection argument is the rawQuery or rawExec marker. The
 * facade list is cached in a static field shared by every instance.
 */
package com.dradatro.android.common.contentProvider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.dradatro.android.common.contentProvider.statements.Delete;
import com.dradatro.android.common.contentProvider.statements.Insert;
import com.dradatro.android.common.contentProvider.statements.Query;
import com.dradatro.android.common.contentProvider.statements.Update;

import java.util.Arrays;
import java.util.List;

import app.ui.LogFacade;

/**
 * Base ContentProvider that implements the basic needs of an android.content.ContentProvider.
 */
@Instrumented
public abstract class BaseContentProvider extends ContentProvider {
	protected static final String CONTENT = "content://";
	public static final String QUERY_PARAMETER_DO_REPLACE = "doReplace";
	public static final String QUERY_PARAMETER_DO_NOTIFY = "doNotify";
	public static final String QUERY_PARAMETER_DO_NOTIFY_TYPE = "doNotifyType";
	public static final String QUERY_PARAMETER_JUST_NOTIFY = "doNotifyType";
	public static final String QUERY_PARAMETER_DO_NOTIFY_ID = "doNotifyId";

	private static final int CODE_TRANSACTION = 0;
	private static final int CODE_CLOSE_DB = 1;

	private static final String PATH_TRANSACTION = "transaction";
	private static final String PATH_CLOSE_DB = "closeDb";

	/**
	 * Values for selectionArgs[0] in query. The first three select a transaction action on
	 * CONTENT_URI_TRANSACTION and are compared ignoring case; the last two switch query into raw
	 * SQL mode and are compared exactly.
	 */
	public static final String BEGIN = "beginTransaction";
	public static final String COMMIT = "commitTransaction";
	public static final String ROLLBACK = "rollbackTransaction";
	public static final String RAW_QUERY = "rawQuery";
	public static final String RAW_EXEC = "rawExec";

	/**
	 * Built in onCreate from the authority, so both stay null until a provider has been created.
	 */
	public static Uri CONTENT_URI_TRANSACTION;
	public static Uri CONTENT_URI_CLOSE_DB;

	private static final UriMatcher uriMatcher;
	/**
	 * Shared by all instances. It is assigned in onCreate and refilled lazily by getFacades.
	 */
	private static List<ContentProviderFacade> facades = null;

	protected final String TAG = getClass().getSimpleName();

	static {
		uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
	}

	@Override
	public boolean onCreate() {
		final String authority = getAuthority();
		facades = getFacades();
		CONTENT_URI_TRANSACTION = Uri.parse(BaseContentProvider.CONTENT + authority + "/" + PATH_TRANSACTION);
		CONTENT_URI_CLOSE_DB = Uri.parse(BaseContentProvider.CONTENT + authority + "/" + PATH_CLOSE_DB);
		uriMatcher.addURI(authority, BaseContentProvider.PATH_TRANSACTION, CODE_TRANSACTION);
		uriMatcher.addURI(authority, BaseContentProvider.PATH_CLOSE_DB, CODE_CLOSE_DB);
		return true;
	}

	/**
	 * The authority of the content provider.
	 *
	 * @return The authority string
	 */
	protected String getAuthority() {
		return getContext().getPackageName() + ".contentProvider.SQLite";
	}

	/** {@inheritDoc} */
	@Override
	public int bulkInsert(Uri uri, ContentValues[] values) {
		// Counts calls to insert, not row ids.
		int numInserted = 0;
		final SQLiteDatabase db = getDbHelper().getWritableDatabase();
		// Each insert below opens the helper's writable database itself, so all rows share this
		// one transaction.
		db.beginTransaction();
		try {
			for (ContentValues cv : values) {
				insert(uri, cv);
				numInserted++;
			}
			db.setTransactionSuccessful();
		} catch (Exception exp) {
			// Any exception, including insert's uri-does-not-match IllegalArgumentException,
			// leaves the transaction unmarked, so endTransaction rolls back every row and 0 is
			// returned.
			LogFacade.e(TAG, "bulkInsert", exp);
			numInserted = 0;
		} finally {
			db.endTransaction();
		}
		return numInserted;
	}

	@Override
	public Bundle call(String method, String arg, Bundle extras) {
		Bundle bundle = null;
		Uri uri = extras.getParcelable("uri");
		final SQLiteDatabase db = getDbHelper().getWritableDatabase();

		// Returns null when the extras carry no uri or no facade matches; otherwise the first
		// matching facade answers, with the writable database.
		if (uri == null) {
			return null;
		}

		List<ContentProviderFacade> facades = getFacades();

		for (ContentProviderFacade facade : facades) {
			if (facade.matchesUri(uri) > -1) {
				bundle = facade.call(db, uri, method, arg, extras);
				break;
			}
		}

		return bundle;
	}

	/** {@inheritDoc} */
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		final SQLiteOpenHelper sqHelper = getDbHelper();

		if ( sqHelper == null ){
			// Returns -1 when there is no helper; with a helper but no matching facade it throws
			// instead.
			return -1;
		}

		final SQLiteDatabase db = sqHelper.getWritableDatabase();
		final List<ContentProviderFacade> facades = getFacades();
		int rows = -1;
		boolean matched = false;

		for (ContentProviderFacade facade : facades) {
			int match = facade.matchesUri(uri);

			if (match > -1) {
				matched = true;
				// The facade may rewrite selection and arguments, but the table is then forced to
				// the one mapped to this match index.
				Delete delete = facade.delete(uri, selection, selectionArgs);
				String table = facade.getTable(match);
				delete.setTableName(table);
				String t = delete.getTableName();
				String whereClause = delete.getWhereClause();
				String[] whereArgs = delete.getWhereArgs();
				// Goes through SQLiteInstrumentation whenever db is non-null and yields the
				// affected row count.
				rows = db instanceof SQLiteDatabase ? SQLiteInstrumentation.delete((SQLiteDatabase)db,t,whereClause,whereArgs) : db.delete(t, whereClause, whereArgs);

				break;
			}
		}

		if (!matched) {
			throw new IllegalArgumentException("uri does not match");
		}

		return rows;
	}

	/** {@inheritDoc} */
	@Override
	public Uri insert(Uri uri, ContentValues values) {
		final SQLiteOpenHelper sqLiteOpenHelper = getDbHelper();
		if ( sqLiteOpenHelper == null ){
			// In these two cases the caller gets a Uri holding a message text instead of a row id.
			return Uri.parse("Open database first!");
		}

		if ( values == null ){
			return Uri.parse("no values to insert");
		}

		final SQLiteDatabase db = sqLiteOpenHelper.getWritableDatabase();
		final List<ContentProviderFacade> facades = getFacades();
		boolean matched = false;
		long rowID = -1;
		for (ContentProviderFacade facade : facades) {
			int match = facade.matchesUri(uri);

			if (match > -1) {
				Insert insert = facade.insert(uri, values);
				String table = facade.getTable(match);
				insert.setTableName(table);
				String tableName = insert.getTableName();
				String nullColumn = insert.getNullColumnHack();
				ContentValues cv = insert.getValues();
				rowID = db instanceof SQLiteDatabase ? SQLiteInstrumentation.insert((SQLiteDatabase)db,tableName,nullColumn,cv) : db.insert(tableName, nullColumn, cv);
				matched = true;
				break;
			}
		}

		if (!matched) {
			throw new IllegalArgumentException("uri does not match");
		}
		// The row id travels as the Uri's text, so row 42 yields a Uri whose toString is "42", and
		// a failed SQLite insert gives "-1". BaseContentProviderManager.insert parses this back
		// with Integer.parseInt.
		return Uri.parse(String.valueOf(rowID));
	}

	/**
	 * Like insert but uses SQLite REPLACE. The values go to the table directly, with no facade
	 * Insert object, so facade rewriting does not apply here.
	 */
	public Uri replace(Uri uri, ContentValues values) {
		final SQLiteOpenHelper sqLiteOpenHelper = getDbHelper();
		if ( sqLiteOpenHelper == null ){
			return Uri.parse("Open database first!");
		}

		if ( values == null ){
			return Uri.parse("no values to insert");
		}

		final SQLiteDatabase db = sqLiteOpenHelper.getWritableDatabase();
		final List<ContentProviderFacade> facades = getFacades();
		boolean matched = false;
		long rowID = -1;
		for (ContentProviderFacade facade : facades) {
			int match = facade.matchesUri(uri);

			if (match > -1) {
				String table = facade.getTable(match);
				rowID = db instanceof SQLiteDatabase ? SQLiteInstrumentation.replace((SQLiteDatabase)db,table,null,values) : db.replace(table, null, values);
				matched = true;
				break;
			}
		}

		if (!matched) {
			throw new IllegalArgumentException("uri does not match");
		}
		return Uri.parse(String.valueOf(rowID));
	}

	/**
	 * Lets the first matching facade notify the dependencies for its match index; an unmatched uri
	 * does nothing.
	 */
	protected void notify(Uri uri) {
		List<ContentProviderFacade> facades = getFacades();
		for (ContentProviderFacade facade : facades) {
			int match = facade.matchesUri(uri);
			if (match > -1) {
				facade.notifyDependencies(match);
				break;
			}
		}
	}

	/** {@inheritDoc} */
	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		final SQLiteOpenHelper sqLiteOpenHelper = getDbHelper();

		if (sqLiteOpenHelper == null) {
			return null;
		}

		final SQLiteDatabase db = sqLiteOpenHelper.getReadableDatabase();
		boolean matched = false;
		Cursor c = null;

		final boolean hasSelectionArgs = selectionArgs != null && selectionArgs.length > 0;
		// Example: selectionArgs {"rawQuery", "5"} runs selection as SQL with bind args {"5"};
		// {"rawExec"} executes selection and returns no cursor.
		final boolean isRawQuery = hasSelectionArgs ? RAW_QUERY.equals(selectionArgs[0]) : false;
		final boolean isRawExec = hasSelectionArgs ? RAW_EXEC.equals(selectionArgs[0]) : false;

		if (hasSelectionArgs && (isRawExec || isRawQuery)) {

			if (doLog()) {
				Log.d(TAG, "raw: " + selection);
			}

			if (isRawQuery) {
				String[] newSelectionArgs = null;
				if (selectionArgs.length > 1) {
					// Strips the marker, so only the remaining entries become bind arguments; a
					// lone marker leaves null.
					newSelectionArgs = Arrays.copyOfRange(selectionArgs, 1, selectionArgs.length);
				}
				c = db instanceof SQLiteDatabase ? SQLiteInstrumentation.rawQuery((SQLiteDatabase)db,selection, newSelectionArgs) : db.rawQuery(selection, newSelectionArgs);
			} else if (isRawExec) {
				if ( db instanceof SQLiteDatabase ){
					SQLiteInstrumentation.execSQL((SQLiteDatabase)db,selection);
				} else {
					db.execSQL(selection);
				}
			}
		} else {
			// Requests that are not raw SQL first try the two fixed paths registered in onCreate.
			int match = uriMatcher.match(uri);

			switch (match) {
				case CODE_TRANSACTION:
					// The action comes from selectionArgs[0]. COMMIT and ROLLBACK do nothing
					// unless a transaction is open on this database.
					if (BaseContentProvider.BEGIN.equalsIgnoreCase(selectionArgs[0])) {
						db.beginTransaction();
					} else if (BaseContentProvider.COMMIT.equalsIgnoreCase(selectionArgs[0])) {
						if (db.inTransaction()) {
							db.setTransactionSuccessful();
							db.endTransaction();
						}
					} else if (BaseContentProvider.ROLLBACK.equalsIgnoreCase(selectionArgs[0])) {
						if (db.inTransaction()) {
							db.endTransaction();
						}
					}
					break;
				case CODE_CLOSE_DB:
					closeDb();
					break;

				default:
					// Any other uri goes to the first facade whose match index is non-negative.
					for (ContentProviderFacade facade : getFacades()) {
						match = facade.matchesUri(uri);

						if (match <= -1) {
							continue;
						}

						Query query = facade.query(uri, projection, selection, selectionArgs, sortOrder);
						String table = facade.getTable(match);
						query.setTableName(table);
						boolean distinct = query.isDistinct();
						String tableName = query.getTableName();
						String[] columns = query.getColumns();
						String sel = query.getSelection();
						String[] selArgs = query.getSelectionArgs();
						String groupBy = query.getGroupBy();
						String having = query.getHaving();
						String order = query.getOrderBy();
						String limit = query.getLimit();
						c = db instanceof SQLiteDatabase ? SQLiteInstrumentation.query((SQLiteDatabase)db,distinct, tableName, columns, sel, selArgs, groupBy, having, order, limit) : db.query(distinct, tableName, columns, sel, selArgs, groupBy, having, order, limit);
						// Ties the cursor to the requested uri, so a notifyChange on that uri
						// reaches observers of this cursor.
						c.setNotificationUri(getContext().getContentResolver(), uri);
						matched = true;
						break;
					}
					if (!matched) {
						throw new IllegalArgumentException("uri does not match");
					}
					break;

			}
		}

		// Null for raw exec, transaction and closeDb requests.
		return c;
	}

	/** {@inheritDoc} */
	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {

		final SQLiteOpenHelper sqliteOpenHelper = getDbHelper();
		if (sqliteOpenHelper == null || values == null) {
			// Returns -1 without touching any facade when the helper or values are missing.
			return -1;
		}
		final SQLiteDatabase db = sqliteOpenHelper.getWritableDatabase();
		int rows = -1;
		boolean matched = false;
		final List<ContentProviderFacade> facades = getFacades();

		for (ContentProviderFacade facade : facades) {
			int match = facade.matchesUri(uri);

			if (match > -1) {
				matched = true;
				// The facade may rewrite values, selection and arguments; the table is then set
				// from the match index.
				Update update = facade.update(uri, values, selection, selectionArgs);
				String table = facade.getTable(match);
				update.setTableName(table);
				String tableName = update.getTableName();
				ContentValues val = update.getValues();
				String whereClause = update.getWhereClause();
				String[] whereArgs = update.getWhereArgs();
				rows = db instanceof SQLiteDatabase ? SQLiteInstrumentation.update((SQLiteDatabase)db,tableName,val,whereClause,whereArgs) : db.update(tableName, val, whereClause, whereArgs);
				break;
			}
		}

		if (!matched) {
			throw new IllegalArgumentException("uri does not match");
		}

		return rows;
	}

	/** {@inheritDoc} */
	@Override
	public String getType(Uri uri) {
		String type = null;
		boolean matched = false;
		final List<ContentProviderFacade> facades = getFacades();

		for (ContentProviderFacade facade : facades) {
			int match = facade.matchesUri(uri);

			if (match > -1) {
				matched = true;
				// The MIME type comes from the facade itself, not from the match index.
				type = facade.getType(uri);
				break;
			}
		}

		if (!matched) {
			throw new IllegalArgumentException("uri does not match");
		}
		return type;
	}

	protected void closeDb() {
		// A null helper makes this a no-op, so it is harmless before any database exists.
		if (getDbHelper() == null) {
			return;
		}
		getDbHelper().close();
	}

	/**
	 * Returns the database helper.
	 *
	 * @return The database helper
	 */
	public abstract SQLiteOpenHelper getDbHelper();

	/**
	 * Returns a list of available facades for this content provider.
	 *
	 * @return A {@link java.util.List} with {@link com.dradatro.android.common.contentProvider.ContentProviderFacade}
	 */
	public List<ContentProviderFacade> getFacades() {
		// An empty list counts as not loaded, so it is fetched again from FacadeUtils on every
		// call until it is non-empty.
		if (facades == null || facades.isEmpty()) {
			facades = FacadeUtils.getFacades(getContext(), getAuthority());
		}

		return facades;
	}

	/**
	 * Returns whether logging is enabled or not. Override to enable.
	 *
	 * @return True, if logging should be performed. False, otherwise.
	 */
	public boolean doLog() {
		return false;
	}
}
