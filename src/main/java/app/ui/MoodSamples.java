/*
 * Maps a mood sample between a SQLite row (fromCursor / toContentValues), a network Resource
 * (fromResource / toResource) and the MoodSample object. MoodSampleTable supplies the column
 * names, the CREATE TABLE statement and a unique index on sampleId. Local saves go through
 * toContentValues, which bumps the version and stamps updatedAtLocal unless the object came from
 * the server. Relationships come from the incoming resource, or are loaded lazily from
 * RelationshipProvider when toResource runs. The index constants in MoodSampleTable must stay
 * aligned with its COLUMNS array, because every read and write addresses columns through them.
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
import com.dradatro.android.network.sample.data.moodsample.FeelingType;
import com.dradatro.android.network.sample.data.moodsample.MoodAttributes;

import app.ui.Relationships2.RelationshipRef;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static java.lang.String.format;

/**
 * Contains a simple POJO for mood samples and a sql-table definition
 */
public class MoodSamples {

    public static class MoodSample implements Serializable  {
        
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
        public FeelingType feeling;

        /**
         * -1 means unset for version and these timestamps. The table also defaults updatedAt,
         * deletedAt and updatedAtLocal to -1, so the sentinel keeps its meaning in stored rows.
         */
        private long version = -1;
        public long createdAt = -1;
        public long updatedAt = -1;
        public long deletedAt = -1;
        /**
         * updatedAtLocal stays -1 until toContentValues stamps it. A value of -1 at save time is
         * what triggers the version bump.
         */
        private long updatedAtLocal = -1;

        public int uploadRestriction = 0;
        public int isCorrupt = 0; // default to not marked as corrupt

        /**
         * Only fromResource sets this, and it makes toContentValues store the server's version and
         * updatedAtLocal unchanged. It is not persisted, so a sample read again with fromCursor
         * counts as local.
         */
        private boolean fromServer = false;

        /**
         * Column positions are looked up by name on every call, so the cursor's projection must
         * include each column read here. fromServer stays false, so saving the result again is
         * treated as a local edit.
         */
        public static MoodSample fromCursor(Cursor c) {
            MoodSample result = new MoodSample();
            result.rowId = c.getLong(c.getColumnIndex(BaseColumns._ID));
            result.userId = c.getLong(c.getColumnIndex(MoodSampleTable.COLUMNS[MoodSampleTable.USER_ID]));
            result.sampleId = c.getString(c.getColumnIndex(MoodSampleTable.COLUMNS[MoodSampleTable.SAMPLE_ID]));
            result.version = c.getLong(c.getColumnIndex(MoodSampleTable.COLUMNS[MoodSampleTable.VERSION]));
            result.createdAt = c.getLong(c.getColumnIndex(MoodSampleTable.COLUMNS[MoodSampleTable.CREATED_AT]));
            result.updatedAt = c.getLong(c.getColumnIndex(MoodSampleTable.COLUMNS[MoodSampleTable.UPDATED_AT]));
            result.deletedAt = c.getLong(c.getColumnIndex(MoodSampleTable.COLUMNS[MoodSampleTable.DELETED_AT]));
            result.updatedAtLocal = c.getLong(c.getColumnIndex(MoodSampleTable.COLUMNS[MoodSampleTable.UPDATED_AT_LOCAL]));
            result.startTimestamp = c.getLong(c.getColumnIndex(MoodSampleTable.COLUMNS[MoodSampleTable.START_TIMESTAMP]));
            result.startTimestampZoneOffset = c.getInt(c.getColumnIndex(MoodSampleTable.COLUMNS[MoodSampleTable.START_TIMESTAMP_ZONE_OFFSET]));
            // c.getString returns null for a NULL column, which toContentValues writes when
            // feeling is null, so FeelingType.parse can receive null.
            result.feeling = FeelingType.parse(c.getString(c.getColumnIndex(MoodSampleTable.COLUMNS[MoodSampleTable.FEELING])));
            result.uploadRestriction = c.getInt(c.getColumnIndex(MoodSampleTable.COLUMNS[MoodSampleTable.UPLOAD_RESTRICTION]));
            result.isCorrupt = c.getInt(c.getColumnIndex(MoodSampleTable.COLUMNS[MoodSampleTable.IS_CORRUPT]));
            return result;
        }

        public ContentValues toContentValues() {
            ContentValues cv = new ContentValues();
            if (rowId != null) {
                cv.put(BaseColumns._ID, rowId);
            }
            cv.put(MoodSampleTable.COLUMNS[MoodSampleTable.USER_ID], userId);
            cv.put(MoodSampleTable.COLUMNS[MoodSampleTable.START_TIMESTAMP], startTimestamp);
            cv.put(MoodSampleTable.COLUMNS[MoodSampleTable.START_TIMESTAMP_ZONE_OFFSET], startTimestampZoneOffset);
            cv.put(MoodSampleTable.COLUMNS[MoodSampleTable.SAMPLE_ID], sampleId);

            // Version rule for local saves: while updatedAtLocal is -1, version goes from -1 to 1
            // or from n to n+1, and then updatedAtLocal becomes now. For example, a server row
            // read back with version 3 is saved as 4. Saving the same object again keeps 4,
            // because updatedAtLocal is no longer -1. These changes are made on the object itself.
            if (!fromServer) {
                if (updatedAtLocal == -1) {
                    // item was locally update without updatedAtLocal being set, so set it

                    if (version == -1) {
                        // version not set, so set it to 1.
                        version = 1;
                    } else {
                        // this mood sample was updated and the version was not bumped yet, so bump it.
                        version = version + 1;
                    }

                }
                // mark it as update now
                updatedAtLocal = ValueUtils.nowMillis();
            }
            cv.put(MoodSampleTable.COLUMNS[MoodSampleTable.VERSION], version);
            cv.put(MoodSampleTable.COLUMNS[MoodSampleTable.UPDATED_AT_LOCAL], updatedAtLocal);

            cv.put(MoodSampleTable.COLUMNS[MoodSampleTable.CREATED_AT], createdAt);
            cv.put(MoodSampleTable.COLUMNS[MoodSampleTable.UPDATED_AT], updatedAt);
            cv.put(MoodSampleTable.COLUMNS[MoodSampleTable.DELETED_AT], deletedAt);
            // Storing SQL NULL instead of leaving the key out means an update clears a previously
            // stored feeling.
            if (feeling == null) {
                cv.putNull(MoodSampleTable.COLUMNS[MoodSampleTable.FEELING]);
            } else {
                cv.put(MoodSampleTable.COLUMNS[MoodSampleTable.FEELING], feeling.getFeeling());
            }
            cv.put(MoodSampleTable.COLUMNS[MoodSampleTable.UPLOAD_RESTRICTION], uploadRestriction);
            cv.put(MoodSampleTable.COLUMNS[MoodSampleTable.IS_CORRUPT], isCorrupt);

            return cv;
        }

        /**
         * Returns null for any resource whose type is not MOOD_SAMPLE. Otherwise the attributes
         * are cast to MoodAttributes.
         */
        public static MoodSample fromResource(Resource<?> resource) {
            if (SampleType.parse(resource) != SampleType.MOOD_SAMPLE)
                return null;

            MoodSample moodSample = new MoodSample();
            moodSample.fromServer = true;
            MoodAttributes attributes = (MoodAttributes) resource.getAttributes();
            moodSample.userId = attributes.getUserId();
            moodSample.sampleId = resource.getId();
            // A missing server value becomes 0 for version, createdAt, start time and offset.
            // updatedAt and deletedAt become -1 instead, so toResource sends them back as null.
            moodSample.version = ValueUtils.defaultIfNull(attributes.getVersion(), 0L);
            moodSample.createdAt = ValueUtils.defaultIfNull(attributes.getCreatedAt(), 0L);
            Long updatedAt = attributes.getUpdatedAt();
            moodSample.updatedAt = updatedAt == null ? -1 : updatedAt;
            Long deletedAt = attributes.getDeletedAt();
            moodSample.deletedAt = deletedAt == null ? -1 : deletedAt;
            moodSample.startTimestamp = ValueUtils.defaultIfNull(attributes.getStartTime(), 0L);
            moodSample.startTimestampZoneOffset = ValueUtils.defaultIfNull(attributes.getStartTimeTimezoneOffset(), 0);
            moodSample.feeling = attributes.getFeeling();
            moodSample.uploadRestriction = 0;
            moodSample.isCorrupt = 0;

            // Filling relationships here makes getRelationships return this map instead of
            // querying RelationshipProvider.
            moodSample.relationships = RelationshipRef.fromRelationships(resource.getRelationships(), SampleType.MOOD_SAMPLE);


            return moodSample;
        }

        /**
         * Reverses fromResource: the -1 sentinels become null, but a createdAt stored as 0 for a
         * missing server value is sent as 0. The userId cast keeps only the low 32 bits of the
         * long.
         */
        public Resource<SampleAttributes> toResource(Context c) {
            Resource<SampleAttributes> resource = new Resource<SampleAttributes>();
            resource.setId(sampleId);
            resource.setType(SAMPLE_TYPE.asString());
            MoodAttributes attributes = new MoodAttributes();
            resource.setAttributes(attributes);
            attributes.setVersion(version);
            attributes.setStartTime(startTimestamp);
            attributes.setStartTimeTimezoneOffset(startTimestampZoneOffset);
            attributes.setCreatedAt(createdAt == -1 ? null : createdAt);
            attributes.setDeletedAt(deletedAt == -1 ? null : deletedAt);
            attributes.setUpdatedAt(updatedAt == -1 ? null : updatedAt);
            attributes.setUserId((int) userId);
            attributes.setFeeling(feeling);

            // attach the sample's relationships
            Map<RelationshipType, RelationshipRef> relationships = getRelationships(c);
            // getRelationships loads the map from RelationshipProvider by sampleId on first use
            // and caches it in the field.
            resource.setRelationships(RelationshipRef.toRelationships(relationships, c));

            return resource;
        }

        public Map<RelationshipType, RelationshipRef> relationships;
        /**
         * The provider is queried only while the field is null. A null result is therefore looked
         * up again on the next call, and a map set by fromResource is never replaced.
         */
        public Map<RelationshipType, RelationshipRef> getRelationships(Context ctx) {
            if (relationships == null) {
                relationships = RelationshipProvider.getInstance(ctx).getRelationships(sampleId, SAMPLE_TYPE);
            }
            return relationships;
        }

        public static final SampleType SAMPLE_TYPE = SampleType.MOOD_SAMPLE;

    }


    public static class MoodSampleTable {

        /**
         * Each constant is the position of its name in COLUMNS. Adding or reordering a column
         * means updating both, because fromCursor and toContentValues reach names through these
         * indices.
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
        public static final int FEELING = 10;
        public static final int UPLOAD_RESTRICTION = 11;
        public static final int IS_CORRUPT = 12;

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
            "feeling",
            "uploadRestriction",
            "isCorrupt"
        };

        /**
         * The column order matches COLUMNS. The -1 defaults match the object's unset sentinels,
         * and uploadRestriction and isCorrupt default to 0 like the fields.
         */
        public static String getCreateStatement() {
            TableBuilder builder = new TableBuilder("MoodSample");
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
                    .addColumn(COLUMNS[FEELING], "TEXT")
                    .addColumnWithDefault(COLUMNS[UPLOAD_RESTRICTION], "INTEGER", "0")
                    .addColumnWithDefault(COLUMNS[IS_CORRUPT], "INTEGER", "0");

            return builder.build();
        }

        /**
         * The table name literal must equal the one passed to TableBuilder. An insert with a
         * duplicate non-null sampleId violates the index, while SQLite lets any number of rows
         * hold a NULL sampleId.
         */
        public static List<String> getCreateIndexStatements() {
            // a mood sample should only be added once, so make this index unique to enforce it.
            String uniqueIndex = format(Locale.US, "CREATE UNIQUE INDEX IF NOT EXISTS %s ON %s (%s);", "MoodSample_1", "MoodSample", COLUMNS[SAMPLE_ID]);
            return Collections.singletonList(uniqueIndex);
        }
    }
}
