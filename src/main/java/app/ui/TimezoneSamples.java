/*
 * Maps a timezone sample (a start time with its offset in milliseconds) between a SQLite row
 * (fromCursor / toContentValues), a network Resource (fromResource / toResource) and the
 * TimezoneSample object. TimezoneSampleTable holds the column names, the CREATE TABLE statement
 * and a unique index on sampleId. Saving a local object through toContentValues bumps its version
 * and stamps updatedAtLocal, while objects from the server keep their server version.
 * Relationships are taken from the incoming resource or loaded lazily from RelationshipProvider.
 * Equality and hashing use only the start time and offset.
 */
package app.ui;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.provider.BaseColumns;

import com.dradatro.android.network.base.data.Resource;
import com.dradatro.android.network.sample.data.base.RelationshipType;
import com.dradatro.android.network.sample.data.base.SampleAttributes;
import com.dradatro.android.network.sample.data.base.SampleType;
import com.dradatro.android.network.sample.data.timezonesample.TimezoneAttributes;

import app.ui.Relationships2.RelationshipRef;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.concurrent.TimeUnit;

import static java.lang.String.format;

/**
 * Contains a simple POJO for timezone samples and a sql-table definition
 */
public class TimezoneSamples {

    public static class TimezoneSample implements Serializable {

        /**
         * _id is the primary local identifier
         */
        public Long rowId;

        /**
         * userId of the sample
         */
        public long userId;

        /**
         * sampleId is the id of the sample's resource
         */
        public String sampleId;

        public long startTimestamp;
        public int startTimestampZoneOffset;

        /**
         * -1 marks version and these timestamps as unset. The table's -1 defaults for updatedAt,
         * deletedAt and updatedAtLocal keep that meaning in stored rows.
         */
        private long version = -1;
        public long createdAt = -1;
        public long updatedAt = -1;
        public long deletedAt = -1;
        private long updatedAtLocal = -1;

        public int uploadRestriction = 0;
        public int isCorrupt = 0; // default to not marked as corrupt

        /**
         * True only for objects built by fromResource. It is not stored, so fromCursor results are
         * saved as local edits.
         */
        private boolean fromServer = false;

        /**
         * Columns are found by name on each call, so the cursor's projection must include every
         * column read here.
         */
        public static TimezoneSample fromCursor(Cursor c) {
            TimezoneSample result = new TimezoneSample();
            result.rowId = c.getLong(c.getColumnIndex(BaseColumns._ID));
            result.userId = c.getLong(c.getColumnIndex(TimezoneSampleTable.COLUMNS[TimezoneSampleTable.USER_ID]));
            result.sampleId = c.getString(c.getColumnIndex(TimezoneSampleTable.COLUMNS[TimezoneSampleTable.SAMPLE_ID]));
            result.version = c.getLong(c.getColumnIndex(TimezoneSampleTable.COLUMNS[TimezoneSampleTable.VERSION]));
            result.createdAt = c.getLong(c.getColumnIndex(TimezoneSampleTable.COLUMNS[TimezoneSampleTable.CREATED_AT]));
            result.updatedAt = c.getLong(c.getColumnIndex(TimezoneSampleTable.COLUMNS[TimezoneSampleTable.UPDATED_AT]));
            result.deletedAt = c.getLong(c.getColumnIndex(TimezoneSampleTable.COLUMNS[TimezoneSampleTable.DELETED_AT]));
            result.updatedAtLocal = c.getLong(c.getColumnIndex(TimezoneSampleTable.COLUMNS[TimezoneSampleTable.UPDATED_AT_LOCAL]));
            result.startTimestamp = c.getLong(c.getColumnIndex(TimezoneSampleTable.COLUMNS[TimezoneSampleTable.START_TIMESTAMP]));
            result.startTimestampZoneOffset = c.getInt(c.getColumnIndex(TimezoneSampleTable.COLUMNS[TimezoneSampleTable.START_TIMESTAMP_ZONE_OFFSET]));
            result.uploadRestriction = c.getInt(c.getColumnIndex(TimezoneSampleTable.COLUMNS[TimezoneSampleTable.UPLOAD_RESTRICTION]));
            result.isCorrupt = c.getInt(c.getColumnIndex(TimezoneSampleTable.COLUMNS[TimezoneSampleTable.IS_CORRUPT]));
            return result;
        }

        public ContentValues toContentValues() {
            ContentValues cv = new ContentValues();
            if (rowId != null) {
                cv.put(BaseColumns._ID, rowId);
            }
            cv.put(TimezoneSampleTable.COLUMNS[TimezoneSampleTable.USER_ID], userId);
            cv.put(TimezoneSampleTable.COLUMNS[TimezoneSampleTable.START_TIMESTAMP], startTimestamp);
            cv.put(TimezoneSampleTable.COLUMNS[TimezoneSampleTable.START_TIMESTAMP_ZONE_OFFSET], startTimestampZoneOffset);
            cv.put(TimezoneSampleTable.COLUMNS[TimezoneSampleTable.SAMPLE_ID], sampleId);

            // For a local object: while updatedAtLocal is -1, version goes from -1 to 1 or from n
            // to n+1, and then updatedAtLocal becomes now. For example, a server row read back
            // with version 2 is saved as 3. Saving the same object again leaves 3, since
            // updatedAtLocal is now set.
            if (!fromServer) {
                if (updatedAtLocal == -1) {
                    // item was locally update without updatedAtLocal being set, so set it

                    if (version == -1) {
                        // version not set, so set it to 1.
                        version = 1;
                    } else {
                        // this timezone sample was updated and the version was not bumped yet, so bump it.
                        version = version + 1;
                    }

                }
                // mark it as update now
                updatedAtLocal = ValueUtils.nowMillis();
            }
            // version and updatedAtLocal are changed on the object itself before being written, so
            // calling this method has side effects.
            cv.put(TimezoneSampleTable.COLUMNS[TimezoneSampleTable.VERSION], version);
            cv.put(TimezoneSampleTable.COLUMNS[TimezoneSampleTable.UPDATED_AT_LOCAL], updatedAtLocal);

            cv.put(TimezoneSampleTable.COLUMNS[TimezoneSampleTable.CREATED_AT], createdAt);
            cv.put(TimezoneSampleTable.COLUMNS[TimezoneSampleTable.UPDATED_AT], updatedAt);
            cv.put(TimezoneSampleTable.COLUMNS[TimezoneSampleTable.DELETED_AT], deletedAt);
            cv.put(TimezoneSampleTable.COLUMNS[TimezoneSampleTable.UPLOAD_RESTRICTION], uploadRestriction);
            cv.put(TimezoneSampleTable.COLUMNS[TimezoneSampleTable.IS_CORRUPT], isCorrupt);

            return cv;
        }

        /**
         * Returns null unless the resource type is TIMEZONE_SAMPLE. The attributes are then cast
         * to TimezoneAttributes.
         */
        public static TimezoneSample fromResource(Resource<?> r) {
            if (SampleType.parse(r) != TIMEZONE_SAMPLE)
                return null;
            
            TimezoneSample sampleResource = new TimezoneSample();
            sampleResource.fromServer = true;
            TimezoneAttributes attributes = (TimezoneAttributes) r.getAttributes();
            sampleResource.userId = attributes.getUserId();
            sampleResource.sampleId = r.getId();
            // A missing server value defaults to 0, except updatedAt and deletedAt, which become
            // -1 so toResource maps them back to null.
            sampleResource.version = ValueUtils.defaultIfNull(attributes.getVersion(), 0L);
            sampleResource.createdAt = ValueUtils.defaultIfNull(attributes.getCreatedAt(), 0L);
            Long updatedAt = attributes.getUpdatedAt();
            sampleResource.updatedAt = updatedAt == null ? -1 : updatedAt;
            Long deletedAt = attributes.getDeletedAt();
            sampleResource.deletedAt = deletedAt == null ? -1 : deletedAt;
            sampleResource.startTimestamp = ValueUtils.defaultIfNull(attributes.getStartTime(), 0L);
            sampleResource.startTimestampZoneOffset = ValueUtils.defaultIfNull(attributes.getStartTimeTimezoneOffset(), 0);
            sampleResource.uploadRestriction = 0;
            sampleResource.isCorrupt = 0;

            // Setting relationships here stops getRelationships from querying RelationshipProvider
            // for this object.
            sampleResource.relationships = RelationshipRef.fromRelationships(r.getRelationships(), TIMEZONE_SAMPLE);

            return sampleResource;
        }

        /**
         * Inverse of fromResource for the -1 sentinels, but a createdAt that arrived missing was
         * stored as 0 and is sent as 0. userId is narrowed to int, keeping its low 32 bits.
         */
        public Resource<SampleAttributes> toResource(Context c) {
            Resource<SampleAttributes> resource = new Resource<SampleAttributes>();
            resource.setId(sampleId);
            resource.setType(TIMEZONE_SAMPLE.asString());
            TimezoneAttributes attributes = new TimezoneAttributes();
            resource.setAttributes(attributes);
            attributes.setVersion(version);
            attributes.setStartTime(startTimestamp);
            attributes.setStartTimeTimezoneOffset(startTimestampZoneOffset);
            attributes.setCreatedAt(createdAt == -1 ? null : createdAt);
            attributes.setDeletedAt(deletedAt == -1 ? null : deletedAt);
            attributes.setUpdatedAt(updatedAt == -1 ? null : updatedAt);
            attributes.setUserId((int) userId);
            
            // attach the sample's relationships
            Map<RelationshipType, RelationshipRef> relationships = getRelationships(c);
            // getRelationships loads the map from RelationshipProvider by sampleId on first use
            // and caches it in the field.
            resource.setRelationships(RelationshipRef.toRelationships(relationships, c));
            
            return resource;
        }

        public Map<RelationshipType, RelationshipRef> relationships; 
        /**
         * The provider is queried only while relationships is null. A null result is not cached,
         * so later calls query again.
         */
        public Map<RelationshipType, RelationshipRef> getRelationships(Context ctx) {
            if (relationships == null) {
                relationships = RelationshipProvider.getInstance(ctx).getRelationships(sampleId, TIMEZONE_SAMPLE);
            }
            return relationships;
        }

        /**
         * Formats startTimestamp in UTC, not in the sample's own zone, followed by the offset in
         * whole hours. For example, startTimestamp 0 with offset 7200000 gives "01.01.1970 00:00
         * +2". A formatter is created on each call, so no SimpleDateFormat instance is shared
         * between threads.
         */
        @Override
        public String toString() {
            SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm");
            sdf.setTimeZone(new SimpleTimeZone(0, ""));
            // format the offset (Important: might be negative)
            String offset = formatOffset(startTimestampZoneOffset);
            return sdf.format(startTimestamp) + " " + offset;
        }

        /**
         * TimeUnit truncates toward zero, so 19800000 ms (5.5 hours) prints +5 and -3.5 hours
         * prints -3. Zero prints 0, and only positive values get a plus sign.
         */
        private String formatOffset(long offset_ms) {
            long offset = TimeUnit.MILLISECONDS.toHours(offset_ms);
            return offset > 0 ? "+" + offset : String.valueOf(offset);
        }

        @Override
        public boolean equals(Object another) {
            // Two samples are equal when their start time and offset match, regardless of rowId,
            // sampleId, userId or version. A hash set of samples therefore keeps one per moment
            // and offset.
            if(another instanceof TimezoneSample) {
                TimezoneSample anotherSample = (TimezoneSample)another;
                return (anotherSample.startTimestamp == this.startTimestamp) &&
                        (anotherSample.startTimestampZoneOffset == this.startTimestampZoneOffset);
            } else {
                return false;
            }
        }

        /**
         * Folds the long's high and low 32 bits the way Long.hashCode does, then mixes in the
         * offset with the usual 31 multiplier.
         */
        @Override
        public int hashCode() {
            // Uses the same fields as equals.
            int result = (int) (startTimestamp ^ (startTimestamp >>> 32));
            return 31 * result + startTimestampZoneOffset;
        }

        public static final SampleType TIMEZONE_SAMPLE = SampleType.TIMEZONE_SAMPLE;
    }


    public static class TimezoneSampleTable {

        /**
         * Each constant is the position of its name in COLUMNS; with no feeling column,
         * uploadRestriction and isCorrupt sit at 10 and 11. Change both together, since every read
         * and write goes through these indices.
         */
        public static final int ID = 0;
        public static final int USER_ID = 1;
        public static final int SAMPLE_ID = 2;
        private static final int VERSION = 3;
        public static final int CREATED_AT = 4;
        public static final int UPDATED_AT = 5;
        public static final int DELETED_AT = 6;
        private static final int UPDATED_AT_LOCAL = 7;
        public static final int START_TIMESTAMP = 8;
        public static final int START_TIMESTAMP_ZONE_OFFSET = 9;
        public static final int UPLOAD_RESTRICTION = 10;
        public static final int IS_CORRUPT = 11;

        public static final String[] COLUMNS = new String[] {
            BaseColumns._ID,
            "userId",
            "sampleId",
            "version",
            "createdAt",
            "updatedAt",
            "deletedAt",
            "updatedAtLocal",
            "startTimestamp",
            "startTimestampZoneOffset",
            "uploadRestriction",
            "isCorrupt"
        };

        /**
         * The column order matches COLUMNS. The -1 defaults match the object's unset sentinels,
         * and the two flags default to 0.
         */
        public static String getCreateStatement() {
            TableBuilder builder = new TableBuilder("TimezoneSample");
            builder.addColumnWithOptions(COLUMNS[ID], "INTEGER", true, true, null)
                    .addColumnWithDefault(COLUMNS[USER_ID], "INTEGER", "-1");
            builder
                    .addColumn(COLUMNS[SAMPLE_ID], "TEXT")
                    .addColumn(COLUMNS[VERSION], "INTEGER")
                    .addColumn(COLUMNS[CREATED_AT], "INTEGER")
                    .addColumnWithDefault(COLUMNS[UPDATED_AT], "INTEGER", "-1")
                    .addColumnWithDefault(COLUMNS[DELETED_AT], "INTEGER", "-1")
                    .addColumnWithDefault(COLUMNS[UPDATED_AT_LOCAL], "INTEGER", "-1")
                    .addColumn(COLUMNS[START_TIMESTAMP], "NUMERIC")
                    .addColumn(COLUMNS[START_TIMESTAMP_ZONE_OFFSET], "NUMERIC")
                    .addColumnWithDefault(COLUMNS[UPLOAD_RESTRICTION], "INTEGER", "0")
                    .addColumnWithDefault(COLUMNS[IS_CORRUPT], "INTEGER", "0");

            return builder.build();
        }

        /**
         * The literal table name must equal the one in getCreateStatement. An insert with a
         * duplicate non-null sampleId violates the index, while SQLite lets any number of rows
         * hold a NULL sampleId.
         */
        public static List<String> getCreateIndexStatements() {
            // a timezone sample should only be added once, so make this index unique to enforce it.
            String uniqueIndex = format(Locale.US, "CREATE UNIQUE INDEX IF NOT EXISTS %s ON %s (%s);", "TimezoneSample_1", "TimezoneSample", COLUMNS[SAMPLE_ID]);
            return Collections.singletonList(uniqueIndex);
        }
    }
}
