/*
 * Reads and writes samples and their relationship and Data links through the ContentResolver,
 * using the SampleFacade URIs. Writes that must be atomic are wrapped in begin(), commit() and
 * rollback(), which send command strings to the provider's transaction URI. The private helpers
 * they call throw instead of catching, so a failure reaches the outer catch and rolls back.
 * syncResources passes Resource lists through insertResources, updateResources and
 * deleteResources, each of which runs every per-type apply method in a fixed order. Upload queries
 * select rows whose updatedAtLocal is not -1, and setUploaded resets that column to -1.
 */
package app.ui;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.support.v4.util.LongSparseArray;
import android.util.Pair;

import app.ui.ApplicationTable.ApplicationRow;
import app.ui.ApplicationTable.ApplicationSchema;
import app.ui.DailySessions.DailySession;
import app.ui.DailySessions.DailySessionSchema;
import app.ui.DailyStepSessionTables.DailyStepSession;
import app.ui.DailyStepSessionTables.DailyStepSessionTable;
import app.ui.DailyValueCalculationStateTable.DailyValueCalculationStateRow;
import app.ui.DailyValueCalculationStateTable.DailyValueCalculationStateSchema;
import app.ui.DreamTable.DreamRecord;
import app.ui.DreamTable.DreamSchema;
import app.ui.MoodSamples.MoodSample;
import app.ui.MoodSamples.MoodSampleTable;
import app.ui.QuantifiedTraces.QuantifiedTrace;
import app.ui.QuantifiedTraces.QuantifiedTraceColumns;
import app.ui.QuantifiedTraces.QuantifiedTraceTable;
import app.ui.QuantifiedTraces.TraceType;
import app.ui.DataTable.ColumnIndexes;
import app.ui.DataTable.DataRow;
import app.ui.Relationships2.RelationshipRef;
import app.ui.SleepSessionDb.SleepSession;
import app.ui.SleepSessionDb.SleepSessionTable;
import app.ui.SportSessionDb.SportSessionRow;
import app.ui.SportSessionDb.SportSessionTable;
import app.ui.TimezoneSamples.TimezoneSample;
import app.ui.TimezoneSamples.TimezoneSampleTable;
import app.ui.TraceVersionDb.TraceVersionRow;
import app.ui.TraceDb.TraceRow;

import com.dradatro.android.common.contentProvider.BaseContentProvider;
import com.dradatro.android.common.contentProvider.CursorHelper;
import com.dradatro.android.contentProvider.sample.SampleFacade;
import com.dradatro.android.contentProvider.sample.tables.ConsumptionSample.ConsumptionTable;
import com.dradatro.android.contentProvider.sample.tables.ConsumptionSample.Row;
import com.dradatro.android.network.base.data.Resource;
import com.dradatro.android.network.sample.data.base.RelationshipType;
import com.dradatro.android.network.sample.data.base.SampleType;
import com.dradatro.android.network.sample.data.dailysession.DailySessionAttributes;
import com.dradatro.android.network.sample.data.trace.TraceAttributes;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Process-wide singleton. All reads and writes go through the one ContentResolver of the
 * application context, so every caller shares this instance and the static application state
 * below.
 */
public final class RelationshipProvider {
	/**
	 * Tag passed to LogFacade.e for each exception caught in this class.
	 */
	private static final String LOG_TAG = "SCPM";
	/**
	 * Size passed to ValueUtils.partition wherever sampleIds go into an IN (...) list with one
	 * placeholder each. Each statement then binds at most this many id arguments, which stays
	 * below SQLite's traditional limit of 999 host parameters.
	 */
	private static final int MAX_QUERY_PARAMETER_SIZE = 950;

	/**
	 * The field must be volatile for the double-checked locking in getInstance. Without it,
	 * another thread could see a non-null reference before the constructor's field writes are
	 * visible.
	 */
	private static volatile RelationshipProvider instance;
	/**
	 * Application row used by buildApplicationRelationship. It must be set with setApplicationInfo
	 * before any locally created sample is inserted, otherwise that method throws
	 * IllegalStateException.
	 */
	private static ApplicationRow applicationInfo = null;
	/**
	 * Becomes true after buildApplicationRelationship has looked up the application row and
	 * inserted it if missing. While it stays true, the lookup is skipped.
	 */
	private static boolean applicationEnsured = false;
	
	
	private final ContentResolver contentResolver;
	private final Context context;
	
	
	/**
	 * Keeps the application context rather than the caller's context, so the singleton does not
	 * hold an Activity. The resolver is taken from that same context.
	 */
	private RelationshipProvider(Context context) {
		this.context = context.getApplicationContext();
		this.contentResolver = this.context.getContentResolver();
	}

	/**
	 * The first check avoids locking on every call. The second check, inside the lock, stops two
	 * threads that both saw null from creating two instances. After the first call the context
	 * argument is ignored.
	 */
	public static RelationshipProvider getInstance(Context context) {
		if (instance == null) {
			synchronized (RelationshipProvider.class) {
				if (instance == null) {
					instance = new RelationshipProvider(context);
				}
			}
		}
		return instance;
	}
	
	/**
	 * applicationEnsured is left unchanged here. Once it is true, a row passed here is used
	 * without the existence check or insert.
	 */
	public static void setApplicationInfo(ApplicationRow applicationInfo) {
		RelationshipProvider.applicationInfo = applicationInfo;
	}
	
	/**
	 * Returns this user's consumption rows that still need uploading: changed locally
	 * (updatedAtLocal not -1), not marked corrupt and not upload-restricted. A null cursor or any
	 * exception gives an empty list, and the cursor is closed in finally either way.
	 */
	public List<Row> getConsumptionSamplesToUpload(long userId){
		final StringBuilder selection = new StringBuilder();
		selection.append("updatedAtLocal").append(" != -1");
		selection.append(" AND ");
		selection.append("isCorrupt").append(" != 1");
		selection.append(" AND ");
		selection.append("uploadRestriction").append(" != 1");
		selection.append(" AND ");
		selection.append("userId").append(" =? ");
		String[] selectionArgs = new String[] { String.valueOf(userId)};		
		Cursor cursor = null;
		try {
			// Row.fromCursor also needs the context, which readList's one-argument reflective call
			// cannot pass, so the rows are read in an explicit loop here.
			cursor = contentResolver.query(SampleFacade.CONTENT_URI_CONSUMPTION, ConsumptionTable.COLUMNS, selection.toString(), selectionArgs, null);
			if (cursor != null) {
				int cursorCount = cursor.getCount();
				List<Row> mList = new ArrayList<Row>(cursorCount);
				cursor.moveToFirst();
				while (cursor.isAfterLast() == false) {
					Row item = Row.fromCursor(cursor,context);
					mList.add(item);
					cursor.moveToNext();
				}
				return mList;
			}
		} catch (Exception e) {
			LogFacade.e(LOG_TAG, "getConsumptionSamplesToUpload", e);
		} finally {
			CursorHelper.closeCursor(cursor);
		}
		return Collections.emptyList();
	}
	
	
	/**
	 * Transaction control goes through query(). Projection and selection are null, and the single
	 * selection argument names the command for the provider behind CONTENT_URI_TRANSACTION. Every
	 * begin() in this class is paired with commit() on success and rollback() in the catch.
	 */
	private void begin() {
		contentResolver.query(BaseContentProvider.CONTENT_URI_TRANSACTION, null, null, new String[] { "beginTransaction" }, null);
	}

	private void commit() {
		contentResolver.query(BaseContentProvider.CONTENT_URI_TRANSACTION, null, null, new String[] { "commitTransaction" }, null);
	}

	private void rollback() {
		contentResolver.query(BaseContentProvider.CONTENT_URI_TRANSACTION, null, null, new String[] { "rollbackTransaction" }, null);
	}

	/**
	 * Sends arbitrary SQL as the selection, with the command rawQuery as the only argument. No
	 * values are bound, so callers must quote and escape literals themselves with escapeSqlValue.
	 */
	private Cursor rawQuery(String sql) {
		return contentResolver.query(BaseContentProvider.CONTENT_URI_TRANSACTION, null, sql, new String[] { "rawQuery" }, null);
	}

	// doubles single quotes so the value can be placed inside a quoted SQL literal
	private static String escapeSqlValue(String value) {
		// Each quote is doubled, so O'Brien becomes O''Brien. String.valueOf turns a null value
		// into the text null instead of throwing, so a null id is written as the literal 'null'.
		return String.valueOf(value).replace("'", "''");
	}

	/**
	 * Maps every row of the cursor to T by calling T's public static fromCursor(Cursor) through
	 * reflection. If T lacks that method, getMethod throws NoSuchMethodException, which callers
	 * catch and log. The cursor is closed in finally, so callers hand over a fresh cursor and must
	 * not reuse it. A null cursor gives an empty list.
	 */
	private <T> List<T> readList(Cursor cursor, Class<T> type) throws Exception {
		try {
			if (type == null) {
				throw new IllegalArgumentException("type MUST NOT be null!");
			}
			if (cursor == null) {
				return Collections.emptyList();
			}

			Method reader = type.getMethod("fromCursor", Cursor.class);
			List<T> list = new ArrayList<>(cursor.getCount());
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				// invoke with a null receiver works only because fromCursor is static. The
				// unchecked cast assumes it returns a T.
				T sample = (T) reader.invoke(null, cursor);
				list.add(sample);
				cursor.moveToNext();
			}
			return list;
		} finally {
			CursorHelper.closeCursor(cursor);
		}
	}

	/**
	 * Same reflective mapping as readList, but for the first row only. A null cursor or an empty
	 * result gives null, and further rows are ignored. The cursor is closed before returning.
	 */
	private <T> T readOne(Cursor cursor, Class<T> type) throws Exception {
		try {
			if (type == null) {
				throw new IllegalArgumentException("type MUST NOT be null!");
			}
			if (cursor == null) {
				return null;
			}
			Method reader = type.getMethod("fromCursor", Cursor.class);
			if (cursor.moveToFirst()) {
				return (T) reader.invoke(null, cursor);
			}
		} finally {
			CursorHelper.closeCursor(cursor);
		}
		return null;
	}

	
	
	/*
	 * Application methods.
	 */
	
	public ApplicationRow getApplicationSample(final String appId) {
		// Looks up one application row by appId. A null or empty id returns null without querying,
		// and so do a missing row and any exception.
		if (appId == null || appId.isEmpty()) {
			return null;
		}
		try {
			final Cursor cursor = context.getContentResolver().query(SampleFacade.CONTENT_URI_APPLICATION,
					ApplicationSchema.COLUMNS, "appId=?", new String[] { appId },
					null);
			return readOne(cursor, ApplicationRow.class);
		} catch (Exception e) {
			LogFacade.e(LOG_TAG, "getApplicationSample", e);
		}
		return null;
	}
	
	
	
	/*
	 * daily session methods.
	 */

	public DailySession getDailySession(String sampleId) {
		// Returns the daily session with this sampleId, or null when none exists or the query
		// fails.
		try {
			Cursor cursor = contentResolver.query(SampleFacade.CONTENT_URI_DAILY_SESSION, DailySessionSchema.COLUMNS,
					"sampleId = ?", new String[] { sampleId }, null);
			return readOne(cursor, DailySession.class);
		} catch (Exception e) {
			LogFacade.e(LOG_TAG, "getDailySession", e);
		}
		return null;
	}

	/**
	 * Reads the calculation-state rows linked to a daily session through dailySessionSampleId.
	 * String.valueOf turns a null id into the text null instead of failing.
	 */
	public List<DailyValueCalculationStateRow> getDailyValueCalculationStates(String dailySessionSampleId) {
		try {
			Cursor cursor = contentResolver.query(SampleFacade.CONTENT_URI_DAILY_VALUE_CALCULATION_STATE,
					DailyValueCalculationStateSchema.COLUMNS,
					"dailySessionSampleId=?",
					new String[] { String.valueOf(dailySessionSampleId) }, null);
			return readList(cursor, DailyValueCalculationStateRow.class);
		} catch (Exception e) {
			LogFacade.e(LOG_TAG, "getDailyValueCalculationState", e);
		}
		return Collections.emptyList();
	}

	
	
	/**
	 * Reads every Data row of one relationship. Column indexes are resolved once per cursor and
	 * reused for each row. moveToNext from the initial position also visits the first row. There
	 * is no try here, so a query exception reaches the caller.
	 */
	public List<DataRow> getDataByRelationshipId(long relationshipId) {
		List<DataRow> list = new LinkedList<>();
		Cursor cursor = contentResolver.query(SampleFacade.CONTENT_URI_DATA, null, "relationshipId=?",
				new String[] { String.valueOf(relationshipId) }, null);
		if (cursor == null) {
			return list;
		}
		ColumnIndexes indexes = ColumnIndexes.fromCursor(cursor);
		while (cursor.moveToNext()) {
			DataRow row = DataRow.fromCursor(cursor, indexes);
			list.add(row);
		}
		CursorHelper.closeCursor(cursor);
		return list;
	}
	
	/**
	 * Reads the dreams of one sleep session, matched on sleepSampleId. A null id returns an empty
	 * list without querying.
	 */
	public List<DreamRecord> getDreams(String sleepSampleId) {
		if (sleepSampleId == null) {
			return Collections.emptyList();
		}
		try {
			Cursor cursor = contentResolver.query(SampleFacade.CONTENT_URI_DREAM, DreamSchema.COLUMNS,
					"sleepSampleId=?", new String[] { sleepSampleId }, null);
			return readList(cursor, DreamRecord.class);
		} catch (Exception e) {
			LogFacade.e(LOG_TAG, "getDreams", e);
		}
		return Collections.emptyList();
	}

	/**
	 * Returns a user's quantified traces of one type whose timeSegment lies in the inclusive
	 * range, ordered by timeSegment ascending. The bounds are formatted into the SQL with
	 * Locale.US so the digits stay ASCII, while typeId and userId are bound. On an error, the rows
	 * read so far are returned.
	 */
	public List<QuantifiedTrace> getQuantifiedTraces(long userId, long startTimestamp, long endTimestamp,
			TraceType traceType) {
		List<QuantifiedTrace> traces = new LinkedList<QuantifiedTrace>();
		try {
			// traces in range [startTimestamp, endTimestamp]
			String selectionParameter = String.format(Locale.US, " AND (%s BETWEEN %d AND %d)",
					"timeSegment", startTimestamp, endTimestamp);

			Cursor cursor = contentResolver.query(SampleFacade.CONTENT_URI_QUANTIFIED_TRACE,
					QuantifiedTraceTable.COLUMNS,
					"typeId=? AND userId= ?" + selectionParameter,
					new String[] { String.valueOf(traceType.getValue()), String.valueOf(userId) },
					"timeSegment ASC");
			if (cursor != null) {
				QuantifiedTraceColumns columns = QuantifiedTraceColumns.indicesOf(cursor);
				while (cursor.moveToNext()) {
					traces.add(QuantifiedTrace.fromCursorWithColumns(cursor, columns));
				}
				CursorHelper.closeCursor(cursor);
			}
		} catch (Exception e) {
			LogFacade.e(LOG_TAG, "getQuantifiedTrace", e);
		}
		return traces;
	}

	
	/**
	 * Loads the relationships owned by one sample, keyed by relationshipType. When types are
	 * given, only those are read. A later row with the same relationshipType replaces an earlier
	 * one in the map, and a null cursor gives an empty map.
	 */
	public Map<RelationshipType, RelationshipRef> getRelationships(String sampleId, SampleType sampleType,
			int... relationshipTypes) {
		Map<RelationshipType, RelationshipRef> map = new HashMap<>();
		// these params will later be converted to a String[] and used in
		// query's selection arguments
		List<String> params = new ArrayList<>();
		String selection = null;
		// build selection part
		if (relationshipTypes == null || relationshipTypes.length == 0) {			
			final StringBuilder sb = new StringBuilder();
			sb.append("sampleId").append("=");
			sb.append("?");
			sb.append(" AND ");
			sb.append("sampleType").append("=").append("?");
			selection = sb.toString();
			params.add(sampleId);
			params.add(sampleType.asString());
		} else {
			final StringBuilder sb = new StringBuilder();
			sb.append("sampleId").append("=");
			sb.append("?");
			sb.append(" AND ");
			sb.append("sampleType").append("=").append("?");
			sb.append(" AND ");
			sb.append("relationshipType").append(" IN").append(" (");
			selection = sb.toString();
			params.add(sampleId);
			params.add(sampleType.asString());
			// Adds one placeholder per requested type. For types {3, 5}, the selection becomes
			// sampleId=? AND sampleType=? AND relationshipType IN (?,?) with arguments [sampleId,
			// type, 3, 5].
			int i = 0;
			for (int r : relationshipTypes) {
				params.add(String.valueOf(r));
				if (i >= 1) {
					selection = selection + ",";
				}
				selection = selection + "?";
				i++;
			}
			selection = selection + ")";
		}

		// There is no try here, so a provider exception reaches the caller. Inside
		// updateRelationships, that makes the enclosing write roll back.
		Cursor cursor = contentResolver.query(SampleFacade.CONTENT_URI_RELATIONSHIP, null, selection,
				params.toArray(new String[params.size()]), null);
		if (cursor == null) {
			return map;
		}
		while (cursor.moveToNext()) {
			RelationshipRef ref = RelationshipRef.fromCursor(cursor);
			map.put(ref.relationshipType, ref);
		}
		CursorHelper.closeCursor(cursor);
		return map;
	}
	
	/*
	 * run session methods.
	 */

	public SportSessionRow getSportSession(String sampleId) {
		// Returns the sport session with this sampleId, or null when it is absent or on error.
		try {
			Cursor cursor = contentResolver.query(SampleFacade.CONTENT_URI_SPORT_SESSION, SportSessionTable.COLUMNS,
					"sampleId=?",
					new String[] { sampleId }, null);
			return readOne(cursor, SportSessionRow.class);
		} catch (Exception e) {
			LogFacade.e(LOG_TAG, "getSportSession", e);
		}
		return null;
	}

	/**
	 * Reads the trace version rows of one sample. The null projection reads every column, which
	 * TraceVersionRow.fromCursor then maps.
	 */
	public List<TraceVersionRow> getTraceVersions(String sampleId) {
		try {
			Cursor cursor = contentResolver.query(SampleFacade.CONTENT_URI_TRACE_VERSION, null,
					"sampleId=?", new String[] { sampleId }, null);
			return readList(cursor, TraceVersionRow.class);
		} catch (Exception e) {
			LogFacade.e(LOG_TAG, "getTraceVersions", e);
		}
		return Collections.emptyList();
	}
	
	/*
	 * Insertion methods.
	 */

	private RelationshipRef buildApplicationRelationship(String affectedSampleId, SampleType affectedSampleType) {
		// Builds, without writing it, a CREATION_APPLICATION relationship from the affected sample
		// to the configured application, using one Data row. It throws IllegalStateException when
		// setApplicationInfo was never called. Every caller runs it inside a try, so that
		// exception leads to rollback.
		if (applicationInfo == null) {
			throw new IllegalStateException("application MUST not be null! check setApplicationInfo method!");
		}
		// On the first call, the application row is looked up by appId and inserted if missing.
		// applicationEnsured is then set to true even if insertApplication failed and returned -1.
		if (!applicationEnsured) {
			ApplicationRow appInfo = getApplicationSample(applicationInfo.appId);
			if (appInfo == null) {
				insertApplication(applicationInfo);
			}
			applicationEnsured = true;
		}
		DataRow data = new DataRow();
		// The Data row refers to the application by appId with type APPLICATION. Its
		// relationshipId stays unset until insertRelationship or a batch back reference fills it.
		data.sampleId = String.valueOf(applicationInfo.appId);
		data.sampleType = SampleType.APPLICATION;

		RelationshipRef relationship = new RelationshipRef();
		relationship.sampleId = affectedSampleId;
		relationship.sampleType = affectedSampleType;
		relationship.relationshipType = RelationshipType.CREATION_APPLICATION;
		relationship.dataRows = Collections.singletonList(data);
		return relationship;
	}

	/**
	 * Inserts one application row inside its own begin/commit pair. The text of the returned URI
	 * is parsed whole with Long.parseLong, so it must be a bare number; the result is stored as
	 * rowId. Returns -1 for null input, for a null URI, or after an exception and rollback.
	 */
	public long insertApplication(ApplicationRow row) {
		if (row == null) {
			return -1;
		}
		long id = -1;
		try {
			begin();
			Uri uri = contentResolver.insert(SampleFacade.CONTENT_URI_APPLICATION, row.toContentValues());
			if (uri != null) {
				id = Long.parseLong(uri.toString());
				row.rowId = id;
			}
			commit();
		} catch (Exception e) {
			rollback();
			id = -1;
			LogFacade.e(LOG_TAG, "insertApplication", e);
		}
		return id;
	}

	/**
	 * Writes one relationship and all of its Data rows. The relationship insert returns the new
	 * row id, every DataRow takes it as relationshipId, then the rows are bulk inserted. There is
	 * no transaction or catch here, so any failure, including a null insert URI, throws into the
	 * caller's transaction.
	 */
	private void insertRelationship(RelationshipRef ref) {
		if (ref == null) {
			return;
		}
		long relationshipId = Long.parseLong(
				contentResolver.insert(SampleFacade.CONTENT_URI_RELATIONSHIP, ref.toContentValues()).toString());
		ref.rowId = relationshipId;
		// bulk data insertion
		if (ref.dataRows != null) {
			int i = 0;
			ContentValues[] contentValues = new ContentValues[ref.dataRows.size()];
			for (DataRow d : ref.dataRows) {
				d.relationshipId = relationshipId;
				contentValues[i++] = d.toContentValues();
			}
			contentResolver.bulkInsert(SampleFacade.CONTENT_URI_DATA, contentValues);
		}
	}

	/**
	 * Inserts a daily session with its relationships, calculation states and trace versions in one
	 * transaction. Returns -1 for null input, the parsed row id on success (or -1 if the URI was
	 * null), and 0 when any step throws and the transaction is rolled back.
	 */
	public long insertDailySession(DailySession session) {
		if (session == null) {
			return -1;
		}
		long id = -1;
		try {
			begin();
			Uri uri = contentResolver.insert(SampleFacade.CONTENT_URI_DAILY_SESSION, session.toContentValues());
			if (uri != null) {
				id = Long.parseLong(uri.toString());
				session.rowId = id;
			}

			// Sessions not built from a Resource get the creation-application relationship added
			// to their map before the relationships are written.
			if (!session.isFromResource()) {
				RelationshipRef applicationRef = buildApplicationRelationship(session.sampleId,
						SampleType.DAILY_SESSION);
				if (session.relationships == null) {
					session.relationships = new HashMap<>();
				}
				session.relationships.put(RelationshipType.CREATION_APPLICATION, applicationRef);
			}
			// A fresh session has no stored relationships yet, so updateRelationships inserts
			// every entry of the map as a new relationship.
			updateRelationships(session.sampleId, SampleType.DAILY_SESSION, session.relationships);

			// An empty list still reaches bulkInsert as a zero-length array; only null skips this
			// step.
			if (session.dailyValueCalculationState != null) {
				// insert all calculation rows
				int j = 0;
				ContentValues[] contentValues = new ContentValues[session.dailyValueCalculationState.size()];
				for (DailyValueCalculationStateRow row : session.dailyValueCalculationState) {
					contentValues[j++] = row.toContentValues();
				}
				contentResolver.bulkInsert(SampleFacade.CONTENT_URI_DAILY_VALUE_CALCULATION_STATE, contentValues);
			}

			if (session.sampleItems != null) {
				// insert all trace versions
				int j = 0;
				ContentValues[] contentValues = new ContentValues[session.sampleItems.size()];
				for (TraceVersionRow row : session.sampleItems) {
					contentValues[j++] = row.toContentValues();
				}
				contentResolver.bulkInsert(SampleFacade.CONTENT_URI_TRACE_VERSION, contentValues);
			}
			commit();
		} catch (Exception e) {
			rollback();
			id = 0;
			LogFacade.e(LOG_TAG, "insertDailySession", e);
		}
		return id;
	}

	/**
	 * Updates the session row by sampleId, then rewrites its linked data in the same transaction.
	 * Returns the provider's updated-row count, or 0 for null input and after a rollback.
	 */
	public int updateDailySession(DailySession session) {
		if (session == null) {
			return 0;
		}
		int updated = 0;
		try {
			begin();
			updated = contentResolver.update(SampleFacade.CONTENT_URI_DAILY_SESSION, session.toContentValues(),
					"sampleId=?", new String[] { session.sampleId });

			updateRelationships(session.sampleId, SampleType.DAILY_SESSION, session.relationships);

			// A non-null list replaces all stored calculation states: existing rows are deleted
			// first, then the new ones are inserted if there are any. An empty list therefore
			// clears them, and null leaves them as they are.
			if (session.dailyValueCalculationState != null) {
				contentResolver.delete(SampleFacade.CONTENT_URI_DAILY_VALUE_CALCULATION_STATE,
						"dailySessionSampleId =?",
						new String[] { session.sampleId });

				if (!session.dailyValueCalculationState.isEmpty()) {
					// insert all calculation rows
					int j = 0;
					ContentValues[] ccv = new ContentValues[session.dailyValueCalculationState.size()];
					for (DailyValueCalculationStateRow row : session.dailyValueCalculationState) {
						ccv[j++] = row.toContentValues();
					}
					contentResolver.bulkInsert(SampleFacade.CONTENT_URI_DAILY_VALUE_CALCULATION_STATE, ccv);
				}
			}

			// Trace versions are only added here. TraceVersion rows already stored for the session
			// are not deleted first.
			if (session.sampleItems != null) {
				// insert all trace versions
				int j = 0;
				ContentValues[] contentValues = new ContentValues[session.sampleItems.size()];
				for (TraceVersionRow row : session.sampleItems) {
					contentValues[j++] = row.toContentValues();
				}
				contentResolver.bulkInsert(SampleFacade.CONTENT_URI_TRACE_VERSION, contentValues);
			}
			commit();
		} catch (Exception e) {
			rollback();
			updated = 0;
			LogFacade.e(LOG_TAG, "updateDailySession", e);
		}
		return updated;
	}

	/**
	 * Soft-deletes consumption rows. Each row gets the same deletedAt timestamp and is rewritten
	 * by sampleId, all in one applyBatch inside a transaction. The Row objects keep the new
	 * deletedAt even when the batch then fails. Returns true only when the batch and commit
	 * succeed.
	 */
	public boolean deleteConsumptionSamples(List<Row> rows) {
		if (rows == null || rows.isEmpty()) {
			return false;
		}
		final ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
		final long deletedAt = ValueUtils.nowMillis();
		for(Row row : rows){
			row.deletedAt = deletedAt;
			ContentProviderOperation operation = ContentProviderOperation.newUpdate(SampleFacade.CONTENT_URI_CONSUMPTION)
					.withValues(row.toContentValues())
					.withSelection("sampleId=?", new String[] { row.sampleId })
					.build();
			operations.add(operation);
		}
		try {
			begin();
			contentResolver.applyBatch(SampleFacade.AUTHORITY, operations);
			commit();
			return true;
		} catch (Exception e) {
			rollback();
			LogFacade.e(LOG_TAG, "deleteConsumptionSamples", e);
		}

		return false;
	}

	
	/**
	 * Saves consumption rows in one batch. Rows with a local id are updated by sampleId; the
	 * others are inserted together with their relationships. For updated rows, relationships are
	 * diffed after the batch through updateRelationships, because the diff needs queries a batch
	 * cannot hold. Returns false for null or empty input and on any failure.
	 */
	public boolean insertConsumptionSamples(List<Row> rows) {
		if (rows == null || rows.isEmpty()) {
			return false;
		}
		final ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
		final ArrayList<Row> updated = new ArrayList<Row>();
		for (Row row : rows) {
			if (row.hasLocalId()) {
				ContentProviderOperation operation = ContentProviderOperation
						.newUpdate(SampleFacade.CONTENT_URI_CONSUMPTION)
						.withValues(row.toContentValues())
						.withSelection("sampleId=?", new String[] { row.sampleId })
						.build();
				operations.add(operation);
				updated.add(row);
			} else {
				ContentProviderOperation operation = ContentProviderOperation
						.newInsert(SampleFacade.CONTENT_URI_CONSUMPTION)
						.withValues(row.toContentValues())
						.withYieldAllowed(true).build();
				operations.add(operation);
				// Rows not created from a server sample get the creation-application relationship.
				// buildApplicationRelationship may itself insert the application row before the
				// batch runs.
				if (!row.isFromSample()){
					if (row.relationships == null){
						row.relationships = new HashMap<RelationshipType, RelationshipRef>();
					}
					RelationshipRef applicationRef = buildApplicationRelationship(row.sampleId, SampleType.CONSUMPTION_SAMPLE );
					row.relationships.put(RelationshipType.CREATION_APPLICATION, applicationRef);
				}
				// Each relationship is appended right after its sample's insert.
				// addRelationshipOperations links the Data inserts to the relationship insert by
				// back reference, so no row ids are needed in advance.
				for (RelationshipRef r : row.relationships.values()) {
					addRelationshipOperations(operations, r);
				}
			}
		}
		try {
			begin();
			contentResolver.applyBatch(SampleFacade.AUTHORITY, operations);
			for (Row row : updated) {
				updateRelationships(row.sampleId, SampleType.CONSUMPTION_SAMPLE, row.relationships);
			}
			commit();
			return true;
		} catch (Exception e) {
			rollback();
			LogFacade.e(LOG_TAG, "insertConsumptionSamples", e);
		}
		return false;
	}
	
	/**
	 * Inserts a sport session and its relationships in one transaction, adding the
	 * creation-application link for sessions not built from a Resource. Returns the parsed row id,
	 * or -1 for null input, a null URI, or after a rollback. Unlike insertDailySession, it does
	 * not store the id in the row object.
	 */
	public long insertSportSession(SportSessionRow session) {
		if (session == null) {
			return -1;
		}
		long id = -1;
		try {
			begin();
			Uri uri = contentResolver.insert(SampleFacade.CONTENT_URI_SPORT_SESSION, session.toContentValues());
			if (uri != null) {
				id = Long.parseLong(uri.toString());
			}

			if (!session.isFromResource()) {
				RelationshipRef applicationRef = buildApplicationRelationship(session.sampleId,
						SampleType.RUN_SESSION);
				if (session.relationships == null) {
					session.relationships = new HashMap<>();
				}
				session.relationships.put(RelationshipType.CREATION_APPLICATION, applicationRef);
			}
			updateRelationships(session.sampleId, SampleType.RUN_SESSION, session.relationships);
			commit();
		} catch (Exception e) {
			rollback();
			id = -1;
			LogFacade.e(LOG_TAG, "insertSportSession", e);
		}
		return id;
	}


	/**
	 * Returns the count from the soft-delete update. On the hard-delete path the result stays 0.
	 */
	public int deleteSportSession(SportSessionRow session) {
		if (session == null) {
			return 0;
		}
		int num = 0;
		try {
			begin();
			// without a user the row is removed, otherwise it is only marked as deleted
			if(session.userId == -1){
				contentResolver.delete(SampleFacade.CONTENT_URI_SPORT_SESSION, 
						"sampleId=?", 
						new String[] { session.sampleId });
				
			}else{
				session.deletedAt = ValueUtils.nowMillis();
				num = contentResolver.update(SampleFacade.CONTENT_URI_SPORT_SESSION, session.toContentValues(), 
						"sampleId=?", 
						new String[] { session.sampleId });
			}
			commit();
		} catch (Exception e) {
			rollback();
			LogFacade.e(LOG_TAG, "deleteSportSession", e);
		}
		return num;
	}

	
	/**
	 * Brings the stored relationships of a sample in line with the given map, matching each entry
	 * by type. An unknown type is inserted whole. Null dataRows means unchanged, and an empty list
	 * deletes all of that relationship's stored Data. Otherwise, Data rows are split by equals
	 * into added, updated and deleted. Stored relationship types missing from the map are left
	 * untouched.
	 */
	private void updateRelationships(String sampleId, SampleType sampleType,
			Map<RelationshipType, RelationshipRef> relationships) throws Exception {
		if (relationships == null || relationships.isEmpty()) {
			return;
		}

		// Without an owner id and type, the stored relationships cannot be queried, so nothing is
		// written.
		if (sampleId == null || sampleId.isEmpty() || sampleType == null) {
			return;
		}

		// get previously saved relationships for given sample
		// so that we can diff for update/delete
		Map<RelationshipType, RelationshipRef> existingRelationships = getRelationships(sampleId, sampleType);
		List<DataRow> addedData = new LinkedList<>();
		List<DataRow> updatedData = new LinkedList<>();
		List<DataRow> deletedData = new LinkedList<>();

		for (RelationshipRef r : relationships.values()) {
			// The owner id is written onto every given relationship, so entries copied from
			// another sample are stored under this one.
			r.sampleId = sampleId;
			RelationshipRef existing = existingRelationships.get(r.relationshipType);
			if (existing == null) {
				// it is a new relationship. save as is.
				insertRelationship(r);
				continue;
			}
			// existing relationship
			if (r.dataRows == null) {
				// nothing to update for this relationship
				continue;
			}
			if (r.dataRows.isEmpty()) {
				// all data of this relationship were removed
				deletedData.addAll(existing.loadDataRows(context));
				continue;
			}
			List<DataRow> existingData = existing.loadDataRows(context);
			// Example: stored Data is {A, B} and the given list is {B', C}, where B' equals B. B'
			// takes B's rowId and is updated, and C is added under the existing relationship id.
			// After removeAll, only A remains and it is deleted.
			for (DataRow d : r.dataRows) {
				// the current relationship ref corresponds to the
				// existing one
				d.relationshipId = existing.rowId;
				DataRow existingDataRow = findEqualData(d, existingData);
				if (existingDataRow == null) {
					// data added
					addedData.add(d);
				} else {
					// data updated
					d.rowId = existingDataRow.rowId;
					updatedData.add(d);
				}
			}

			// removeAll uses DataRow.equals, the same test as findEqualData, so every matched
			// stored row is kept and only unmatched rows are deleted.
			existingData.removeAll(r.dataRows);
			// whatever remained is deleted
			deletedData.addAll(existingData);
		}
		// The three writes run once for all relationships together: one bulk insert, one update
		// batch and one IN-delete.
		bulkInsertData(addedData);
		updateDataRows(updatedData);
		deleteDataRows(deletedData);
	}

	/**
	 * Bulk inserts Data rows; each row must already carry its relationshipId. A null or empty list
	 * does nothing.
	 */
	public void bulkInsertData(List<DataRow> dataRows) {
		int i = 0;
		if (dataRows == null || dataRows.isEmpty()) {
			return;
		}
		ContentValues[] contentValues = new ContentValues[dataRows.size()];
		for (DataRow d : dataRows) {
			contentValues[i++] = d.toContentValues();
		}
		contentResolver.bulkInsert(SampleFacade.CONTENT_URI_DATA, contentValues);
	}

	/**
	 * Builds one update per row, matched on _id, so every row must carry the rowId taken from its
	 * stored counterpart. All updates run in a single applyBatch.
	 */
	private void updateDataRows(List<DataRow> dataRows) throws Exception {
		if (dataRows == null || dataRows.isEmpty()) {
			return;
		}
		ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>(dataRows.size());
		for (DataRow d : dataRows) {
			ContentProviderOperation op = ContentProviderOperation
					.newUpdate(SampleFacade.CONTENT_URI_DATA)
					.withValues(d.toContentValues())
					.withSelection("_id=?",
							new String[] { String.valueOf(d.rowId) })
					.build();
			operations.add(op);
		}
		contentResolver.applyBatch(SampleFacade.AUTHORITY, operations);
	}

	/**
	 * Deletes by _id with one placeholder per row. Rows with ids 4 and 9 give _id IN (?,?) with
	 * arguments [4, 9]. The list is not partitioned.
	 */
	private void deleteDataRows(List<DataRow> rows) {
		if (rows == null || rows.isEmpty()) {
			return;
		}
		final String[] argumentArray = new String[rows.size()];
		final StringBuilder sb = new StringBuilder();
		sb.append("_id");
		sb.append(" IN (");
		int i =0;
		for(final DataRow row : rows){
			 if (i > 0) {
		        	sb.append(",");
		     }
			 sb.append("?");
			 argumentArray[i] = String.valueOf(row.rowId);
			 i++;
		}			
		sb.append(")");
		contentResolver.delete(SampleFacade.CONTENT_URI_DATA, sb.toString(), argumentArray);	
	}

	/**
	 * Linear search by equals that returns the first stored row equal to the given one, or null.
	 */
	private DataRow findEqualData(DataRow row, List<DataRow> dataRows) {
		if (row == null || dataRows == null) {
			return null;
		}
		for (DataRow d : dataRows) {
			if (row.equals(d)) {
				return d;
			}
		}
		return null;
	}

	/**
	 * Removes every relationship owned by a sample, and its Data rows, with two raw DELETE
	 * statements. Data must go first, because its subquery finds the relationship ids through the
	 * Relationship rows. Deleting those rows first would leave the Data unreachable. A null
	 * sampleType returns without deleting.
	 */
	private void deleteRelationshipsAndData(final String sampleId, final SampleType sampleType) {
		if (sampleType == null) {
			return;
		}
		{//delete data 
			final StringBuilder sb = new StringBuilder();
			sb.append("DELETE ");
			sb.append(" FROM ").append("Data");
			sb.append(" WHERE ").append("relationshipId").append(" in ").append("(");
			sb.append("SELECT ").append("_id");
			sb.append(" FROM ").append("Relationship");
			sb.append(" WHERE ").append("sampleId").append("='").append(escapeSqlValue(sampleId)).append("'");
			sb.append(" AND ").append("sampleType").append("='").append(sampleType.asString()).append("'");
			sb.append(")");
			// The DELETE goes through rawQuery, so a cursor comes back and is closed at once.
			final Cursor cursor = rawQuery(sb.toString());
			CursorHelper.closeCursor(cursor);
		}
		{//delete relationship
			final StringBuilder sb = new StringBuilder();
			sb.append("DELETE ");
			sb.append(" FROM ").append("Relationship");
			sb.append(" WHERE ").append("sampleId").append("='").append(escapeSqlValue(sampleId)).append("'");
			sb.append(" AND ").append("sampleType").append("='").append(sampleType.asString()).append("'");
			final Cursor cursor = rawQuery(sb.toString());
			CursorHelper.closeCursor(cursor);
		}
	}

	/*
	 * Resource related methods.
	 */

	public void syncResources(long userId, List<Resource<?>> insertedResources, List<Resource<?>> updatedResources,
			List<Resource<?>> deletedResources,boolean isSync ) throws Exception {
		// prevent updated and deleted samples from overriding
		// application infos.
		updatedResources.removeAll(ValueUtils.filterByType(updatedResources, SampleType.APPLICATION));
		// Both removeAll calls change the caller's lists, so application resources are also gone
		// from updatedResources and deletedResources after this method returns.
		deletedResources.removeAll(ValueUtils.filterByType(deletedResources, SampleType.APPLICATION));

		// Inserts, updates and deletes run in that order inside one transaction, each list passing
		// through every per-type apply method. Any exception rolls back and is rethrown, unlike
		// most methods here, which only log.
		try {
			begin();

			insertResources(userId,isSync ,insertedResources);
			updateResources(userId,isSync, updatedResources);
			deleteResources(userId,isSync,deletedResources);
			// The three lists are merged only for the dirty-marking pass below, which treats
			// inserts, updates and deletes alike.
			List<Resource<?>> allModifiedResources = new LinkedList<>();
			allModifiedResources.addAll(insertedResources);
			allModifiedResources.addAll(updatedResources);
			allModifiedResources.addAll(deletedResources);
			
			// Outside a sync, each changed sample of the listed types passes a recalculate flag to
			// the daily sessions that reference it, directly or through other samples, via
			// markRelatedSessionsDirty.
			if (!isSync) {
				for (Resource<?> resource : allModifiedResources) {
					SampleType sampleType = SampleType.parse(resource);
					switch (sampleType) {
					case DAILY_SESSION:
					case DAILY_STEP_SESSION:
					case SLEEP_SESSION:
					case RUN_SESSION:
					case MOOD_SAMPLE:
					case TIMEZONE_SAMPLE:
					case APPLICATION:
						markRelatedSessionsDirty(resource.getId(), SampleType.parse(resource));
						break;
					default:
					}
				}
			}

			commit();
		} catch (Exception e) {
			rollback();
			throw e;
		}
	}

	/**
	 * Runs the CREATE branch of each per-type method over the whole list. Each method filters out
	 * its own type, so resources of other types pass through untouched.
	 */
	private void insertResources(long userId,boolean isSync, List<Resource<?>> resources) throws Exception {
		if (resources == null || resources.isEmpty()) {
			return;
		}
		// insert
		// 1. daily sessions
		// 2. applications
		// 3. traces
		// 4. dailyStep sessions
		// 5. mood samples
		// 6. sleep sessions
		// 7. run sessions
		// 8. timezone samples
		// 9. consumption samples
		applyDailySessionOperation(resources, WriteOperation.CREATE);
		applyApplicationOperation(resources, WriteOperation.CREATE);
		applyTraceOperation(userId, resources, WriteOperation.CREATE);
		applyDailyStepSessionOperation(resources, WriteOperation.CREATE);
		applyMoodSampleOperation(resources, WriteOperation.CREATE);
		applySleepSessionOperation(resources, WriteOperation.CREATE);
		applySportSessionOperation(resources, WriteOperation.CREATE);
		applyTimezoneOperation(isSync, resources, WriteOperation.CREATE);
		applyConsumptionOperation(resources, WriteOperation.CREATE);
	}

	/**
	 * Same sequence as insertResources, with UPDATE. userId goes only to the trace step and isSync
	 * only to the timezone step.
	 */
	private void updateResources(long userId,boolean isSync, List<Resource<?>> resources) throws Exception {
		if (resources == null || resources.isEmpty()) {
			return;
		}
		// update
		// 1. daily sessions
		// 2. applications
		// 3. traces
		// 4. dailyStep sessions
		// 5. mood samples
		// 6. sleep sessions
		// 7. run sessions
		// 8. timezone samples
		// 9. consumption samples
		applyDailySessionOperation(resources, WriteOperation.UPDATE);
		applyApplicationOperation(resources, WriteOperation.UPDATE);
		applyTraceOperation(userId, resources, WriteOperation.UPDATE);
		applyDailyStepSessionOperation(resources, WriteOperation.UPDATE);
		applyMoodSampleOperation(resources, WriteOperation.UPDATE);
		applySleepSessionOperation(resources, WriteOperation.UPDATE);
		applySportSessionOperation(resources, WriteOperation.UPDATE);
		applyTimezoneOperation(isSync, resources, WriteOperation.UPDATE);
		applyConsumptionOperation(resources, WriteOperation.UPDATE);
	}

	/**
	 * Same sequence again, with DELETE.
	 */
	private void deleteResources(long userId, boolean isSync,List<Resource<?>> resources) throws Exception {
		if (resources == null || resources.isEmpty()) {
			return;
		}
		// delete
		// 1. daily sessions
		// 2. applications
		// 3. traces
		// 4. dailyStep sessions
		// 5. mood samples
		// 6. sleep sessions
		// 7. run sessions
		// 8. timezone samples
		// 9. consumption samples
		applyDailySessionOperation(resources, WriteOperation.DELETE);
		applyApplicationOperation(resources, WriteOperation.DELETE);
		applyTraceOperation(userId, resources, WriteOperation.DELETE);
		applyDailyStepSessionOperation(resources, WriteOperation.DELETE);
		applyMoodSampleOperation(resources, WriteOperation.DELETE);
		applySleepSessionOperation(resources, WriteOperation.DELETE);
		applySportSessionOperation(resources, WriteOperation.DELETE);
		applyTimezoneOperation(isSync, resources, WriteOperation.DELETE);
		applyConsumptionOperation(resources, WriteOperation.DELETE);
	}

	/**
	 * Converts each daily session resource with DailySession.fromResource. CREATE inserts the row,
	 * writes its relationships and inserts its calculation states. UPDATE rewrites the row, diffs
	 * relationships and replaces all calculation states. DELETE removes the row, its owned
	 * relationships with their Data, and its calculation states.
	 */
	private void applyDailySessionOperation(List<Resource<?>> resources, WriteOperation operation) throws Exception {
		if (resources == null || resources.isEmpty() || operation == null) {
			return;
		}
		List<Resource> sessions = ValueUtils.filterByType(resources, SampleType.DAILY_SESSION);
		for (Resource s : sessions) {
			DailySession row = DailySession.fromResource(s);
			switch (operation) {
			case CREATE: {
				contentResolver.insert(SampleFacade.CONTENT_URI_DAILY_SESSION, row.toContentValues());
				updateRelationships(row.sampleId, SampleType.DAILY_SESSION, row.relationships);
				bulkInsertCalculationStates(row.dailyValueCalculationState);
				break;
			}
			case UPDATE: {
				contentResolver.update(SampleFacade.CONTENT_URI_DAILY_SESSION, row.toContentValues(),
						"sampleId=?", new String[] { row.sampleId });
				updateRelationships(row.sampleId, SampleType.DAILY_SESSION, row.relationships);
				// Unlike updateDailySession, this path always deletes the calculation states, so a
				// resource that carries none leaves none stored.
				contentResolver.delete(SampleFacade.CONTENT_URI_DAILY_VALUE_CALCULATION_STATE,
						"dailySessionSampleId=?",
						new String[] { row.sampleId });

				bulkInsertCalculationStates(row.dailyValueCalculationState);
				break;
			}
			case DELETE:
				contentResolver.delete(SampleFacade.CONTENT_URI_DAILY_SESSION,
						"sampleId=?", new String[] { row.sampleId });
				deleteRelationshipsAndData(row.sampleId, SampleType.DAILY_SESSION);
				contentResolver.delete(SampleFacade.CONTENT_URI_DAILY_VALUE_CALCULATION_STATE,
						"dailySessionSampleId=?",
						new String[] { row.sampleId });
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Application rows are keyed by appId, and no relationships are written for them.
	 * syncResources strips applications from its update and delete lists, so on that path only
	 * CREATE reaches a row here.
	 */
	private void applyApplicationOperation(List<Resource<?>> resources, WriteOperation operation) throws Exception {
		if (resources == null || resources.isEmpty() || operation == null) {
			return;
		}
		List<Resource> applications = ValueUtils.filterByType(resources, SampleType.APPLICATION);
		for (Resource a : applications) {
			ApplicationRow row = ApplicationRow.fromResource(a);
			switch (operation) {
			case CREATE: {
				contentResolver.insert(SampleFacade.CONTENT_URI_APPLICATION, row.toContentValues());
				break;
			}
			case UPDATE: {
				contentResolver.update(SampleFacade.CONTENT_URI_APPLICATION, row.toContentValues(),
						"appId=?", new String[] { row.appId });
				break;
			}
			case DELETE:
				contentResolver.delete(SampleFacade.CONTENT_URI_APPLICATION,
						"appId=?", new String[] { row.appId });
				break;
			default:
				break;
			}
		}
	}
	
	/**
	 * Works in two passes. The first writes per-sample trace rows for the listed trace types,
	 * keyed by sampleId and type for update and delete. The second merges the daily aggregate
	 * traces per sample into QuantifiedTrace rows, replaces those rows, records trace versions and
	 * flags daily sessions whose segment count does not match their period. The second pass does
	 * not look at operation.
	 */
	private void applyTraceOperation(long userId, List<Resource<?>> resources, WriteOperation operation)
			throws Exception {
		if (resources == null || resources.isEmpty() || operation == null) {
			return;
		}
		List<Resource> traceData = new LinkedList<>();
		// filter trace resources
		traceData.addAll(ValueUtils.filterByTypeAndClass(resources, SampleType.CADENCE_TRACE, TraceAttributes.class));
		traceData.addAll(ValueUtils.filterByTypeAndClass(resources, SampleType.ELEVATION_TRACE, TraceAttributes.class));
		traceData.addAll(ValueUtils.filterByTypeAndClass(resources, SampleType.EVENT_TRACE, TraceAttributes.class));
		traceData.addAll(ValueUtils.filterByTypeAndClass(resources, SampleType.GPS_TRACE, TraceAttributes.class));
		traceData.addAll(ValueUtils.filterByTypeAndClass(resources, SampleType.HEART_RATE_TRACE, TraceAttributes.class));
		traceData.addAll(ValueUtils.filterByTypeAndClass(resources, SampleType.QUANTIZED_ACTIVE_TIME_TRACE, TraceAttributes.class));
		traceData.addAll(ValueUtils.filterByTypeAndClass(resources, SampleType.QUANTIZED_CALORIES_TRACE, TraceAttributes.class));
		traceData.addAll(ValueUtils.filterByTypeAndClass(resources, SampleType.QUANTIZED_DISTANCE_TRACE, TraceAttributes.class));
		traceData.addAll(ValueUtils.filterByTypeAndClass(resources, SampleType.QUANTIZED_STEP_TRACE, TraceAttributes.class));
		traceData.addAll(ValueUtils.filterByTypeAndClass(resources, SampleType.SPEED_TRACE, TraceAttributes.class));
		traceData.addAll(ValueUtils.filterByTypeAndClass(resources, SampleType.STEP_TRACE, TraceAttributes.class));
		if (!traceData.isEmpty()) {
			for (Resource t : traceData) {
				// The trace resource id is looked up as a daily step session sampleId. If that
				// session's isLocal is 1, this resource is not written.
				if (isDailyStepSessionLocal(t.getId())) {
					// do not save trace rows for local daily step sessions.
					continue;
				}
				TraceRow row = TraceRow.fromResource(t);
				switch (operation) {
				case CREATE: {
					contentResolver.insert(SampleFacade.CONTENT_URI_TRACE, row.toContentValues());
					break;
				}
				case UPDATE: {
					contentResolver.update(SampleFacade.CONTENT_URI_TRACE, row.toContentValues(),
							"sampleId=? AND type=?",
							new String[] { row.sampleId, row.type.asString() });
					break;
				}
				case DELETE: {
					contentResolver.delete(SampleFacade.CONTENT_URI_TRACE,
							"sampleId=? AND type=?",
							new String[] { row.sampleId, row.type.asString() });
					break;
				}
				default:
					break;
				}
			}
		}

		// filter daily trace resources
		traceData.clear();
		traceData.addAll(ValueUtils.filterByTypeAndClass(resources, SampleType.DAILY_ACTIVE_TIME_TRACE, TraceAttributes.class));
		traceData.addAll(ValueUtils.filterByTypeAndClass(resources, SampleType.DAILY_CALORIES_TRACE, TraceAttributes.class));
		traceData.addAll(ValueUtils.filterByTypeAndClass(resources, SampleType.DAILY_DISTANCE_TRACE, TraceAttributes.class));
		traceData.addAll(ValueUtils.filterByTypeAndClass(resources, SampleType.DAILY_STEP_TRACE, TraceAttributes.class));

		if (!traceData.isEmpty()) {
			// Groups the daily trace resources by id, so the step, calories, distance and
			// active-time traces of one sample end up in one list and merge into shared rows.
			Map<String, List<Resource>> dailyResources = new HashMap<>();
			for (Resource a : traceData) {
				List<Resource> rr = dailyResources.get(a.getId());
				if (rr == null) {
					rr = new LinkedList<>();
					dailyResources.put(a.getId(), rr);
				}
				rr.add(a);
			}
			List<String> updateForRecalculation = new LinkedList<>();
			for (Map.Entry<String, List<Resource>> entry : dailyResources.entrySet()) {
				// quantified trace rows of this sample, keyed by time segment
				LongSparseArray<QuantifiedTrace> traces = new LongSparseArray<>(24 * 4);
				for (Resource quantizeds : entry.getValue()) {
					String stringTrace = ((TraceAttributes) quantizeds.getAttributes()).getTrace();
					if (stringTrace == null || stringTrace.isEmpty()) {
						continue;
					}
					SampleType tt = SampleType.parse(quantizeds);
					// A null decode result skips only this trace type for the sample; the other
					// types still fill the rows.
					QuantizedTrace quantizedTrace = TraceCodec.decodeTraceFromString(stringTrace, tt);
					if (quantizedTrace == null) {
						continue;
					}
					long timestamp = quantizedTrace.getTimestamp();
					for (TracePoint point : quantizedTrace.getTrace()) {
						// Each point lands at the trace's start timestamp plus its offset. A step
						// point and a calories point, both at offset 0 from timestamp T, write
						// steps and calories into the same row at T.
						long timesegment = timestamp + point.getOffset();
						QuantifiedTrace row = traces.get(timesegment);
						if (row == null) {
							// New rows are AggregatedQuantifiedTrace rows for this user. Fields of
							// trace types absent from the sample keep their initial values.
							row = new QuantifiedTrace(TraceType.AggregatedQuantifiedTrace);
							row.timeSegment = timesegment;
							row.userId = userId;
							traces.put(timesegment, row);
						}
						switch (tt) {
						case DAILY_ACTIVE_TIME_TRACE:
							row.activeMinutes = point.getValue();
							break;
						case DAILY_CALORIES_TRACE:
							row.calories = point.getValue();
							break;
						case DAILY_DISTANCE_TRACE:
							row.distance = point.getValue();
							break;
						case DAILY_STEP_TRACE:
							row.steps = point.getValue();
							break;
						default:
						}
					}
				}

				// LongSparseArray keeps its keys sorted, so reading valueAt in index order yields
				// the rows by ascending timeSegment.
				List<QuantifiedTrace> quantifiedTrace = new ArrayList<>(traces.size());
				for (int i = 0, size = traces.size(); i < size; i++) {
					quantifiedTrace.add(traces.valueAt(i));
				}

				// Stored rows in the covered ranges are deleted and replaced. An insert count that
				// differs from the list size throws, which aborts and rolls back the whole sync.
				int insertedCount = replaceQuantifiedTraces(userId, quantifiedTrace);
				if (insertedCount != quantifiedTrace.size()) {
					throw new IllegalStateException("could not insert/update all the trace elements");
				}

				String sampleId = entry.getKey();
				// trace versions of this sample
				List<TraceVersionRow> traceVersions = new LinkedList<TraceVersionRow>();
				for (Resource s : entry.getValue()) {
					TraceVersionRow traceVersion = new TraceVersionRow();
					traceVersion.sampleId = sampleId;
					traceVersion.sampleType = SampleType.parse(s);
					traceVersion.version = ((TraceAttributes) s.getAttributes()).getVersion();
					traceVersion.versionIncrementAllowed = 1;
					traceVersions.add(traceVersion);
				}
				insertTraceVersions(traceVersions);

				// if the trace count does not match the session period,
				// trigger recalculation of the related daily session.
				// if we cannot find a daily session to handle this trace, just
				// skip
				Resource dailyValueResource = ValueUtils.findResource(resources, sampleId, SampleType.DAILY_SESSION,
						DailySessionAttributes.class);
				// The end time gets 1000 ms added. For start 0 and end 86399000, the period is
				// 86400000 ms, or 1440 minutes, and the expected segment count is 1440 divided by
				// the quantization resolution in minutes.
				long sessionPeriodMillis = 0;
				if (dailyValueResource != null) {
					sessionPeriodMillis = ((DailySessionAttributes) dailyValueResource
							.getAttributes()).getEndTime()+1000L -
							((DailySessionAttributes) dailyValueResource
									.getAttributes()).getStartTime();
				} else {
					// check local samples if the resources contain no daily
					// session for this sample
					DailySession dailySession = DailySession.findBySampleId(context, sampleId);
					// With no daily session in the resources or in the store, no period is known,
					// so this sample skips the recalculation check.
					if (dailySession == null){
						continue;
					}
					sessionPeriodMillis = (dailySession.endTimestamp + 1000L) - dailySession.startTimestamp;
				}
				long sessionTimePeriod = sessionPeriodMillis / 60000L
						/ QPBase.QUANTIZED_TIMERESOLUTION_MINUTES;
				// insertResources applies daily sessions before traces, so a session created in
				// the same sync already has a stored row to flag. The flag also goes into the
				// incoming resource when there is one.
				if (sessionTimePeriod != insertedCount) {
					if (dailyValueResource != null) {
						((DailySessionAttributes) dailyValueResource.getAttributes()).setRecalculate(true);
					}
					updateForRecalculation.add(sampleId);
				}
			}
			// All mismatched sessions are flagged together in one update after every sample has
			// been processed.
			markDailySessionsRecalculate(updateForRecalculation);
		}
	}

	/**
	 * Daily step sessions follow the same pattern: relationships are written on CREATE, diffed on
	 * UPDATE, and removed with their Data on DELETE.
	 */
	private void applyDailyStepSessionOperation(List<Resource<?>> resources, WriteOperation operation)
			throws Exception {
		if (resources == null || resources.isEmpty() || operation == null) {
			return;
		}
		List<Resource> sessions = ValueUtils.filterByType(resources, SampleType.DAILY_STEP_SESSION);
		for (Resource s : sessions) {
			DailyStepSession row = DailyStepSession.fromResource(s);
			switch (operation) {
			case CREATE: {
				contentResolver.insert(SampleFacade.CONTENT_URI_DAILY_STEP_SESSION, row.toContentValues());
				updateRelationships(row.sampleId, SampleType.DAILY_STEP_SESSION, row.relationships);
				break;
			}
			case UPDATE: {
				// Dropping isLocal keeps the local flag unchanged on update; applyTraceOperation
				// reads that flag through isDailyStepSessionLocal.
				ContentValues contentValues = row.toContentValues(); 
				// do not update isLocal column.
				contentValues.remove("isLocal");					
				contentResolver.update(SampleFacade.CONTENT_URI_DAILY_STEP_SESSION, contentValues,
						"sampleId=?", new String[] { row.sampleId });
				updateRelationships(row.sampleId, SampleType.DAILY_STEP_SESSION, row.relationships);
				break;
			}
			case DELETE:
				contentResolver.delete(SampleFacade.CONTENT_URI_DAILY_STEP_SESSION,
						"sampleId=?", new String[] { row.sampleId });
				deleteRelationshipsAndData(row.sampleId, SampleType.DAILY_STEP_SESSION);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Mood samples: insert, update or delete by sampleId, with relationships written, diffed or
	 * removed to match.
	 */
	private void applyMoodSampleOperation(List<Resource<?>> resources, WriteOperation operation) throws Exception {
		if (resources == null || resources.isEmpty() || operation == null) {
			return;
		}
		List<Resource> samples = ValueUtils.filterByType(resources, SampleType.MOOD_SAMPLE);
		for (Resource s : samples) {
			MoodSample row = MoodSample.fromResource(s);
			switch (operation) {
			case CREATE: {
				contentResolver.insert(SampleFacade.CONTENT_URI_MOOD_SAMPLE, row.toContentValues());
				updateRelationships(row.sampleId, SampleType.MOOD_SAMPLE, row.relationships);
				break;
			}
			case UPDATE: {
				contentResolver.update(SampleFacade.CONTENT_URI_MOOD_SAMPLE, row.toContentValues(),
						"sampleId=?", new String[] { row.sampleId });
				updateRelationships(row.sampleId, SampleType.MOOD_SAMPLE, row.relationships);
				break;
			}
			case DELETE: {
				contentResolver.delete(SampleFacade.CONTENT_URI_MOOD_SAMPLE,
						"sampleId=?", new String[] { row.sampleId });
				deleteRelationshipsAndData(row.sampleId, SampleType.MOOD_SAMPLE);
				break;
			}
			default:
				break;
			}
		}
	}

	/**
	 * Sleep sessions carry dreams keyed by sleepSampleId. CREATE inserts them, and UPDATE replaces
	 * them when the list is non-null, so an empty list clears them. DELETE removes them along with
	 * the session and its relationships.
	 */
	private void applySleepSessionOperation(List<Resource<?>> resources, WriteOperation operation) throws Exception {
		if (resources == null || resources.isEmpty() || operation == null) {
			return;
		}
		List<Resource> samples = ValueUtils.filterByType(resources, SampleType.SLEEP_SESSION);
		for (Resource s : samples) {
			SleepSession row = SleepSession.fromResource(s);
			switch (operation) {
			case CREATE: {
				contentResolver.insert(SampleFacade.CONTENT_URI_SLEEP_SESSION, row.toContentValues());
				updateRelationships(row.sampleId, SampleType.SLEEP_SESSION, row.relationships);
				if (row.dreams != null) {
					int j = 0;
					ContentValues[] contentValues = new ContentValues[row.dreams.size()];
					for (DreamRecord record : row.dreams) {
						contentValues[j++] = record.toContentValues();
					}
					contentResolver.bulkInsert(SampleFacade.CONTENT_URI_DREAM, contentValues);
				}
				break;
			}
			case UPDATE: {
				contentResolver.update(SampleFacade.CONTENT_URI_SLEEP_SESSION, row.toContentValues(),
						"sampleId=?", new String[] { row.sampleId });
				updateRelationships(row.sampleId, SampleType.SLEEP_SESSION, row.relationships);
				// delete and insert all the dreams

				if (row.dreams != null) {
					contentResolver.delete(SampleFacade.CONTENT_URI_DREAM, "sleepSampleId=?",
							new String[] { row.sampleId });

					if (!row.dreams.isEmpty()) {
						ContentValues[] contentValues = new ContentValues[row.dreams.size()];
						for (int i = 0; i < row.dreams.size(); i++) {
							contentValues[i] = row.dreams.get(i).toContentValues();
						}
						contentResolver.bulkInsert(SampleFacade.CONTENT_URI_DREAM, contentValues);
					}
				}
				break;
			}
			case DELETE: {
				contentResolver.delete(SampleFacade.CONTENT_URI_SLEEP_SESSION,
						"sampleId=?", new String[] { row.sampleId });
				deleteRelationshipsAndData(row.sampleId, SampleType.SLEEP_SESSION);
				contentResolver.delete(SampleFacade.CONTENT_URI_DREAM, "sleepSampleId=?",
						new String[] { row.sampleId });
				break;
			}
			default:
				break;
			}
		}
	}

	/**
	 * Filters first and returns early when there are no sport sessions. Otherwise it mirrors the
	 * mood-sample handling on the sport session table.
	 */
	private void applySportSessionOperation(List<Resource<?>> resources, WriteOperation operation) throws Exception {
		if (operation == null) {
			return;
		}
		List<Resource> samples = ValueUtils.filterByType(resources, SampleType.RUN_SESSION);
		if (samples == null || samples.isEmpty()){
			return;
		}
		for (Resource s : samples) {
			SportSessionRow row = SportSessionRow.fromResource(s);
			switch (operation) {
			case CREATE: {
				contentResolver.insert(SampleFacade.CONTENT_URI_SPORT_SESSION, row.toContentValues());
				updateRelationships(row.sampleId, SampleType.RUN_SESSION, row.relationships);
				break;
			}
			case UPDATE: {
				contentResolver.update(SampleFacade.CONTENT_URI_SPORT_SESSION, row.toContentValues(),
						"sampleId=?", new String[] { row.sampleId });
				updateRelationships(row.sampleId, SampleType.RUN_SESSION, row.relationships);
				break;
			}
			case DELETE: {
				contentResolver.delete(SampleFacade.CONTENT_URI_SPORT_SESSION,
						"sampleId=?", new String[] { row.sampleId });
				deleteRelationshipsAndData(row.sampleId, SampleType.RUN_SESSION);
				break;
			}
			default:
				break;
			}
		}
	}

	/**
	 * Besides each row write, keeps the earliest startTimestamp per userId among the processed
	 * timezone samples. Samples of user 7 starting at 500 and 200 leave the entry 7 → 200. After
	 * CREATE outside a sync, that user's daily sessions from that time on are flagged for
	 * recalculation, including the one spanning it.
	 */
	private void applyTimezoneOperation(boolean isSync, List<Resource<?>> resources, WriteOperation operation)
			throws Exception {
		if (resources == null || resources.isEmpty() || operation == null) {
			return;
		}
		List<Resource> samples = ValueUtils.filterByType(resources, SampleType.TIMEZONE_SAMPLE);
		Map<Long, Long> userDataToCalculate = new HashMap<>();
		for (Resource s : samples) {
			TimezoneSample row = TimezoneSample.fromResource(s);
			Long startTimestamp = userDataToCalculate.get(row.userId);
			if (startTimestamp == null) {
				startTimestamp = row.startTimestamp;
			} else if (row.startTimestamp < startTimestamp) {
				startTimestamp = row.startTimestamp;
			}
			userDataToCalculate.put(row.userId, startTimestamp);
			switch (operation) {
			case CREATE: {
				contentResolver.insert(SampleFacade.CONTENT_URI_TIMEZONE, row.toContentValues());
				updateRelationships(row.sampleId, SampleType.TIMEZONE_SAMPLE, row.relationships);
				break;
			}
			case UPDATE: {
				contentResolver.update(SampleFacade.CONTENT_URI_TIMEZONE, row.toContentValues(),
						"sampleId=?", new String[] { row.sampleId });
				updateRelationships(row.sampleId, SampleType.TIMEZONE_SAMPLE, row.relationships);
				break;
			}
			case DELETE: {
				contentResolver.delete(SampleFacade.CONTENT_URI_TIMEZONE,
						"sampleId=?", new String[] { row.sampleId });
				deleteRelationshipsAndData(row.sampleId, SampleType.TIMEZONE_SAMPLE);
				break;
			}
			default:
				break;
			}
		}

		// Only CREATE uses the collected timestamps; updates and deletes record them but never use
		// them.
		if (operation == WriteOperation.CREATE && !isSync) {
			for (Map.Entry<Long, Long> userData : userDataToCalculate.entrySet()) {
				markDailySessionsDirty(userData.getKey(), userData.getValue(), true);
			}
		}
	}
	
	/**
	 * Consumption samples: a resource that Row.fromResource turns into null is skipped; the rest
	 * follow the insert, update and delete pattern by sampleId.
	 */
	private void applyConsumptionOperation(List<Resource<?>> resources, WriteOperation operation) throws Exception {
		if (resources != null && !resources.isEmpty() && operation != null) {
			final List<Resource> samples = ValueUtils.filterByType(resources, SampleType.CONSUMPTION_SAMPLE);	
			for (Resource resource : samples) {
				final Row row = Row.fromResource(resource);
				if(row == null){
					continue;
				}
				switch (operation) {
				case CREATE: {
					contentResolver.insert(SampleFacade.CONTENT_URI_CONSUMPTION, row.toContentValues());
					updateRelationships(row.sampleId, SampleType.CONSUMPTION_SAMPLE, row.relationships);
					break;
				}
				case UPDATE: {
					contentResolver.update(SampleFacade.CONTENT_URI_CONSUMPTION, row.toContentValues(),
							"sampleId=?",
							new String[] { row.sampleId });
					updateRelationships(row.sampleId, SampleType.CONSUMPTION_SAMPLE, row.relationships);
					break;
				}
				case DELETE: {
					contentResolver.delete(SampleFacade.CONTENT_URI_CONSUMPTION,
							"sampleId=?", new String[] { row.sampleId });
					deleteRelationshipsAndData(row.sampleId, SampleType.CONSUMPTION_SAMPLE);
					break;
				}
				default:
					break;
				}
			}
		}
	}

	/**
	 * Bulk inserts calculation states as given. Callers delete the old rows first when they mean
	 * to replace them.
	 */
	private void bulkInsertCalculationStates(List<DailyValueCalculationStateRow> rows) {
		if (rows == null || rows.isEmpty()) {
			return;
		}
		int j = 0;
		ContentValues[] ccv = new ContentValues[rows.size()];
		for (DailyValueCalculationStateRow row : rows) {
			ccv[j++] = row.toContentValues();
		}
		contentResolver.bulkInsert(SampleFacade.CONTENT_URI_DAILY_VALUE_CALCULATION_STATE,
				ccv);
	}
	
	/**
	 * True only when a daily step session with this sampleId exists and its isLocal column is 1. A
	 * missing row, a null cursor or an error gives false.
	 */
	public boolean isDailyStepSessionLocal(String sampleId) {
		try {
			Cursor cursor = contentResolver.query(SampleFacade.CONTENT_URI_DAILY_STEP_SESSION,
					new String[] { "isLocal" }, "sampleId=?",
					new String[] { sampleId }, null);
			if (cursor == null) {
				return false;
			}
			if (!cursor.moveToFirst()) {
				CursorHelper.closeCursor(cursor);
				return false;
			}
			int local = cursor.getInt(cursor.getColumnIndex("isLocal"));
			CursorHelper.closeCursor(cursor);
			return local == 1;

		} catch (Exception e) {
			LogFacade.e(LOG_TAG, "isDailyStepSessionLocal", e);
		}
		return false;
	}

	/**
	 * Marks the daily sessions related to the given sample for recalculation.
	 * 
	 * @param sampleType
	 *            type of the newly added/updated/deleted sample
	 */
	private void markRelatedSessionsDirty(String sampleId, SampleType sampleType) {
		// Finds the relationships whose Data rows point at this sample by joining Data to
		// Relationship on relationshipId. SESSION_ID and SAMPLE_TYPE describe the sample that owns
		// each such relationship.
		StringBuilder sbd = new StringBuilder();
		sbd.append("SELECT ").append("Relationship").append(".")
				.append("sampleId").append(" AS SESSION_ID,")
				.append("Relationship").append(".").append("sampleType")
				.append(" AS SAMPLE_TYPE,").append("Data").append(".")
				.append("sampleId").append(" AS SAMPLE_ID");
		sbd.append(" FROM ").append("Data");
		sbd.append(" INNER JOIN ").append("Relationship").append(" ON ")
				.append("Relationship").append(".").append("_id").append("=")
				.append("Data").append(".").append("relationshipId");
		sbd.append(" WHERE ").append("Data").append(".").append("sampleId")
				.append("='").append(escapeSqlValue(sampleId)).append("'");
		sbd.append(" AND ").append("Data").append(".").append("sampleType")
				.append("='").append(sampleType.asString()).append("'");

		Cursor cursor = contentResolver.query(BaseContentProvider.CONTENT_URI_TRANSACTION, null, sbd.toString(),
				new String[] { "rawQuery" }, null);
		if (cursor == null) {
			return;
		}
		// Example: a mood sample is referenced by a sleep session's relationship, and that sleep
		// session is referenced by daily session D. The first query yields the sleep session, the
		// recursive call for it yields D, and D is flagged.
		List<String> daliySessionIds = new LinkedList<>();
		int sampleTypeColumn = cursor.getColumnIndex("SAMPLE_TYPE");
		int sessionIdColumn = cursor.getColumnIndex("SESSION_ID");
		int sampleIdColumn = cursor.getColumnIndex("SAMPLE_ID");
		while (cursor.moveToNext()) {
			// Rows owned by a daily session contribute that session's id. Any other owner recurses
			// with the SESSION_ID column and the owner's type, so the flag propagates through
			// chains of relationships.
			String type = cursor.getString(sampleTypeColumn);
			if (!type.equals(SampleType.DAILY_SESSION.asString())) {
				String id = cursor.getString(sessionIdColumn);
				markRelatedSessionsDirty(id, SampleType.parse(type));
			} else {
				// daily session id
				String targetSampleId = cursor.getString(sessionIdColumn);
				daliySessionIds.add(targetSampleId);
			}
		}
		CursorHelper.closeCursor(cursor);
		// Each call flags only the daily sessions it found itself; recursive calls flag theirs
		// separately.
		markDailySessionsRecalculate(daliySessionIds);
	}

	/**
	 * Sets recalculate to 1 on every daily session whose sampleId is listed, with one placeholder
	 * per id, so ids [a, b] give sampleId IN (?,?). The list is not partitioned.
	 */
	private void markDailySessionsRecalculate(List<String> sampleIds) {
		if (sampleIds == null || sampleIds.isEmpty()) {
			return;
		}
		int i = 0;
		String[] params = new String[sampleIds.size()];
		StringBuilder sb = new StringBuilder();
		sb.append("sampleId");
		sb.append(" IN (");
		for (String id : sampleIds) {
			if (i > 0) {
				sb.append(",");
			}
			sb.append("?");
			params[i] = id;
			i++;
		}
		sb.append(")");
		ContentValues values = new ContentValues();
		// do not update version here.
		values.put("recalculate", 1);
		contentResolver.update(SampleFacade.CONTENT_URI_DAILY_SESSION, values, sb.toString(), params);
	}

	/**
	 * Inserts the given trace versions in a single batch.
	 * 
	 * @param versions
	 *            the trace versions to insert
	 */
	private void insertTraceVersions(List<TraceVersionRow> versions) {
		// Each version becomes one insert in a single applyBatch. Checked batch exceptions are
		// rethrown unchecked, so the sync transaction still aborts.
		final ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
		for (TraceVersionRow row : versions) {
			ContentProviderOperation op = ContentProviderOperation
					.newInsert(SampleFacade.CONTENT_URI_TRACE_VERSION).withValues(row.toContentValues())
					.build();
			ops.add(op);
		}
		try {
			contentResolver.applyBatch(SampleFacade.AUTHORITY, ops);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Marks the unfrozen daily sessions of the given user for recalculation.
	 * 
	 * @param userId
	 *            owner of the sessions
	 * @param startTimestamp
	 *            sessions starting at or after this timestamp are marked
	 * @param markExistingSessionTOrnSwitches
	 *            if <tt>true</tt>, sessions containing the timestamp are
	 *            marked as well
	 */
	/* default */void markDailySessionsDirty(long userId, long startTimestamp, boolean markExistingSessionTOrnSwitches) {
		// Only sessions with frozenAt -1 are flagged. With the flag set, a session starting before
		// the timestamp but ending at or after it also matches. For timestamp 1000, a session from
		// 500 to 1500 matches and one from 500 to 900 does not.
		ContentValues values = new ContentValues();
		values.put("recalculate", 1);
		String selection;
		String[] selectionArgs;
		if (markExistingSessionTOrnSwitches) {
			selection = "frozenAt==-1 AND userId=? AND (startTimestamp>=? OR (startTimestamp<=? AND endTimestamp>=?))";

			String ts = String.valueOf(startTimestamp);
			selectionArgs = new String[] { String.valueOf(userId), ts, ts, ts };
		} else {
			selection = "frozenAt==-1 AND userId=? AND startTimestamp>=?";

			selectionArgs = new String[] { String.valueOf(userId), String.valueOf(startTimestamp) };
		}
		contentResolver.update(SampleFacade.CONTENT_URI_DAILY_SESSION, values, selection, selectionArgs);
	}
	
	/**
	 * Replaces a user's stored QuantifiedTrace rows. The list is sorted in place and split into
	 * runs of consecutive segments per type; each run's span is deleted, then all given rows are
	 * inserted. Returns the bulkInsert count.
	 */
	private int replaceQuantifiedTraces(long userId, List<QuantifiedTrace> traces) throws Exception {
		if (traces == null || traces.isEmpty()) {
			return 0;
		}
		Collections.sort(traces);
		List<Pair<Long, Long>> quantizedTraces = new LinkedList<Pair<Long, Long>>();
		long currentTracesRangeStart = Long.MAX_VALUE;
		long currentTracesRangeEnd = 0;
		List<Pair<Long, Long>> aggregatedQuantizedTraces = new LinkedList<Pair<Long, Long>>();
		long currentAggragatedTracesRangeStart = Long.MAX_VALUE;
		long currentAggragatedTracesRangeEnd = 0;
		QuantifiedTrace previousTrace = null;
		QuantifiedTrace previousAggregatedTrace = null;
		long quantizedTimeResolutionInMillis = QPBase.QUANTIZED_TIMERESOLUTION_MINUTES * 60000L;
		// A run continues while each segment is exactly one resolution step after the previous
		// segment of the same type. With step R, segments t, t+R and t+3R give spans [t, t+R] and
		// [t+3R, t+3R]. Rows of any other type fall outside both branches.
		for (QuantifiedTrace trace : traces) {
			if (trace.type.getValue() == TraceType.QuantifiedTrace.getValue()) {
				if (previousTrace != null
						&& previousTrace.timeSegment + quantizedTimeResolutionInMillis != trace.timeSegment) {
					// new range started. don't care what it is. just add it
					// if possible
					quantizedTraces.add(new Pair<Long, Long>(currentTracesRangeStart, currentTracesRangeEnd));
					currentTracesRangeStart = Long.MAX_VALUE;
					currentTracesRangeEnd = 0;
				}
				currentTracesRangeStart = trace.timeSegment < currentTracesRangeStart ? trace.timeSegment
						: currentTracesRangeStart;
				currentTracesRangeEnd = trace.timeSegment > currentTracesRangeEnd ? trace.timeSegment
						: currentTracesRangeEnd;
				previousTrace = trace;
			} else if (trace.type.getValue() == TraceType.AggregatedQuantifiedTrace.getValue()) {
				if (previousAggregatedTrace != null
						&& previousAggregatedTrace.timeSegment
								+ quantizedTimeResolutionInMillis != trace.timeSegment) {
					// new range started. don't care what it is. just add it
					// if possible
					aggregatedQuantizedTraces.add(new Pair<Long, Long>(currentAggragatedTracesRangeStart,
							currentAggragatedTracesRangeEnd));
					currentAggragatedTracesRangeStart = Long.MAX_VALUE;
					currentAggragatedTracesRangeEnd = 0;
				}

				currentAggragatedTracesRangeStart = trace.timeSegment < currentAggragatedTracesRangeStart
						? trace.timeSegment : currentAggragatedTracesRangeStart;
				currentAggragatedTracesRangeEnd = trace.timeSegment > currentAggragatedTracesRangeEnd
						? trace.timeSegment : currentAggragatedTracesRangeEnd;
				previousAggregatedTrace = trace;
			}
		}
		// don't forget to add the last holded ranges.
		if (currentTracesRangeStart != Long.MAX_VALUE && currentTracesRangeEnd != 0) {
			quantizedTraces.add(new Pair<Long, Long>(currentTracesRangeStart, currentTracesRangeEnd));
		}
		if (currentAggragatedTracesRangeStart != Long.MAX_VALUE && currentAggragatedTracesRangeEnd != 0) {
			aggregatedQuantizedTraces.add(
					new Pair<Long, Long>(currentAggragatedTracesRangeStart, currentAggragatedTracesRangeEnd));
		}

		ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();

		if (!quantizedTraces.isEmpty()) {
			for (Pair<Long, Long> p : quantizedTraces) {
				operations.add(
						ContentProviderOperation.newDelete(SampleFacade.CONTENT_URI_QUANTIFIED_TRACE)
								.withSelection(
										"userId = ? AND timeSegment BETWEEN ? AND ? AND typeId = ?",
										new String[] { String.valueOf(userId), String.valueOf(p.first),
												String.valueOf(p.second),
												String.valueOf(TraceType.QuantifiedTrace.getValue()) })
								.build());
			}
		}

		if (!aggregatedQuantizedTraces.isEmpty()) {
			for (Pair<Long, Long> p : aggregatedQuantizedTraces) {
				operations.add(
						ContentProviderOperation.newDelete(SampleFacade.CONTENT_URI_QUANTIFIED_TRACE)
								.withSelection(
										"userId = ? AND timeSegment BETWEEN ? AND ? AND typeId = ? ",
										new String[] { String.valueOf(userId), String.valueOf(p.first),
												String.valueOf(p.second),
												String.valueOf(TraceType.AggregatedQuantifiedTrace.getValue()) })
								.build());
			}
		}
		// The deletes run before the insert, so stored rows in the spans are gone before the new
		// rows are written. An empty operation list is passed through as is.
		contentResolver.applyBatch(SampleFacade.AUTHORITY, operations);

		// insert all
		ContentValues[] allContentValues = new ContentValues[traces.size()];
		int i = 0;
		for (QuantifiedTrace t : traces) {
			allContentValues[i++] = t.toContentValues();
		}
		return contentResolver.bulkInsert(SampleFacade.CONTENT_URI_QUANTIFIED_TRACE, allContentValues);
	}
	
	
	

	/*
	 * Sync related methods.
	 */

	Map<String, SampleInfo> getSampleInfos(SampleType sampleType, List<String> sampleIds) {
		// Returns sampleId → SampleInfo for the given ids of one type, with the version and, where
		// the table has it, deletedAt. The table and columns are chosen by type, and unlisted
		// types give an empty map. Applications are keyed by appId and report version -1.
		if (sampleIds == null || sampleIds.isEmpty() || sampleType == null) {
			return Collections.emptyMap();
		}
		Uri contentUri = null;
		String sampleIdColumn = null;
		String versionColumn = null;
		String deletedAtColumn = null;
		switch (sampleType) {
		case DAILY_SESSION: {
			contentUri = SampleFacade.CONTENT_URI_DAILY_SESSION;
			sampleIdColumn = "sampleId";
			versionColumn = "version";
			break;
		}
		case DAILY_STEP_SESSION: {
			contentUri = SampleFacade.CONTENT_URI_DAILY_STEP_SESSION;
			sampleIdColumn = "sampleId";
			versionColumn = "version";
			break;
		}
		case SLEEP_SESSION: {
			contentUri = SampleFacade.CONTENT_URI_SLEEP_SESSION;
			sampleIdColumn = "sampleId";
			versionColumn = "version";
			deletedAtColumn = "deletedAt";
			break;
		}
		case RUN_SESSION: {
			contentUri = SampleFacade.CONTENT_URI_SPORT_SESSION;
			sampleIdColumn = "sampleId";
			versionColumn = "version";
			deletedAtColumn = "deletedAt";
			break;
		}
		case MOOD_SAMPLE: {
			contentUri = SampleFacade.CONTENT_URI_MOOD_SAMPLE;
			sampleIdColumn = "sampleId";
			versionColumn = "version";
			deletedAtColumn = "deletedAt";
			break;
		}
		case TIMEZONE_SAMPLE: {
			contentUri = SampleFacade.CONTENT_URI_TIMEZONE;
			sampleIdColumn = "sampleId";
			versionColumn = "version";
			break;
		}
		case APPLICATION: {
			contentUri = SampleFacade.CONTENT_URI_APPLICATION;
			sampleIdColumn = "appId";
			versionColumn = null;
			break;
		}
		case CONSUMPTION_SAMPLE:
			contentUri = SampleFacade.CONTENT_URI_CONSUMPTION;
			sampleIdColumn = "sampleId";
			versionColumn = "version";
			deletedAtColumn = "deletedAt";			
			break;
		default:
		}

		if (contentUri == null) {
			return Collections.emptyMap();
		}

		// The projection holds only the columns chosen above, so getColumnIndex below looks up
		// only columns the query returned.
		String[] projection = null;
		if (versionColumn != null && deletedAtColumn != null) {
			projection = new String[] {
					sampleIdColumn,
					versionColumn,
					deletedAtColumn };
		} else if (versionColumn != null) {
			projection = new String[] {
					sampleIdColumn,
					versionColumn };

		} else {
			projection = new String[] {
					sampleIdColumn };
		}

		Map<String, SampleInfo> sampleInfos = new HashMap<>();
		// Ids are queried in chunks of MAX_QUERY_PARAMETER_SIZE and merged into one map. A null
		// cursor for any chunk ends the call with an empty map.
		List<List<String>> sampleIdsList = ValueUtils.partition(sampleIds, MAX_QUERY_PARAMETER_SIZE);
		try {
			for (List<String> currentSampleIds : sampleIdsList) {
				String selection = ValueUtils.placeholders(currentSampleIds);
				Cursor cursor = contentResolver.query(contentUri, projection, sampleIdColumn + " in " + selection,
						currentSampleIds.toArray(new String[currentSampleIds.size()]), null);
				if (cursor == null) {
					return new HashMap<>();
				}
				while (cursor.moveToNext()) {
					SampleInfo sampleInfo = new SampleInfo(sampleType);
					String sampleId = cursor.getString(cursor.getColumnIndex(sampleIdColumn));
					sampleInfo.setSampleId(sampleId);
					if (versionColumn != null) {
						sampleInfo.setVersion(cursor.getLong(cursor.getColumnIndex(versionColumn)));
					} else {
						sampleInfo.setVersion(-1L);
					}
					if (deletedAtColumn != null) {
						sampleInfo.setDeletedAt(cursor.getLong(cursor.getColumnIndex(deletedAtColumn)));
					}
					sampleInfos.put(sampleId, sampleInfo);
				}
				CursorHelper.closeCursor(cursor);
			}
			return sampleInfos;
		} catch (Exception e) {
			LogFacade.e(LOG_TAG, "getSampleInfos", e);
		}
		return Collections.emptyMap();
	}

	/**
	 * Marks uploaded samples as in sync by setting updatedAtLocal to -1, which removes them from
	 * every upload query. Daily and daily step sessions also re-enable version increments on their
	 * trace versions. Everything runs in one transaction, and errors are logged after rollback.
	 */
	void setUploaded(List<SampleInfo> samples) {
		if (samples == null || samples.isEmpty()) {
			return;
		}
		try {
			begin();
			// update all tables for updatedAtLocal value -1

			List<String> sessions = filterSamplesByType(SampleType.DAILY_SESSION, samples);
			clearUpdatedAtLocal(sessions, SampleFacade.CONTENT_URI_DAILY_SESSION,
					"updatedAtLocal", "sampleId");
			allowTraceVersionIncrement(sessions);

			sessions = filterSamplesByType(SampleType.DAILY_STEP_SESSION, samples);
			clearUpdatedAtLocal(sessions, SampleFacade.CONTENT_URI_DAILY_STEP_SESSION,
					"updatedAtLocal", "sampleId");
			allowTraceVersionIncrement(sessions);

			sessions = filterSamplesByType(SampleType.RUN_SESSION, samples);
			clearUpdatedAtLocal(sessions, SampleFacade.CONTENT_URI_SPORT_SESSION,
					"updatedAtLocal", "sampleId");

			sessions = filterSamplesByType(SampleType.MOOD_SAMPLE, samples);
			clearUpdatedAtLocal(sessions, SampleFacade.CONTENT_URI_MOOD_SAMPLE,
					"updatedAtLocal", "sampleId");

			sessions = filterSamplesByType(SampleType.SLEEP_SESSION, samples);
			clearUpdatedAtLocal(sessions, SampleFacade.CONTENT_URI_SLEEP_SESSION,
					"updatedAtLocal", "sampleId");

			sessions = filterSamplesByType(SampleType.TIMEZONE_SAMPLE, samples);
			clearUpdatedAtLocal(sessions, SampleFacade.CONTENT_URI_TIMEZONE,
					"updatedAtLocal", "sampleId");

			sessions = filterSamplesByType(SampleType.CONSUMPTION_SAMPLE, samples);
			clearUpdatedAtLocal(sessions, SampleFacade.CONTENT_URI_CONSUMPTION,
					"updatedAtLocal", "sampleId");
			
			commit();
		} catch (Exception e) {
			rollback();
			LogFacade.e(LOG_TAG, "setUploaded", e);
		}
	}

	/**
	 * Sets versionIncrementAllowed to 1 on the TraceVersion rows of the listed samples, in chunks
	 * of MAX_QUERY_PARAMETER_SIZE.
	 */
	private void allowTraceVersionIncrement(List<String> sampleIds) {
		if (sampleIds == null || sampleIds.isEmpty()) {
			return;
		}
		ContentValues values = new ContentValues();
		values.put("versionIncrementAllowed", 1);

		List<List<String>> partition = ValueUtils.partition(sampleIds, MAX_QUERY_PARAMETER_SIZE);
		for (List<String> p : partition) {
			String selection = "sampleId" + " IN " + ValueUtils.placeholders(p);
			contentResolver.update(SampleFacade.CONTENT_URI_TRACE_VERSION, values, selection,
					p.toArray(new String[p.size()]));
		}
	}

	/**
	 * Collects, in list order, the sampleIds of the infos whose type equals the given type.
	 */
	private List<String> filterSamplesByType(SampleType sampleType, List<SampleInfo> samples) {
		if (sampleType == null || samples == null || samples.isEmpty()) {
			return Collections.emptyList();
		}
		List<String> sampleIds = new LinkedList<>();
		for (SampleInfo info : samples) {
			if (info.getSampleType() == sampleType) {
				sampleIds.add(info.getSampleId());
			}
		}
		return sampleIds;
	}

	/**
	 * Writes -1 into the given column for the listed ids, with one update per chunk of
	 * MAX_QUERY_PARAMETER_SIZE. Null or empty arguments make the call a no-op.
	 */
	private void clearUpdatedAtLocal(List<String> sampleIds, Uri uri, String column, String sampleIdColumn) {
		if (sampleIds == null || sampleIds.isEmpty() || uri == null || column == null || column.isEmpty()
				|| sampleIdColumn == null || sampleIdColumn.isEmpty()) {
			return;
		}
		ContentValues values = new ContentValues();
		values.put(column, -1);
		List<List<String>> partition = ValueUtils.partition(sampleIds, MAX_QUERY_PARAMETER_SIZE);
		for (List<String> p : partition) {
			String[] args = p.toArray(new String[p.size()]);
			String selection = sampleIdColumn + " in " + ValueUtils.placeholders(p);
			context.getContentResolver().update(uri, values, selection, args);
		}
	}

	/**
	 * Builds sampleId → type → version from the Trace table's type column, then from
	 * TraceVersion's sampleType column, chunk by chunk. TraceVersion is read second, so its entry
	 * replaces a Trace entry for the same sample and type.
	 */
	Map<String, Map<SampleType, SampleInfo>> getTraceInfos(List<String> ids) {
		if (ids == null || ids.isEmpty()) {
			return Collections.emptyMap();
		}
		String[] projection = { "sampleId", "type", "version" };
		Map<String, Map<SampleType, SampleInfo>> infoForSampleId = new HashMap<>();
		List<List<String>> partition = ValueUtils.partition(ids, MAX_QUERY_PARAMETER_SIZE);
		try {
			for (List<String> p : partition) {
				String[] args = new String[p.size()];
				StringBuilder sb = new StringBuilder();
				sb.append("%s");
				sb.append(" in (");
				for (int i = 0; i < p.size(); i++) {
					if (i > 0) {
						sb.append(",");
					}
					sb.append("?");
					args[i] = p.get(i);
				}
				sb.append(")");
				// The %s in the built string is replaced by the column name, so two ids give
				// sampleId in (?,?).
				String selection = String.format(Locale.US, sb.toString(), "sampleId");

				Cursor cursor = contentResolver.query(SampleFacade.CONTENT_URI_TRACE, projection, selection, args,
						null);
				if (cursor != null) {
					while (cursor.moveToNext()) {
						String sampleId = cursor.getString(cursor.getColumnIndex("sampleId"));
						Map<SampleType, SampleInfo> infoMap = infoForSampleId.get(sampleId);
						if (infoMap == null) {
							infoMap = new HashMap<>();
							infoForSampleId.put(sampleId, infoMap);
						}
						SampleType sampleType = SampleType
								.parse(cursor.getString(cursor.getColumnIndex("type")));

						SampleInfo info = new SampleInfo(sampleType);
						info.setSampleId(sampleId);
						info.setVersion(cursor.getLong(cursor.getColumnIndex("version")));
						infoMap.put(sampleType, info);
					}
					CursorHelper.closeCursor(cursor);
				}

				// read also version table
				selection = String.format(Locale.US, sb.toString(), "sampleId");
				Cursor versionCursor = contentResolver.query(SampleFacade.CONTENT_URI_TRACE_VERSION,
						new String[] {
								"sampleId", 
								"sampleType",
						        "version" },
						selection, args, null);
				if (versionCursor != null) {
					while (versionCursor.moveToNext()) {
						String sampleId = versionCursor
								.getString(versionCursor.getColumnIndex("sampleId"));
						Map<SampleType, SampleInfo> infoMap = infoForSampleId.get(sampleId);
						if (infoMap == null) {
							infoMap = new HashMap<>();
							infoForSampleId.put(sampleId, infoMap);
						}
						SampleType sampleType = SampleType.parse(
								versionCursor.getString(versionCursor.getColumnIndex("sampleType")));

						SampleInfo info = new SampleInfo(sampleType);
						info.setSampleId(sampleId);
						info.setVersion(versionCursor.getLong(versionCursor.getColumnIndex("version")));
						infoMap.put(sampleType, info);
					}
					CursorHelper.closeCursor(versionCursor);
				}
			}
			return infoForSampleId;
		} catch (Exception e) {
			LogFacade.e(LOG_TAG, "getTraceInfos", e);
		}
		return Collections.emptyMap();
	}
	
	

	/**
	 * Moves a sample to a fresh UUID. The typed row and its dependants (calculation states for
	 * daily sessions, dreams for sleep sessions) are rewritten, then the Trace rows and the
	 * relationships the sample owns. Data rows pointing at the sample keep the old id, which
	 * markRelatedSessionsDirty then uses to find the daily sessions that reference it. A daily
	 * session is also flagged for recalculation itself.
	 */
	void updateSampleId(SampleInfo info) {
		try {
			ContentValues values = new ContentValues();
			String newSampleId = ValueUtils.generateUuid();
			String sampleId = info.getSampleId();

			begin();

			switch (info.getSampleType()) {
			case DAILY_SESSION: {
				values.put("sampleId", newSampleId);
				values.put("recalculate", 1);
				contentResolver.update(SampleFacade.CONTENT_URI_DAILY_SESSION, values,
						"sampleId=?", new String[] { sampleId });
				values.clear();
				values.put("dailySessionSampleId", newSampleId);
				contentResolver.update(SampleFacade.CONTENT_URI_DAILY_VALUE_CALCULATION_STATE, values,
						"dailySessionSampleId=?",
						new String[] { sampleId });
				break;
			}
			case DAILY_STEP_SESSION: {
				values.put("sampleId", newSampleId);
				contentResolver.update(SampleFacade.CONTENT_URI_DAILY_STEP_SESSION, values,
						"sampleId=?", new String[] { sampleId });
				break;
			}
			case SLEEP_SESSION: {
				values.put("sampleId", newSampleId);
				contentResolver.update(SampleFacade.CONTENT_URI_SLEEP_SESSION, values,
						"sampleId=?", new String[] { sampleId });
				// also update dreams
				values.clear();
				values.put("sleepSampleId", newSampleId);
				contentResolver.update(SampleFacade.CONTENT_URI_DREAM, values,
						"sleepSampleId=?", new String[] { sampleId });

				break;
			}
			case RUN_SESSION: {
				values.put("sampleId", newSampleId);
				contentResolver.update(SampleFacade.CONTENT_URI_SPORT_SESSION, values,
						"sampleId=?", new String[] { sampleId });
				break;
			}
			case MOOD_SAMPLE: {
				values.put("sampleId", newSampleId);
				contentResolver.update(SampleFacade.CONTENT_URI_MOOD_SAMPLE, values,
						"sampleId=?", new String[] { sampleId });
				break;
			}
			case TIMEZONE_SAMPLE: {
				values.put("sampleId", newSampleId);
				contentResolver.update(SampleFacade.CONTENT_URI_TIMEZONE, values,
						"sampleId=?", new String[] { sampleId });
				break;
			}
			case CONSUMPTION_SAMPLE:
				values.put("sampleId", newSampleId);
				contentResolver.update(SampleFacade.CONTENT_URI_CONSUMPTION, values,
						"sampleId=?", new String[] { sampleId });
				break;
			// Types without a case, such as APPLICATION, still have their Trace and Relationship
			// rows moved below.
			default:
			}

			values.clear();
			values.put("sampleId", newSampleId);
			contentResolver.update(SampleFacade.CONTENT_URI_TRACE, values,
					"sampleId=?", new String[] { sampleId });
			values.clear();
			values.put("sampleId", newSampleId);
			contentResolver.update(SampleFacade.CONTENT_URI_RELATIONSHIP, values,
					"sampleId=? AND sampleType=?",
					new String[] { sampleId, info.getSampleType().asString() });
			markRelatedSessionsDirty(sampleId, info.getSampleType());

			commit();
		} catch (Exception e) {
			rollback();
			LogFacade.e(LOG_TAG, "updateSampleId", e);
		}
	}

	/**
	 * Returns all daily sessions of the user stored for the given calendar year, month and day, or
	 * an empty list on error.
	 */
	List<DailySession> getConflictingDailySessions(long userId, int calendarYear, int calendarMonth, int calendarDay) {
		try {
			Cursor cursor = contentResolver.query(SampleFacade.CONTENT_URI_DAILY_SESSION, DailySessionSchema.COLUMNS,
					"userId = ? AND calendarYear =? AND calendarMonth =? AND calendarDay=?",
					new String[] { String.valueOf(userId), String.valueOf(calendarYear), String.valueOf(calendarMonth),
							String.valueOf(calendarDay) },
					null);
			return readList(cursor, DailySession.class);
		} catch (Exception e) {
			LogFacade.e(LOG_TAG, "getConflictingDailySessionOfDate", e);
		}

		return Collections.emptyList();
	}

	/**
	 * Flags one daily session for recalculation in its own transaction.
	 */
	void setDailySessionDirty(String sampleId) {
		try {
			begin();
			ContentValues values = new ContentValues();
			values.put("recalculate", 1);
			contentResolver.update(SampleFacade.CONTENT_URI_DAILY_SESSION, values,
					"sampleId=?", new String[] { sampleId });
			commit();
		} catch (Exception e) {
			rollback();
			LogFacade.e(LOG_TAG, "setDailySessionDirty", e);
		}
	}

	/**
	 * Sets isCorrupt to 1 in the sample's table, which excludes it from the upload queries. Daily
	 * sessions and other unlisted types only run an empty transaction.
	 */
	void setCorrupt(SampleInfo info) {
		try {
			begin();
			ContentValues values = new ContentValues();
			switch (info.getSampleType()) {
			case DAILY_STEP_SESSION: {
				values.put("isCorrupt", 1);
				contentResolver.update(SampleFacade.CONTENT_URI_DAILY_STEP_SESSION, values,
						"sampleId=?", new String[] { info.getSampleId() });
				break;
			}
			case SLEEP_SESSION: {
				values.put("isCorrupt", 1);
				contentResolver.update(SampleFacade.CONTENT_URI_SLEEP_SESSION, values,
						"sampleId=?", new String[] { info.getSampleId() });
				break;
			}
			case RUN_SESSION: {
				values.put("isCorrupt", 1);
				contentResolver.update(SampleFacade.CONTENT_URI_SPORT_SESSION, values,
						"sampleId=?", new String[] { info.getSampleId() });
				break;
			}
			case MOOD_SAMPLE: {
				values.put("isCorrupt", 1);
				contentResolver.update(SampleFacade.CONTENT_URI_MOOD_SAMPLE, values,
						"sampleId=?", new String[] { info.getSampleId() });
				break;
			}
			case TIMEZONE_SAMPLE: {
				values.put("isCorrupt", 1);
				contentResolver.update(SampleFacade.CONTENT_URI_TIMEZONE, values,
						"sampleId=?", new String[] { info.getSampleId() });
				break;
			}
			case CONSUMPTION_SAMPLE:{
				values.put("isCorrupt", 1);
				contentResolver.update(SampleFacade.CONTENT_URI_CONSUMPTION, values,
						"sampleId=?", new String[] { info.getSampleId() });
				break;
			}
			default:
			}
			commit();
		} catch (Exception e) {
			rollback();
			LogFacade.e(LOG_TAG, "setCorrupt", e);
		}

	}

	/**
	 * Sets uploadRestriction to 1, which every upload query filters out. Unlike setCorrupt, this
	 * covers daily sessions and runs without a transaction.
	 */
	void setUploadRestricted(SampleInfo info) {
		ContentValues values = new ContentValues();
		switch (info.getSampleType()) {
		case DAILY_SESSION: {
			values.put("uploadRestriction", 1);
			contentResolver.update(SampleFacade.CONTENT_URI_DAILY_SESSION, values,
					"sampleId=?", new String[] { info.getSampleId() });
			break;
		}
		case DAILY_STEP_SESSION: {
			values.put("uploadRestriction", 1);
			contentResolver.update(SampleFacade.CONTENT_URI_DAILY_STEP_SESSION, values,
					"sampleId=?", new String[] { info.getSampleId() });
			break;
		}
		case SLEEP_SESSION: {
			values.put("uploadRestriction", 1);
			contentResolver.update(SampleFacade.CONTENT_URI_SLEEP_SESSION, values,
					"sampleId=?", new String[] { info.getSampleId() });
			break;
		}
		case RUN_SESSION: {
			values.put("uploadRestriction", 1);
			contentResolver.update(SampleFacade.CONTENT_URI_SPORT_SESSION, values,
					"sampleId=?", new String[] { info.getSampleId() });
			break;
		}
		case MOOD_SAMPLE: {
			values.put("uploadRestriction", 1);
			contentResolver.update(SampleFacade.CONTENT_URI_MOOD_SAMPLE, values,
					"sampleId=?", new String[] { info.getSampleId() });
			break;
		}
		case TIMEZONE_SAMPLE: {
			values.put("uploadRestriction", 1);
			contentResolver.update(SampleFacade.CONTENT_URI_TIMEZONE, values,
					"sampleId=?", new String[] { info.getSampleId() });
			break;
		}
		case CONSUMPTION_SAMPLE:{
			values.put("uploadRestriction", 1);
			contentResolver.update(SampleFacade.CONTENT_URI_CONSUMPTION, values,
					"sampleId=?", new String[] { info.getSampleId() });
			break;
			
		}
		default:
		}
	}
	
	
	/**
	 * Returns daily sessions among the given sampleIds that are changed locally, not frozen
	 * (frozenAt <= 0), not corrupt and not upload-restricted. Null entries are first removed from
	 * the caller's collection, and the ids are queried in chunks whose results are concatenated.
	 * Any failure discards every chunk and returns an empty list.
	 */
	List<DailySession> getDailySessionsToUpload(Collection<String> activeDays) {
		if (activeDays == null || activeDays.isEmpty()) {
			return Collections.emptyList();
		}
		ValueUtils.removeNulls(activeDays);
		List<DailySession> list = new ArrayList<DailySession>();
		List<List<String>> selectedDaysList = ValueUtils.partition(activeDays, MAX_QUERY_PARAMETER_SIZE);
		try {
			for (List<String> selectedDays : selectedDaysList) {
				final List<String> selectionArgsList = new ArrayList<>();
				final StringBuilder sb = new StringBuilder();
				sb.append("updatedAtLocal").append(" != -1");
				sb.append(" AND ");
				sb.append("frozenAt").append(" <= 0");
				sb.append(" AND ");
				sb.append("isCorrupt").append(" != 1");
				sb.append(" AND ");
				sb.append("uploadRestriction").append(" != 1");
				sb.append(" AND ");
				sb.append("sampleId");
				sb.append(" in ").append(ValueUtils.placeholders(selectedDays));
				selectionArgsList.addAll(selectedDays);
				list.addAll(readList(contentResolver.query(SampleFacade.CONTENT_URI_DAILY_SESSION,
						DailySessionSchema.COLUMNS, sb.toString(), selectionArgsList.toArray(new String[selectionArgsList.size()]), null),
						DailySession.class));
			}
			return list;
		} catch (Exception e) {
			LogFacade.e(LOG_TAG, "getDailySessionsToUpload", e);
		}
		return Collections.emptyList();
	}
	
	
	
	/**
	 * Applies the same filters to all of one user's daily sessions, without chunking.
	 */
	List<DailySession> getDailySessionsToUploadOfUser(final long userId) {
		try {
			final StringBuilder sb = new StringBuilder();
			sb.append("updatedAtLocal").append(" != -1");
			sb.append(" AND ");
			sb.append("frozenAt").append(" <= 0");
			sb.append(" AND ");
			sb.append("isCorrupt").append(" != 1");
			sb.append(" AND ");
			sb.append("uploadRestriction").append(" != 1");
			sb.append(" AND ");
			sb.append("userId").append(" =? ");
			String[] selectionArgs = new String[]{String.valueOf(userId)};
			return readList(contentResolver.query(SampleFacade.CONTENT_URI_DAILY_SESSION,
					DailySessionSchema.COLUMNS, sb.toString(), selectionArgs, null),
					DailySession.class);
		} catch (Exception e) {
			LogFacade.e(LOG_TAG, "getDailySessionsToUpload", e);
		}
		return Collections.emptyList();
	}
	

	/**
	 * Daily step sessions among the given ids, with the daily-session filters except frozenAt,
	 * which is not checked here.
	 */
	List<DailyStepSession> getDailyStepSessionsToUpload(Collection<String> activeDays) {
		if (activeDays == null || activeDays.isEmpty()) {
			return Collections.emptyList();
		}
		ValueUtils.removeNulls(activeDays);
		List<DailyStepSession> list = new ArrayList<DailyStepSession>();
		List<List<String>> selectedDaysList = ValueUtils.partition(activeDays, MAX_QUERY_PARAMETER_SIZE);
		try {
			for (List<String> selectedDays : selectedDaysList) {
				final List<String> selectionArgsList = new ArrayList<>();
				final StringBuilder sb = new StringBuilder();
				sb.append("updatedAtLocal").append(" != -1");
				sb.append(" AND ");
				sb.append("isCorrupt").append(" != 1");
				sb.append(" AND ");
				sb.append("uploadRestriction").append(" != 1");
				sb.append(" AND ");
				sb.append("sampleId");
				sb.append(" in ").append(ValueUtils.placeholders(selectedDays));
				selectionArgsList.addAll(selectedDays);
				list.addAll(readList(contentResolver.query(SampleFacade.CONTENT_URI_DAILY_STEP_SESSION,
						DailyStepSessionTable.COLUMNS, sb.toString(), selectionArgsList.toArray(new String[selectionArgsList.size()]), null),
						DailyStepSession.class));
			}
			return list;
		} catch (Exception e) {
			LogFacade.e(LOG_TAG, "getDailyStepSessionsToUpload", e);
		}
		return Collections.emptyList();
	}

	/**
	 * All pending daily step sessions of one user.
	 */
	List<DailyStepSession> getDailyStepSessionsToUploadOfUser(final long userId) {	
			final StringBuilder sb = new StringBuilder();
			sb.append("updatedAtLocal").append(" != -1");
			sb.append(" AND ");
			sb.append("isCorrupt").append(" != 1");
			sb.append(" AND ");
			sb.append("uploadRestriction").append(" != 1");
			sb.append(" AND ");
			sb.append("userId").append(" =? ");
			String[] selectionArgs = new String[]{String.valueOf(userId)};
		try {
			return readList(contentResolver.query(SampleFacade.CONTENT_URI_DAILY_STEP_SESSION,
					DailyStepSessionTable.COLUMNS, sb.toString(), selectionArgs, null),
					DailyStepSession.class);			
		} catch (Exception e) {
			LogFacade.e(LOG_TAG, "getDailyStepSessionsToUpload", e);
		}
		return Collections.emptyList();
	}
	
	
	// mood samples with the given sample ids that still need to be uploaded
	List<MoodSample> getMoodSamplesToUpload(Collection<String> activeDays) {
		// Null ids are removed from the caller's collection before chunking, and readList consumes
		// and closes each chunk's cursor.
		if (activeDays == null || activeDays.isEmpty()) {
			return Collections.emptyList();
		}
		ValueUtils.removeNulls(activeDays);
		final List<MoodSample> list = new ArrayList<MoodSample>();
		final List<List<String>> selectedDaysList = ValueUtils.partition(activeDays, MAX_QUERY_PARAMETER_SIZE);
		try {
			for (final List<String> selectedDays : selectedDaysList) {
				final List<String> selectionArgsList = new ArrayList<>();
				final StringBuilder sb = new StringBuilder();
				sb.append("updatedAtLocal").append(" != -1");
				sb.append(" AND ");
				sb.append("isCorrupt").append(" != 1");
				sb.append(" AND ");
				sb.append("uploadRestriction").append(" != 1");
				sb.append(" AND ");
				sb.append("sampleId");
				sb.append(" in ").append(ValueUtils.placeholders(selectedDays));
				selectionArgsList.addAll(selectedDays);
				Cursor cursor = contentResolver.query(SampleFacade.CONTENT_URI_MOOD_SAMPLE,
						MoodSampleTable.COLUMNS, sb.toString(), selectionArgsList.toArray(new String[selectionArgsList.size()]), null);
				list.addAll(readList(cursor,MoodSample.class));
			}
			return list;
		} catch (Exception e) {
			LogFacade.e(LOG_TAG, "getMoodSamplesToUpload", e);
		}
		return Collections.emptyList();
	}

	
	/**
	 * All pending mood samples of one user.
	 */
	List<MoodSample> getMoodSamplesToUploadOfUser(long userId) {
		final StringBuilder sb = new StringBuilder();
		sb.append("updatedAtLocal").append(" != -1");
		sb.append(" AND ");
		sb.append("isCorrupt").append(" != 1");
		sb.append(" AND ");
		sb.append("uploadRestriction").append(" != 1");
		sb.append(" AND ");
		sb.append("userId").append(" =? ");
		String[] selectionArgs = new String[]{String.valueOf(userId)};
		try {
			return readList(contentResolver.query(SampleFacade.CONTENT_URI_MOOD_SAMPLE,
					MoodSampleTable.COLUMNS, sb.toString(), selectionArgs, null), MoodSample.class);

		} catch (Exception e) {
			LogFacade.e(LOG_TAG, "getMoodSamplesToUpload", e);
		}
		return Collections.emptyList();
	}

	// timezone samples with the given sample ids that still need to be uploaded
	List<TimezoneSample> getTimezoneSamplesToUpload(Collection<String> activeDays) {
		// Same chunked pattern as the mood samples; an exception in any chunk returns an empty
		// list.
		if (activeDays == null || activeDays.isEmpty()) {
			return Collections.emptyList();
		}
		ValueUtils.removeNulls(activeDays);
		final List<TimezoneSample> list = new ArrayList<TimezoneSample>();
		final List<List<String>> selectedDaysList = ValueUtils.partition(activeDays, MAX_QUERY_PARAMETER_SIZE);
		try {

			for (List<String> selectedDays : selectedDaysList) {
				final List<String> selectionArgsList = new ArrayList<>();
				final StringBuilder sb = new StringBuilder();
				sb.append("updatedAtLocal").append(" != -1");
				sb.append(" AND ");
				sb.append("isCorrupt").append(" != 1");
				sb.append(" AND ");
				sb.append("uploadRestriction").append(" != 1");
				sb.append(" AND ");
				sb.append("sampleId");
				sb.append(" in ").append(ValueUtils.placeholders(selectedDays));
				selectionArgsList.addAll(selectedDays);
				Cursor cursor = contentResolver.query(SampleFacade.CONTENT_URI_TIMEZONE,
						TimezoneSampleTable.COLUMNS, sb.toString(), selectionArgsList.toArray(new String[selectionArgsList.size()]), null);
				list.addAll(readList(cursor, TimezoneSample.class));
			}
			return list;
		} catch (Exception e) {
			LogFacade.e(LOG_TAG, "getTimezoneSamplesToUpload", e);
		}
		return Collections.emptyList();
	}

	
	/**
	 * All pending timezone samples of one user.
	 */
	List<TimezoneSample> getTimezoneSamplesToUploadOfUser(final long userId) {
		final StringBuilder sb = new StringBuilder();
		sb.append("updatedAtLocal").append(" != -1");
		sb.append(" AND ");
		sb.append("isCorrupt").append(" != 1");
		sb.append(" AND ");
		sb.append("uploadRestriction").append(" != 1");
		sb.append(" AND ");
		sb.append("userId").append(" =? ");
		String[] selectionArgs = new String[]{String.valueOf(userId)};
		try {
			return readList(contentResolver.query(SampleFacade.CONTENT_URI_TIMEZONE,
					TimezoneSampleTable.COLUMNS, sb.toString(), selectionArgs, null),
					TimezoneSample.class);
		} catch (Exception e) {
			LogFacade.e(LOG_TAG, "getTimezoneSamplesToUpload", e);
		}
		return Collections.emptyList();
	}

	
	
	/**
	 * Sleep sessions among the given ids that are changed locally, not corrupt and not
	 * upload-restricted. deletedAt is not part of the filter.
	 */
	List<SleepSession> getSleepSessionsToUpload(Collection<String> activeDays) {
		if (activeDays == null || activeDays.isEmpty()) {
			return Collections.emptyList();
		}
		ValueUtils.removeNulls(activeDays);
		final List<SleepSession> list = new ArrayList<SleepSession>();
		final List<List<String>> selectedDaysList = ValueUtils.partition(activeDays, MAX_QUERY_PARAMETER_SIZE);
		try {
			for (List<String> selectedDays : selectedDaysList) {
				final List<String> selectionArgsList = new ArrayList<>();
				final StringBuilder sb = new StringBuilder();
				sb.append("updatedAtLocal").append(" != -1");
				sb.append(" AND ");
				sb.append("isCorrupt").append(" != 1");
				sb.append(" AND ");
				sb.append("uploadRestriction").append(" != 1");
				sb.append(" AND ");
				sb.append("sampleId");
				sb.append(" in ").append(ValueUtils.placeholders(selectedDays));
				selectionArgsList.addAll(selectedDays);
				Cursor cursor = contentResolver.query(SampleFacade.CONTENT_URI_SLEEP_SESSION,
						SleepSessionTable.COLUMNS, sb.toString(), selectionArgsList.toArray(new String[selectionArgsList.size()]), null);
				list.addAll(readList(cursor, SleepSession.class));
			}
			return list;
		} catch (Exception e) {
			LogFacade.e(LOG_TAG, "getSleepSessionsToUpload", e);
		}
		return Collections.emptyList();
	}

	
	/**
	 * All pending sleep sessions of one user.
	 */
	List<SleepSession> getSleepSessionsToUploadOfUser(final long userId) {
		
		final StringBuilder sb = new StringBuilder();
		sb.append("updatedAtLocal").append(" != -1");
		sb.append(" AND ");
		sb.append("isCorrupt").append(" != 1");
		sb.append(" AND ");
		sb.append("uploadRestriction").append(" != 1");
		sb.append(" AND ");
		sb.append("userId").append(" =? ");
		String[] selectionArgs = new String[]{String.valueOf(userId)};
		try {
			return readList(contentResolver.query(SampleFacade.CONTENT_URI_SLEEP_SESSION,
					SleepSessionTable.COLUMNS, sb.toString(), selectionArgs, null),
					SleepSession.class);
		} catch (Exception e) {
			LogFacade.e(LOG_TAG, "getSleepSessionsToUpload", e);
		}
		return Collections.emptyList();
	}
	
	
	/**
	 * Sport sessions among the given ids with the same upload filters. Null ids are removed from
	 * the caller's collection first.
	 */
	List<SportSessionRow> getSportSessionsToUpload(Collection<String> sampleIds) {
		if (sampleIds == null || sampleIds.isEmpty()) {
			return Collections.emptyList();
		}

		ValueUtils.removeNulls(sampleIds);
		final List<SportSessionRow> list = new ArrayList<SportSessionRow>();
		final List<List<String>> selectedDaysList = ValueUtils.partition(sampleIds, MAX_QUERY_PARAMETER_SIZE);
		try {
			for (List<String> selectedDays : selectedDaysList) {
				final List<String> selectionArgsList = new ArrayList<>();
				final StringBuilder sb = new StringBuilder();
				sb.append("updatedAtLocal").append(" != -1");
				sb.append(" AND ");
				sb.append("isCorrupt").append(" != 1");
				sb.append(" AND ");
				sb.append("uploadRestriction").append(" != 1");
				sb.append(" AND ");
				sb.append("sampleId");
				sb.append(" in ").append(ValueUtils.placeholders(selectedDays));
				selectionArgsList.addAll(selectedDays);
				Cursor cursor = contentResolver.query(SampleFacade.CONTENT_URI_SPORT_SESSION,
						SportSessionTable.COLUMNS, sb.toString(), selectionArgsList.toArray(new String[selectionArgsList.size()]), null);
				list.addAll(readList(cursor,SportSessionRow.class));
			}
			return list;
		} catch (Exception e) {
			LogFacade.e(LOG_TAG, "getSportSessionsToUpload", e);
		}
		return Collections.emptyList();
	}

	
	/**
	 * All pending sport sessions of one user.
	 */
	List<SportSessionRow> getSportSessionsToUploadOfUser(final long userId) {
		final StringBuilder sb = new StringBuilder();
		sb.append("updatedAtLocal").append(" != -1");
		sb.append(" AND ");
		sb.append("isCorrupt").append(" != 1");
		sb.append(" AND ");
		sb.append("uploadRestriction").append(" != 1");
		sb.append(" AND ");
		sb.append("userId").append(" =? ");
		String[] selectionArgs = new String[]{String.valueOf(userId)};
		try {
			return readList(contentResolver.query(SampleFacade.CONTENT_URI_SPORT_SESSION,
					SportSessionTable.COLUMNS, sb.toString(), selectionArgs, null),
					SportSessionRow.class);
		} catch (Exception e) {
			LogFacade.e(LOG_TAG, "getSportSessionsToUpload", e);
		}
		return Collections.emptyList();
	}
	

	/*
	 * Insight related methods.
	 */

	int getStepsByTimeFrame(long userId, long startTimestamp, long endTimestamp, TraceType traceType) {
		// Sums the steps column of the user's quantified traces of one type over the inclusive
		// time range with a raw query; all values are numbers written directly into the SQL.
		// Returns 0 when the cursor is null or on error.
		int result = 0;
		try {
			String selectionParameter = String.format(Locale.US, " AND (%s BETWEEN %d AND %d)",
					"timeSegment", startTimestamp, endTimestamp);
			Cursor cursor = rawQuery("SELECT SUM(steps) AS STEPS FROM QuantifiedTrace WHERE typeId="
					+ traceType.getValue()
					+ " AND userId= " + userId
					+ selectionParameter);
			if (cursor != null) {
				cursor.moveToFirst();
				result = cursor.getInt(cursor.getColumnIndex("STEPS"));
				CursorHelper.closeCursor(cursor);
			}
		} catch (Exception e) {
			LogFacade.e(LOG_TAG, "getStepsByTimeFrame", e);
		}
		return result;
	}

	/*
	 * trace related methods.
	 */

	List<TraceRow> getTraces(final Collection<Pair<String, SampleType>> tracePairs) {
		// Queries traces in batches of 100 pairs, so 250 pairs run as 100, 100 and 50. With
		// exactly 200, the final call gets an empty batch and returns an empty list without
		// querying.
		final List<TraceRow> traces = new LinkedList<TraceRow>();

		List<Pair<String, SampleType>> partialContainer = new ArrayList<>(100);
		int i = 0;
		for (Pair<String, SampleType> pair : tracePairs) {
			partialContainer.add(pair);
			i++;
			if ((i % 100) == 0) {
				// retrieve every 100 records;
				traces.addAll(queryTraces(partialContainer));
				partialContainer.clear();
			}
		}
		traces.addAll(queryTraces(partialContainer));
		return traces;
	}

	/*
	 * queries the traces of the given (sampleId, sampleType) pairs
	 */
	private List<TraceRow> queryTraces(final Collection<Pair<String, SampleType>> pairs) {
		// Builds one raw SELECT joining (sampleId AND type) terms with OR. Two pairs give
		// (sampleId='a' AND type='x') OR (sampleId='b' AND type='y'). Ids are escaped, and the
		// type strings come from asString.
		if (pairs == null || pairs.isEmpty()) {
			return Collections.emptyList();
		}
		// try to allocate the correct capacity for this String buffer 
		final StringBuilder sb = new StringBuilder(90 * pairs.size());
		sb.append("SELECT * FROM Trace WHERE ");
		boolean first = true;
		for (Pair<String, SampleType> p : pairs) {
			if (first) {
				first = false;
			} else {
				sb.append(" OR ");
			}
			sb.append("(");
			sb.append("sampleId").append("='").append(escapeSqlValue(p.first)).append("'");
			sb.append(" AND ");
			sb.append("type").append("='").append(p.second.asString()).append("'");
			sb.append(")");
		}
		sb.trimToSize();
		try {
			return readList(rawQuery(sb.toString()), TraceRow.class);
		} catch (Exception e) {
			LogFacade.e(LOG_TAG, "getTracesInternally", e);
		}
		return Collections.emptyList();
	}
	
	List<ApplicationRow> getApplicationSamples(Collection<String> appIds){
		// Reads application rows through a raw IN list of quoted appIds, so ids a and b'c give
		// appId IN ( 'a','b''c'). Empty input returns an empty list without querying.
		if (appIds == null || appIds.isEmpty()){
			return Collections.emptyList();
		}
		final StringBuilder buffer = new StringBuilder();
		boolean first = true;		
		for(final String appId : appIds){
			 if (first) {
		        	first = false;
		     }
			 else{
				 buffer.append(",");
			 }
			 buffer.append("'").append(escapeSqlValue(appId)).append("'");
		}
		final String rawQuery = "SELECT *  FROM application WHERE appId IN ( " + buffer.toString() + ")";
		
		try {
			Cursor cursor = rawQuery(rawQuery);
			return readList(cursor,ApplicationRow.class);
		} catch (Exception e) {
			LogFacade.e(LOG_TAG, "getApplicationSamples", e);
		}
		return Collections.emptyList();
	}
	

	/**
	 * Appends a relationship insert, then one insert per Data row. relationshipIndex is that
	 * insert's position in the batch, and withValueBackReference makes applyBatch put the id from
	 * its result into each Data row's relationshipId. ref.dataRows must not be null here.
	 */
	private void addRelationshipOperations(ArrayList<ContentProviderOperation> operations, RelationshipRef ref) {
		operations.add(ContentProviderOperation.newInsert(SampleFacade.CONTENT_URI_RELATIONSHIP)
				.withValues(ref.toContentValues()).build());
		int relationshipIndex = operations.size() - 1;  
		for (DataRow d : ref.dataRows) {
			// relationshipId is taken from the result of the relationship insert above
			operations.add(ContentProviderOperation.newInsert(SampleFacade.CONTENT_URI_DATA)
					.withValues(d.toContentValues())
					.withValueBackReference("relationshipId", relationshipIndex).build());
		}
	}
	

	/**
	 * Selects the branch taken in each per-type apply method; each switch has a default that does
	 * nothing.
	 */
	static enum WriteOperation {
		CREATE, UPDATE, DELETE
	}

}
