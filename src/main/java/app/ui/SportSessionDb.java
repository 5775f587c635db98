/*
 * Defines the SQLite schema for sport sessions and a row object that moves a session between a
 * cursor, ContentValues for writing, and the network Resource form of a run session. A row comes
 * from fromCursor, from fromResource for server data, or from direct field assignment.
 * toContentValues then writes it, and for rows not built from a Resource it bumps the version once
 * per pending local change. Relationships are loaded lazily and cached on the row, and toResource
 * reuses them when it sends the session out. Timestamps use -1 for absent, and toResource turns -1
 * back into null.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.dradatro.android.network.base.data.Resource;
import com.dradatro.android.network.sample.data.base.RelationshipType;
import com.dradatro.android.network.sample.data.base.SampleAttributes;
import com.dradatro.android.network.sample.data.base.SampleType;
import com.dradatro.android.network.sample.data.runsession.RunSessionAttributes;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.ui.Relationships2.RelationshipRef;

@SuppressLint("DefaultLocale")
public class SportSessionDb {

	public static class SportSessionTable {
		/**
		 * COLUMNS lists names in a different order from the CREATE statement, so code must look
		 * columns up by name and not by their position here.
		 */
		public static final String[] COLUMNS = {
				"_id", "sampleId", "version", "userId", "sportType", "createdAt",
				"deletedAt", "updatedAt",  "updatedAtLocal", "avgSpeed",
				"calories", "distance", "dehydration", "startTime", "startTimeZoneOffset", "endTime", "endTimeZoneOffset",
				"isComplete", "isIndoor", "isManual", "pauseInMillis", "duration", "uploadRestriction", "isCorrupt"
		};

		public static String getCreateStatement()
		{
			// Timestamps and dehydration default to -1, the same absent marker the row class uses.
			// Flags, uploadRestriction and isCorrupt default to 0.
			return new TableBuilder("SportSession")
			.addColumnWithOptions("_id", "INTEGER", true, true, null)
			.addColumn("sampleId","TEXT")
			.addColumn("userId", "INTEGER")
			.addColumn("sportType", "INTEGER")
			.addColumn("version", "INTEGER")
			.addColumnWithDefault("createdAt", "INTEGER", "-1")
			.addColumnWithDefault("updatedAt", "INTEGER", "-1")
            .addColumnWithDefault("updatedAtLocal", "INTEGER", "-1")
			.addColumnWithDefault("deletedAt", "INTEGER", "-1")
			.addColumn("avgSpeed", "REAL")
			.addColumn("calories", "INTEGER")
			.addColumn("distance", "INTEGER")
			.addColumnWithDefault("dehydration", "INTEGER", "-1")
			.addColumn("startTime", "INTEGER")
			.addColumn("startTimeZoneOffset", "INTEGER")
			.addColumn("endTime", "INTEGER")
			.addColumn("endTimeZoneOffset", "INTEGER")
			.addColumnWithDefault("isComplete", "INTEGER", "0")
			.addColumnWithDefault("isIndoor", "INTEGER", "0")
			.addColumnWithDefault("isManual", "INTEGER", "0")
			.addColumn("pauseInMillis", "INTEGER")
			.addColumn("duration", "INTEGER")
			.addColumnWithDefault("uploadRestriction", "INTEGER", "0")
			.addColumnWithDefault("isCorrupt", "INTEGER", "0")
					.build();
		}

		public static List<String> getCreateIndexStatements()
		{
			// Because this index is unique on sampleId, the table can hold only one session per
			// sample id, and a second row with the same sampleId violates it.
			return Collections.singletonList(
				String.format(Locale.US, "CREATE UNIQUE INDEX IF NOT EXISTS %s ON %s (%s);", "SportSession_1", "SportSession", "sampleId")
			);
		}
	}

	/**
	 * The fields mirror the table columns, and -1 marks an absent version, timestamp or
	 * dehydration value, matching the column defaults.
	 */
	public static class SportSessionRow {
		public Long rowId;
		public String sampleId;
		public long userId;
		public int sportType;
		public long version = -1;
		public float averageSpeed;
		public int calories;
		public int distance;
		public int dehydration = -1;
		public long startTime;
		public int startTimeZoneOffset;
		public long endTime;
		public int endTimeZoneOffset;
		public boolean isComplete;
		public boolean indoor;
		public boolean isManual;
		public int pauseInMillis;
		public int duration;
		public long createdAt = -1;
		public long deletedAt = -1;
		public long updatedAt = -1;
        public long updatedAtLocal = -1;
		public int uploadRestriction = 0;
		public int corrupt = 0;

		/**
		 * True for rows built from a Resource; these are saved without a local version bump.
		 */
		private boolean fromResource = false;

		/**
		 * Stays null until fromResource fills it or getRelationships loads it.
		 */
		public Map<RelationshipType, RelationshipRef> relationships;

		/**
		 * Mutates this row as well as building the values, because version and updatedAtLocal on
		 * the object change. Calling it twice is therefore not neutral: the second call refreshes
		 * updatedAtLocal again.
		 */
		public ContentValues toContentValues()
		{
			ContentValues values = new ContentValues();
			// _id is left out for a row that has none yet.
			if (rowId != null) values.put("_id", rowId);
			values.put("sampleId", sampleId);
			values.put("userId", userId);
			values.put("sportType", sportType);

			// A local edit bumps the version only when no local change is pending, meaning
			// updatedAtLocal is -1. Example: a row read with version 3 and updatedAtLocal -1 saves
			// as version 4 with updatedAtLocal set to now. Saving it again keeps version 4 and
			// only refreshes updatedAtLocal. A version of -1 becomes 1.
			if (!fromResource) {

				if (updatedAtLocal == -1L) {
					if (version == -1L) {
						version = 1;
					} else {
						version = version + 1;
					}
				}

				// local modification - set updatedAtLocal
				updatedAtLocal = ValueUtils.nowMillis();
			} else {
                // Server data is stored as already in sync: the pending-change marker is cleared
                // and the received version is kept.
                updatedAtLocal = -1L;
            }

			values.put("version", version);

			values.put("createdAt", createdAt);
			values.put("updatedAt", updatedAt);
            values.put("updatedAtLocal",updatedAtLocal);
			values.put("deletedAt", deletedAt);
			values.put("avgSpeed", averageSpeed);
			values.put("calories", calories);
			values.put("distance", distance);
			values.put("startTime", startTime);
			values.put("startTimeZoneOffset", startTimeZoneOffset);
			values.put("endTime", endTime);
			values.put("endTimeZoneOffset", endTimeZoneOffset);
			values.put("dehydration", dehydration);
			values.put("isComplete", isComplete ? 1 : 0);
			values.put("isIndoor", indoor ? 1 : 0);
			values.put("isManual", isManual ? 1 : 0);
			values.put("pauseInMillis", pauseInMillis);

			values.put("duration", duration);

			values.put("uploadRestriction", uploadRestriction);
			values.put("isCorrupt", corrupt);

			return values;
		}

		/**
		 * The cursor must already be positioned on a row and must contain every column read here.
		 * The result has fromResource false and no relationships loaded, so saving it back counts
		 * as a local change.
		 */
		public static SportSessionRow fromCursor(Cursor c)
		{
			SportSessionRow session = new SportSessionRow();
			session.rowId = c.getLong(c.getColumnIndex("_id"));
			session.sampleId = c.getString(c.getColumnIndex("sampleId"));
			session.userId = c.getLong(c.getColumnIndex("userId"));
			session.version = c.getLong(c.getColumnIndex("version"));
			session.sportType = c.getInt(c.getColumnIndex("sportType"));
			session.createdAt = c.getLong(c.getColumnIndex("createdAt"));
			session.updatedAt = c.getLong(c.getColumnIndex("updatedAt"));
            session.updatedAtLocal = c.getLong(c.getColumnIndex("updatedAtLocal"));
			session.deletedAt = c.getLong(c.getColumnIndex("deletedAt"));

			session.averageSpeed = c.getFloat(c.getColumnIndex("avgSpeed"));
			session.calories = c.getInt(c.getColumnIndex("calories"));
			session.distance = c.getInt(c.getColumnIndex("distance"));
			session.startTime = c.getLong(c.getColumnIndex("startTime"));

			// A NULL offset leaves the field at its default of 0.
			if (!c.isNull(c.getColumnIndex("startTimeZoneOffset"))) {
				session.startTimeZoneOffset = c.getInt(c.getColumnIndex("startTimeZoneOffset"));
			}

			session.endTime = c.getLong(c.getColumnIndex("endTime"));

			if (!c.isNull(c.getColumnIndex("endTimeZoneOffset"))) {
				session.endTimeZoneOffset = c.getInt(c.getColumnIndex("endTimeZoneOffset"));
			}
			session.dehydration = c.getInt(c.getColumnIndex("dehydration"));
			// Flags are stored as 1 or 0, and any value other than 1 reads as false.
			session.isComplete = (c.getInt(c.getColumnIndex("isComplete")) == 1);
			session.indoor = (c.getInt(c.getColumnIndex("isIndoor")) == 1);
			session.isManual = (c.getInt(c.getColumnIndex("isManual")) == 1);
			session.pauseInMillis = c.getInt(c.getColumnIndex("pauseInMillis"));

			session.duration = c.getInt(c.getColumnIndex("duration"));

			session.uploadRestriction = c.getInt(c.getColumnIndex("uploadRestriction"));
			session.corrupt = c.getInt(c.getColumnIndex("isCorrupt"));
			return session;
		}

		/**
		 * Returns null for any resource that is not a run session, so callers must check the
		 * result. Missing numbers and flags default to 0 or false. A missing updatedAt or
		 * deletedAt becomes -1, so toResource sends it back as null, but a missing createdAt
		 * becomes 0 and is sent back as 0.
		 */
		public static SportSessionRow fromResource(Resource<?> resource)
		{
			if (SampleType.parse(resource) != SampleType.RUN_SESSION) {
				return null;
			}

			RunSessionAttributes attributes = (RunSessionAttributes) resource.getAttributes();
			SportSessionRow sess = new SportSessionRow();
			// This flag makes toContentValues keep the server version and clear updatedAtLocal.
			sess.fromResource = true;

			sess.sampleId = resource.getId();
			// The user id is narrowed to int, matching the int cast in toResource.
			sess.userId = attributes.getUserId().intValue();
			sess.sportType = attributes.getSportTypeId();
			sess.version = attributes.getVersion();

			sess.createdAt = ValueUtils.defaultIfNull(attributes.getCreatedAt(), 0L);
			Long updatedAt = attributes.getUpdatedAt();
			sess.updatedAt = updatedAt == null ? -1L : updatedAt.longValue();
			Long deletedAt = attributes.getDeletedAt();
			sess.deletedAt = deletedAt == null ? -1L : deletedAt.longValue();

			sess.averageSpeed = ValueUtils.defaultIfNull(attributes.getAverageSpeed(), 0F);
			sess.calories = ValueUtils.defaultIfNull(attributes.getCalories(), 0);
			sess.distance = ValueUtils.defaultIfNull(attributes.getDistance(), 0);
			sess.startTime = ValueUtils.defaultIfNull(attributes.getStartTime(), 0L);
			sess.startTimeZoneOffset = ValueUtils.defaultIfNull(attributes.getStartTimeTimezoneOffset(), 0);
			sess.endTime = ValueUtils.defaultIfNull(attributes.getEndTime(), 0L);
			sess.endTimeZoneOffset = ValueUtils.defaultIfNull(attributes.getEndTimeTimezoneOffset(), 0);
			sess.isComplete = attributes.getCompleted() == null ? false : attributes.getCompleted();
			sess.indoor = attributes.getIndoor() == null ? false : attributes.getIndoor();
			sess.isManual = attributes.getManual() == null ? false : attributes.getManual();
			sess.pauseInMillis = ValueUtils.defaultIfNull(attributes.getPauseDuration(), 0);

			sess.duration = ValueUtils.defaultIfNull(attributes.getDuration(), 0);

			// These local-only columns are not part of the Resource, so server rows start them at
			// 0.
			sess.uploadRestriction = 0;
			sess.corrupt = 0;

			sess.relationships = RelationshipRef.fromRelationships(resource.getRelationships(), SampleType.RUN_SESSION);

			return sess;
		}

		/**
		 * Loads relationships from RelationshipProvider on first use and caches them on the row;
		 * the context matters only for that load. If the provider returns null, the next call
		 * queries it again.
		 */
		public Map<RelationshipType, RelationshipRef> getRelationships(Context context)
		{
			if (this.relationships == null) {
				this.relationships = RelationshipProvider.getInstance(context).getRelationships(sampleId, SampleType.RUN_SESSION);
			}
			return this.relationships;
		}

		public boolean isFromResource()
		{
			return fromResource;
		}

		/**
		 * The output leaves out dehydration, updatedAtLocal, uploadRestriction, corrupt and rowId,
		 * and sends each -1 timestamp as null. Building relationships may query the provider when
		 * they are not yet cached.
		 */
		public Resource<SampleAttributes> toResource(Context context)
		{

			Resource<SampleAttributes> res = new Resource<SampleAttributes>();
			res.setId(sampleId);
			res.setType(SampleType.RUN_SESSION.asString());

			RunSessionAttributes runSessionAttributes = new RunSessionAttributes();
			res.setAttributes(runSessionAttributes);

			runSessionAttributes.setVersion(version);
			runSessionAttributes.setStartTime(startTime);
			runSessionAttributes.setStartTimeTimezoneOffset(startTimeZoneOffset);
			runSessionAttributes.setEndTime(endTime);
			runSessionAttributes.setEndTimeTimezoneOffset(endTimeZoneOffset);

			runSessionAttributes.setCreatedAt(createdAt == -1L ? null : Long.valueOf(createdAt));
			runSessionAttributes.setDeletedAt(deletedAt == -1L ? null : Long.valueOf(deletedAt));
			runSessionAttributes.setUpdatedAt(updatedAt == -1L ? null : Long.valueOf(updatedAt));

			runSessionAttributes.setUserId((int)userId);
			runSessionAttributes.setSportTypeId(sportType);
			runSessionAttributes.setCalories(calories);
			runSessionAttributes.setDuration(duration);
			runSessionAttributes.setDistance(distance);
			runSessionAttributes.setAverageSpeed(averageSpeed);
			runSessionAttributes.setCompleted(isComplete);
			runSessionAttributes.setManual(isManual);
			runSessionAttributes.setIndoor(indoor);
			runSessionAttributes.setPauseDuration(pauseInMillis);

			res.setRelationships(RelationshipRef.toRelationships(getRelationships(context), context));

			return res;
		}
	}
}
