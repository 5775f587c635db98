/*
 * Converts a daily step session between a SQLite row read through a Cursor, ContentValues for
 * writing it back, and a server Resource carrying DailyStepSessionAttributes. DailyStepSession
 * holds the fields, and DailyStepSessionTable supplies the column names and the create and index
 * SQL that those conversions depend on. Instances built from a server resource are flagged, so
 * writing them keeps the received version. Other instances get their version and local update time
 * adjusted in toContentValues. Relationships travel with a resource, or are loaded once from
 * RelationshipProvider and cached.
 */
package app.ui;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.dradatro.android.network.base.data.Resource;
import com.dradatro.android.network.sample.data.base.RelationshipType;
import com.dradatro.android.network.sample.data.base.SampleAttributes;
import com.dradatro.android.network.sample.data.base.SampleType;
import com.dradatro.android.network.sample.data.dailystepsession.DailyStepSessionAttributes;

import app.ui.Relationships2.RelationshipRef;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DailyStepSessionTables {

    /**
     * Timestamps use -1 to mean absent: toResource sends -1 as null, and the table defaults
     * updatedAt, deletedAt and updatedAtLocal to -1.
     */
    public static class DailyStepSession implements Serializable {
        /* column */
        public Long rowId;
        /* column */
        public String sampleId;

        /* column */
        private long version = -1;

        /* column */
        private long updatedAtLocal = -1;

        /* column */
        public long userId;

        /* column */
        public long startTimestamp;

        /* column */
        public long endTimestamp;

        /* column */
        public int startTimestampZoneOffset;

        /* column */
        public int endTimestampZoneOffset;

        /* column */
        public long createdAt = -1;

        /* column */
        public long updatedAt = -1;

        /* column */
        public long deletedAt = -1;

        /* column */
        public int steps;

        /* column */
        public int isLocal = 0;

        /* column */
        public int uploadRestriction = 0;

        /* column */
        public int isCorrupt = 0;

        // Set when built from a server resource, so version and local update time are kept as received
        private boolean fromResource = false;

        /**
         * Stays null after fromCursor; it is filled either by fromResource or by the first
         * loadRelationships call, which then reuses it.
         */
        public Map<RelationshipType, RelationshipRef> relationships;

        /**
         * The cursor must be on a row and include every column in DailyStepSessionTable.COLUMNS,
         * since each value is found by name. Column order does not matter. The fromResource flag
         * stays false, so a later toContentValues may bump the version as described there.
         */
        public static DailyStepSession fromCursor(Cursor cursor) {
            DailyStepSession r = new DailyStepSession();
            r.rowId = cursor.getLong(cursor.getColumnIndex(DailyStepSessionTable._ID));
            r.userId = cursor.getLong(cursor.getColumnIndex(DailyStepSessionTable.COL_USER_ID));
            r.sampleId = cursor.getString(cursor.getColumnIndex(DailyStepSessionTable.COL_SAMPLE_ID));
            r.version = cursor.getLong(cursor.getColumnIndex(DailyStepSessionTable.COL_VERSION));
            r.createdAt = cursor.getLong(cursor.getColumnIndex(DailyStepSessionTable.COL_CREATED_AT));
            r.updatedAt = cursor.getLong(cursor.getColumnIndex(DailyStepSessionTable.COL_UPDATED_AT));
            r.deletedAt = cursor.getLong(cursor.getColumnIndex(DailyStepSessionTable.COL_DELETED_AT));
            r.updatedAtLocal = cursor.getLong(cursor.getColumnIndex(DailyStepSessionTable.COL_UPDATED_AT_LOCAL));
            r.startTimestamp = cursor.getLong(cursor.getColumnIndex(DailyStepSessionTable.COL_START_TIMESTAMP));
            r.endTimestamp = cursor.getLong(cursor.getColumnIndex(DailyStepSessionTable.COL_END_TIMESTAMP));
            r.startTimestampZoneOffset = cursor.getInt(cursor.getColumnIndex(DailyStepSessionTable.COL_START_TIMESTAMP_ZONE_OFFSET));
            r.endTimestampZoneOffset = cursor.getInt(cursor.getColumnIndex(DailyStepSessionTable.COL_END_TIMESTAMP_ZONE_OFFSET));
            r.steps = cursor.getInt(cursor.getColumnIndex(DailyStepSessionTable.COL_STEPS));
            r.isLocal = cursor.getInt(cursor.getColumnIndex(DailyStepSessionTable.COL_IS_LOCAL));
            r.uploadRestriction = cursor.getInt(cursor.getColumnIndex(DailyStepSessionTable.COL_UPLOAD_RESTRICTION));
            r.isCorrupt = cursor.getInt(cursor.getColumnIndex(DailyStepSessionTable.COL_IS_CORRUPT));
            return r;
        }

        public ContentValues toContentValues() {
            ContentValues values = new ContentValues();
            // A null rowId leaves _id out of the values, so an insert does not set it itself.
            if (rowId != null) {
                values.put(DailyStepSessionTable._ID, rowId);
            }
            values.put(DailyStepSessionTable.COL_SAMPLE_ID, sampleId);
            // This mutates the object. The version rises only while updatedAtLocal is still -1,
            // and updatedAtLocal is then set to now. For example, a new object goes from version
            // -1 to version 1 with updatedAtLocal set to now. A second call leaves the version at
            // 1 and only refreshes updatedAtLocal. A row read with version 3 and updatedAtLocal -1
            // is written as version 4.
            if (!fromResource) {
                if (updatedAtLocal == -1) {
                    if (version == -1) {
                        version = 1;
                    } else {
                        version += 1;
                    }
                }
                updatedAtLocal = ValueUtils.nowMillis();
            }
            values.put(DailyStepSessionTable.COL_VERSION, version);
            values.put(DailyStepSessionTable.COL_UPDATED_AT_LOCAL, updatedAtLocal);
            values.put(DailyStepSessionTable.COL_USER_ID, userId);
            values.put(DailyStepSessionTable.COL_START_TIMESTAMP, startTimestamp);
            values.put(DailyStepSessionTable.COL_END_TIMESTAMP, endTimestamp);
            values.put(DailyStepSessionTable.COL_START_TIMESTAMP_ZONE_OFFSET, startTimestampZoneOffset);
            values.put(DailyStepSessionTable.COL_END_TIMESTAMP_ZONE_OFFSET, endTimestampZoneOffset);
            values.put(DailyStepSessionTable.COL_CREATED_AT, createdAt);
            values.put(DailyStepSessionTable.COL_UPDATED_AT, updatedAt);
            values.put(DailyStepSessionTable.COL_DELETED_AT, deletedAt);
            values.put(DailyStepSessionTable.COL_STEPS, steps);
            values.put(DailyStepSessionTable.COL_IS_LOCAL, isLocal);
            values.put(DailyStepSessionTable.COL_UPLOAD_RESTRICTION, uploadRestriction);
            values.put(DailyStepSessionTable.COL_IS_CORRUPT, isCorrupt);
            return values;
        }

        /**
         * Returns null when the resource is not a daily step session, so callers must check the
         * result. The type check is also what makes the attributes cast below valid.
         */
        public static DailyStepSession fromResource(Resource<?> resource) {
            if (SampleType.parse(resource) != SampleType.DAILY_STEP_SESSION) {
                return null;
            }
            DailyStepSession sample = new DailyStepSession();
            sample.fromResource = true;

            DailyStepSessionAttributes attrs = (DailyStepSessionAttributes) resource.getAttributes();
            // Unlike the other attributes, userId has no default, and its value passes through int
            // before it is stored in the long field.
            sample.userId = attrs.getUserId().intValue();
            sample.sampleId = resource.getId();
            // A missing version becomes 0. Because fromResource is set, toContentValues writes
            // this value unchanged, and updatedAtLocal stays at -1.
            sample.version = ValueUtils.defaultIfNull(attrs.getVersion(), 0L);
            sample.createdAt = ValueUtils.defaultIfNull(attrs.getCreatedAt(), 0L);
            Long updatedAt = attrs.getUpdatedAt();
            // A missing updatedAt or deletedAt becomes the -1 sentinel, which toResource turns
            // back into null. A missing createdAt becomes 0 instead, and toResource then sends 0,
            // not null.
            sample.updatedAt = updatedAt == null ? -1 : updatedAt;
            Long deletedAt = attrs.getDeletedAt();
            sample.deletedAt = deletedAt == null ? -1 : deletedAt;
            sample.startTimestamp = ValueUtils.defaultIfNull(attrs.getStartTime(), 0L);
            sample.startTimestampZoneOffset = ValueUtils.defaultIfNull(attrs.getStartTimeTimezoneOffset(), 0);
            sample.endTimestamp = ValueUtils.defaultIfNull(attrs.getEndTime(), 0L);
            sample.endTimestampZoneOffset = ValueUtils.defaultIfNull(attrs.getEndTimeTimezoneOffset(), 0);
            sample.steps = ValueUtils.defaultIfNull(attrs.getSteps(), 0);
            sample.isLocal = 0;
            sample.uploadRestriction = 0;
            sample.isCorrupt = 0;
            // Storing the resource's relationships here means loadRelationships returns them later
            // without querying RelationshipProvider.
            sample.relationships = RelationshipRef.fromRelationships(resource.getRelationships(), SampleType.DAILY_STEP_SESSION);
            return sample;
        }

        /**
         * The context is needed only by loadRelationships, which may query RelationshipProvider if
         * no relationships are cached yet. The version is sent as stored, so an object never
         * passed through toContentValues sends -1.
         */
        public Resource<SampleAttributes> toResource(Context context) {
            Resource<SampleAttributes> resource = new Resource<>();
            resource.setId(sampleId);
            resource.setType(SampleType.DAILY_STEP_SESSION.asString());

            DailyStepSessionAttributes attrs = new DailyStepSessionAttributes();
            resource.setAttributes(attrs);
            attrs.setVersion(version);
            attrs.setCreatedAt(createdAt == -1 ? null : createdAt);
            attrs.setUpdatedAt(updatedAt == -1 ? null : updatedAt);
            attrs.setDeletedAt(deletedAt == -1 ? null : deletedAt);
            // The cast keeps only the low 32 bits of userId.
            attrs.setUserId((int) userId);
            resource.setRelationships(RelationshipRef.toRelationships(loadRelationships(context), context));
            attrs.setStartTime(startTimestamp);
            attrs.setStartTimeTimezoneOffset(startTimestampZoneOffset);
            attrs.setEndTime(endTimestamp);
            attrs.setEndTimeTimezoneOffset(endTimestampZoneOffset);
            attrs.setSteps(steps);
            return resource;
        }

        /**
         * The provider lookup happens only when the field is null, so later calls return the same
         * map object.
         */
        public Map<RelationshipType, RelationshipRef> loadRelationships(Context context) {
            if (relationships == null) {
                relationships = RelationshipProvider.getInstance(context).getRelationships(sampleId, SampleType.DAILY_STEP_SESSION);
            }
            return relationships;
        }
    }

    /**
     * The column constants are shared by fromCursor, toContentValues, COLUMNS and the create SQL,
     * so a renamed or added column must be changed in each of these.
     */
    public static class DailyStepSessionTable {
        static final String TABLE_NAME = "DailyStepSession";
        static final String _ID = "_id";

        static final String COL_SAMPLE_ID = "sampleId";
        static final String COL_VERSION   = "version";
        static final String COL_UPDATED_AT_LOCAL = "updatedAtLocal";
        static final String COL_USER_ID    = "userId";
        static final String COL_START_TIMESTAMP = "startTimestamp";
        static final String COL_END_TIMESTAMP = "endTimestamp";
        static final String COL_START_TIMESTAMP_ZONE_OFFSET = "startTimestampZoneOffset";
        static final String COL_END_TIMESTAMP_ZONE_OFFSET = "endTimestampZoneOffset";
        static final String COL_CREATED_AT = "createdAt";
        static final String COL_UPDATED_AT = "updatedAt";
        static final String COL_DELETED_AT = "deletedAt";
        static final String COL_STEPS      = "steps";
        static final String COL_IS_LOCAL   = "isLocal";
        static final String COL_UPLOAD_RESTRICTION = "uploadRestriction";
        static final String COL_IS_CORRUPT = "isCorrupt";

        /**
         * This is the projection fromCursor needs. Its order differs from the create statement,
         * which is harmless because reads go by name.
         */
        public static final String[] COLUMNS = new String[] {
            _ID, COL_USER_ID, COL_VERSION, COL_CREATED_AT,  COL_UPDATED_AT, COL_DELETED_AT, COL_UPDATED_AT_LOCAL, COL_SAMPLE_ID,
            COL_START_TIMESTAMP, COL_END_TIMESTAMP, COL_START_TIMESTAMP_ZONE_OFFSET,
            COL_END_TIMESTAMP_ZONE_OFFSET, COL_STEPS, COL_IS_LOCAL, COL_UPLOAD_RESTRICTION, COL_IS_CORRUPT
        };

        /**
         * The column defaults match the in-memory sentinels: userId and the update or delete times
         * default to -1, version defaults to 1, and the flags default to 0. createdAt has no
         * default. toContentValues writes every column except a null _id, so these defaults only
         * take effect for inserts made elsewhere that omit columns.
         */
        public static String getCreateStatement() {
            return new TableBuilder(TABLE_NAME)
                .addColumnWithOptions(_ID, "INTEGER", true, true, null)
                .addColumnWithDefault(COL_USER_ID, "INTEGER", "-1")
                .addColumn(COL_SAMPLE_ID, "TEXT")
                .addColumnWithDefault(COL_VERSION, "INTEGER", "1")
                .addColumn(COL_START_TIMESTAMP, "NUMERIC")
                .addColumn(COL_END_TIMESTAMP, "NUMERIC")
                .addColumn(COL_CREATED_AT, "INTEGER")
                .addColumnWithDefault(COL_UPDATED_AT, "INTEGER", "-1")
                .addColumnWithDefault(COL_DELETED_AT, "INTEGER", "-1")
                .addColumnWithDefault(COL_UPDATED_AT_LOCAL, "INTEGER", "-1")
                .addColumn(COL_START_TIMESTAMP_ZONE_OFFSET, "NUMERIC")
                .addColumn(COL_END_TIMESTAMP_ZONE_OFFSET, "NUMERIC")
                .addColumn(COL_STEPS, "INTEGER")
                .addColumnWithDefault(COL_IS_LOCAL, "INTEGER", "0")
                .addColumnWithDefault(COL_UPLOAD_RESTRICTION, "INTEGER", "0")
                .addColumnWithDefault(COL_IS_CORRUPT, "INTEGER", "0")
                .build();
        }

        /**
         * A unique index on sampleId, named DailyStepSession_1, allows only one row per server
         * sample id. Inserting a duplicate then fails unless a conflict strategy is given.
         * Following SQLite rules, rows with a null sampleId are not counted as duplicates. IF NOT
         * EXISTS lets the statement run again without error.
         */
        public static List<String> getCreateIndexStatements() {
            return Collections.singletonList(String.format(Locale.US, "CREATE UNIQUE INDEX IF NOT EXISTS %s ON %s (%s);",
                TABLE_NAME + '_' + 1, TABLE_NAME, COL_SAMPLE_ID
            ));
        }
    }
}
