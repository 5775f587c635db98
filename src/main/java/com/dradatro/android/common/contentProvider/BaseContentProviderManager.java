/*
 * Runs content resolver work as operation objects, each executing while holding one static lock,
 * so calls from all manager instances are serialized. An operation stores its outcome with
 * setResult, and the caller reads it after execute returns. begin, commit and rollback are empty
 * hooks that delete and insert call around the resolver call. Rows are read from cursors through
 * an ICursorBinder, and objects are written as ContentValues through IContentValueTransformable.
 */
package com.dradatro.android.common.contentProvider;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ui.LogFacade;

public abstract class BaseContentProviderManager {

	private static final String TAG = "BaseContentProviderMana";

	public interface IContentValueTransformable {
		ContentValues toContentValues();
	}

	public interface ICursorBinder<T> {
		T bind(Cursor cursor);
	}

	/**
	 * An inner, non-static class so operations can call the manager's hooks. The result stays null
	 * unless execute sets it.
	 */
	public abstract class ContentProviderManagerOperation<Result> {

		private Result result;

		public void setResult(Result result) {
			this.result = result;
		}

		public Result getResult() {
			return result;
		}

		public abstract void execute();

	}

	public static void closeCursor(Cursor cursor) {
		// Locks on the class object, a different lock from semaphore, so it does not wait for
		// running operations.
		synchronized (BaseContentProviderManager.class) {
			if (cursor != null) {
				cursor.deactivate();
				cursor.close();
			}
		}
	}

	/**
	 * Static, so every manager instance shares this one lock.
	 */
	private static Object semaphore = new Object();

	/**
	 * The default returns the uri unchanged, so the replace flag has no effect unless a subclass
	 * overrides this.
	 */
	protected Uri appendReplaceUri(Uri uri) {
		return uri;
	}

	public void begin() {
	}

	public void commit() {
	}

	public void delete(final ContentResolver cR, final Uri uri, final String cond, final String[] args) {
		execute(new ContentProviderManagerOperation<Void>() {

			@Override
			public void execute() {
				try {
					begin();
					cR.delete(uri, cond, args);
					commit();
				} catch (Exception e) {
					// Failures go to the rollback hook and are logged, never rethrown.
					rollback();
					LogFacade.e(TAG, "delete", e);
				}
			}

		});
	}

	public void execute(ContentProviderManagerOperation<?> operation) {
		synchronized (semaphore) {
			operation.execute();
		}
	}

	public <T> T getFirstRow(Cursor cursor, ICursorBinder<T> binder) {
		List<T> result = getRows(cursor, binder);
		// Returns null when the cursor was null or no row bound to a non-null object.
		if ( result != null && result.size() > 0 ) {
			return result.get(0);
		}
		return null;
	}

	public <T> List<T> getRows(final Cursor cursor, final ICursorBinder<T> binder) {
		ContentProviderManagerOperation<List<T>> operation = new ContentProviderManagerOperation<List<T>>() {

			@Override
			public void execute() {
				if ( cursor != null ) {
					List<T> result = new ArrayList<>();
					// Reads from the cursor's current position onward and then hands the cursor to
					// CursorHelper.closeCursor. A null cursor leaves the result null.
					while (cursor.moveToNext()) {
						T obj = binder.bind(cursor);
						if ( obj != null ) {
							result.add(obj);
						}
					}
					setResult(result);
					CursorHelper.closeCursor(cursor);
				}
			}
		};
		execute(operation);
		return operation.getResult();
	}

	public <T extends IContentValueTransformable> int insert(ContentResolver cR, final String authority, final Uri uri, final T obj, final boolean replace) {
		List<Integer> result = insert(cR, authority, uri, Arrays.asList(obj), replace);
		// Returns -1 when the batch failed and left the result null.
		return result != null && result.size() > 0 ? result.get(0) : -1;
	}

	public <T extends IContentValueTransformable> List<Integer> insert(final ContentResolver cR, final String authority, final Uri uri, final List<T> values, final boolean replace) {
		ContentProviderManagerOperation<List<Integer>> operation = new ContentProviderManagerOperation<List<Integer>>() {

			@Override
			public void execute() {
				try {
					Uri muri = replace ? appendReplaceUri(uri) : uri;
					ArrayList<ContentProviderOperation> ops = new ArrayList<>();
					for (T obj : values) {
						ops.add(ContentProviderOperation.newInsert(muri).withValues(obj.toContentValues()).build());
					}
					begin();
					// All inserts go to the given authority in a single applyBatch call.
					ContentProviderResult[] contentProviderResult = cR.applyBatch(authority, ops);
					commit();
					List<Integer> result = new ArrayList<>();
					for (ContentProviderResult resultEntry : contentProviderResult) {
						// Expects each result uri's text to be the row id that
						// BaseContentProvider.insert returns. A non-numeric text throws
						// NumberFormatException, which the catch below handles, leaving the result
						// null.
						result.add(Integer.parseInt(resultEntry.uri.toString()));
					}
					setResult(result);
				} catch (Exception e) {
					rollback();
					LogFacade.e(TAG, "insert", e);
				}
			}

		};
		execute(operation);
		return operation.getResult();
	}

	public void rollback() {
	}

	public void unsafeExecute(ContentProviderManagerOperation<?> operation) {
		// Runs on the caller's thread without taking the semaphore lock.
		operation.execute();
	}

}
