/*
 * Converts one sleep session between a row of the SQLite table SleepSession, an in-memory
 * SleepSession object and a server Resource of type SLEEP_SESSION. SleepSessionTable supplies the
 * table and index DDL, fromCursor and toContentValues read and write rows, and fromResource and
 * toResource translate to and from the network model. Absent numeric values are held as sentinels,
 * mostly -1 and 0.0 for latitude and longitude, and several of these turn back into null on the
 * way to the server. Dreams and relationships are not stored in this table; they are loaded lazily
 * by sampleId through RelationshipProvider, which is why toResource needs a Context.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import app.ui.DreamTable.DreamRecord;
import app.ui.Relationships2.RelationshipRef;

import com.dradatro.android.network.base.data.Resource;
import com.dradatro.android.network.sample.data.SourcePlatform;
import com.dradatro.android.network.sample.data.base.RelationshipType;
import com.dradatro.android.network.sample.data.base.SampleAttributes;
import com.dradatro.android.network.sample.data.base.SampleType;
import com.dradatro.android.network.sample.data.moodsample.FeelingType;
import com.dradatro.android.network.sample.data.sleepsession.Dream;
import com.dradatro.android.network.sample.data.sleepsession.SleepSessionAttributes;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.SimpleTimeZone;

@SuppressLint({"DefaultLocale"})
public class SleepSessionDb {
    // Schema for the SleepSession table; COLUMNS names the same 31 columns that getCreateStatement
    // creates but in a different order, so code must look columns up by name rather than by
    // position, as fromCursor does.
    public static class SleepSessionTable {
        public static final String[] COLUMNS = new String[]{"_id", "userId", "sampleId", "version", "sourcePlatform", "createdAt", "updatedAt", "deletedAt", "updatedAtLocal", "startTimestamp", "endTimestamp", "startTimestampZoneOffset", "endTimestampZoneOffset", "sleepEfficiency", "lat", "lon", "actualAlarmTime", "targetAlarmTime", "moonPhase", "feeling", "deepSleepDuration", "durationToSleep", "lightSleepDuration", "wakeDuration", "snoozeCount", "totalSnoozeDuration", "tags", "calculated", "uploadRestriction", "isCorrupt", "isManual"};

        public static String getCreateStatement() {
            // The -1 defaults match the -1 initial values of the matching SleepSession fields, so
            // a row inserted without those columns reads back as "not set"; sleepEfficiency, the
            // durations and the zone offsets get no default and read back as 0 when NULL.
            TableBuilder builder = new TableBuilder("SleepSession").addColumnWithOptions("_id", "INTEGER", true, true, null).addColumnWithDefault("userId", "INTEGER", "-1");
            builder.addColumn("sampleId", "TEXT").addColumn("version", "INTEGER").addColumn("sourcePlatform", "TEXT").addColumn("startTimestamp", "NUMERIC").addColumn("endTimestamp", "NUMERIC").addColumn("createdAt", "INTEGER").addColumnWithDefault("updatedAt", "INTEGER", "-1").addColumnWithDefault("deletedAt", "INTEGER", "-1").addColumnWithDefault("updatedAtLocal", "INTEGER", "-1").addColumn("startTimestampZoneOffset", "NUMERIC").addColumn("endTimestampZoneOffset", "NUMERIC").addColumnWithDefault("isManual", "INTEGER", "0").addColumn("sleepEfficiency", "INTEGER").addColumnWithDefault("lat", "REAL", "0").addColumnWithDefault("lon", "REAL", "0").addColumnWithDefault("actualAlarmTime", "INTEGER", "-1").addColumnWithDefault("targetAlarmTime", "INTEGER", "-1").addColumn("moonPhase", "TEXT").addColumn("feeling", "TEXT").addColumn("deepSleepDuration", "INTEGER").addColumn("durationToSleep", "INTEGER").addColumn("lightSleepDuration", "INTEGER").addColumn("wakeDuration", "INTEGER").addColumnWithDefault("snoozeCount", "INTEGER", "-1").addColumnWithDefault("totalSnoozeDuration", "INTEGER", "-1").addColumn("tags", "TEXT").addColumnWithDefault("calculated", "INTEGER", "0").addColumnWithDefault("uploadRestriction", "INTEGER", "0").addColumnWithDefault("isCorrupt", "INTEGER", "0");
            return builder.build();
        }

        /**
         * Both composite indexes lead with userId for per-user range lookups by start time, and
         * the unique index on sampleId makes a second row with the same sampleId violate the
         * constraint; IF NOT EXISTS lets these statements run again on an existing database.
         */
        public static List<String> getCreateIndexStatements() {
            List<String> statements = new LinkedList<>();
            statements.add(String.format(Locale.US, "CREATE INDEX IF NOT EXISTS %s ON %s (%s,%s,%s);", "SleepSession_1", "SleepSession", "userId", "startTimestamp", "endTimestamp"));
            statements.add(String.format(Locale.US, "CREATE INDEX IF NOT EXISTS %s ON %s (%s,%s);", "SleepSession_2", "SleepSession", "userId", "startTimestamp"));
            statements.add(String.format(Locale.US, "CREATE UNIQUE INDEX IF NOT EXISTS %s ON %s (%s);", "SleepSession_3", "SleepSession", "sampleId"));
            return statements;
        }
    }

    // Serializable sleep record whose fields mirror the table columns, plus dreams and
    // relationships, which come from the server resource or are loaded lazily by sampleId.
    public static class SleepSession implements Serializable {
        public List<DreamRecord> dreams;
        public boolean isManual;
        public String sampleId;
        public List<SleepSessionAttributes.Tag> tags;
        public long userId;
        public Map<RelationshipType, RelationshipRef> relationships;
        public int endTimestampZoneOffset;
        public int startTimestampZoneOffset;
        /**
         * Stays null until the row has a database key; toContentValues then leaves _id out instead
         * of writing it.
         */
        public Long localId;
        public long endTimestamp;
        public int wakeDuration;
        public int lightSleepDuration;
        public int durationToSleep;
        public int deepSleepDuration;
        public SourcePlatform sourcePlatform;
        public int calculated;
        public long startTimestamp;
        public int sleepEfficiency;
        /**
         * -1 means the session has never been versioned; the first local write in toContentValues
         * turns it into 1.
         */
        private long version = -1L;
        public long createdAt = -1L;
        public long updatedAt = -1L;
        public long deletedAt = -1L;
        /**
         * -1 means no local write time has been recorded yet; toContentValues uses this to decide
         * whether to bump the version.
         */
        private long updatedAtLocal = -1L;
        public float latitude = 0.0F;
        public float longitude = 0.0F;
        public long actualAlarmTime = -1L;
        public long targetAlarmTime = -1L;
        /**
         * Null until stored, parsed from a row or computed by getMoonPhase, which caches its
         * result here.
         */
        private SleepSessionAttributes.MoonPhase moonPhase = null;
        public FeelingType feeling = null;
        public int snoozeCount = -1;
        public int totalSnoozeDuration = -1;
        public int uploadRestriction = 0;
        public int isCorrupt = 0;
        /**
         * True only for objects built by fromResource; it stops toContentValues from bumping the
         * version or touching updatedAtLocal. It is never written to the table, so objects from
         * fromCursor always start with false.
         */
        private boolean fromServer = false;

        /**
         * The cursor must already be positioned on a row and include every column looked up here,
         * since getColumnIndex gives -1 for a missing column. Dreams and relationships stay null
         * and are fetched later by getDreams and getRelationships.
         */
        public static SleepSession fromCursor(Cursor c) {
            SleepSession sleepSession = new SleepSession();
            sleepSession.localId = Long.valueOf(c.getLong(c.getColumnIndex("_id")));
            sleepSession.userId = c.getLong(c.getColumnIndex("userId"));
            sleepSession.sampleId = c.getString(c.getColumnIndex("sampleId"));
            // Read as an int and widened to long to fit the field.
            sleepSession.version = (long) c.getInt(c.getColumnIndex("version"));
            sleepSession.sourcePlatform = SourcePlatform.parse(c.getString(c.getColumnIndex("sourcePlatform")));
            sleepSession.createdAt = c.getLong(c.getColumnIndex("createdAt"));
            sleepSession.updatedAt = c.getLong(c.getColumnIndex("updatedAt"));
            sleepSession.deletedAt = c.getLong(c.getColumnIndex("deletedAt"));
            sleepSession.updatedAtLocal = c.getLong(c.getColumnIndex("updatedAtLocal"));
            sleepSession.startTimestamp = c.getLong(c.getColumnIndex("startTimestamp"));
            sleepSession.endTimestamp = c.getLong(c.getColumnIndex("endTimestamp"));
            sleepSession.startTimestampZoneOffset = c.getInt(c.getColumnIndex("startTimestampZoneOffset"));
            sleepSession.endTimestampZoneOffset = c.getInt(c.getColumnIndex("endTimestampZoneOffset"));
            // Only a stored value of exactly 1 counts as manual; 0, NULL (read as 0) or any other
            // number gives false.
            sleepSession.isManual = c.getInt(c.getColumnIndex("isManual")) == 1;
            sleepSession.sleepEfficiency = c.getInt(c.getColumnIndex("sleepEfficiency"));
            sleepSession.latitude = c.getFloat(c.getColumnIndex("lat"));
            sleepSession.longitude = c.getFloat(c.getColumnIndex("lon"));
            sleepSession.actualAlarmTime = c.getLong(c.getColumnIndex("actualAlarmTime"));
            sleepSession.targetAlarmTime = c.getLong(c.getColumnIndex("targetAlarmTime"));
            String moonphase = c.getString(c.getColumnIndex("moonPhase"));
            // An empty or NULL column leaves moonPhase null, so getMoonPhase will derive it from
            // the start date on next use.
            if (moonphase == null || moonphase.isEmpty()) {
                sleepSession.moonPhase = null;
            } else {
                sleepSession.moonPhase = SleepSessionAttributes.MoonPhase.parse(moonphase);
            }
            String feeling = c.getString(c.getColumnIndex("feeling"));
            // Same empty-or-NULL rule as the moon phase; no feeling is kept as null, which
            // toContentValues writes back as SQL NULL.
            if (feeling == null || feeling.isEmpty()) {
                sleepSession.feeling = null;
            } else {
                sleepSession.feeling = FeelingType.parse(feeling);
            }
            sleepSession.deepSleepDuration = c.getInt(c.getColumnIndex("deepSleepDuration"));
            sleepSession.durationToSleep = c.getInt(c.getColumnIndex("durationToSleep"));
            sleepSession.lightSleepDuration = c.getInt(c.getColumnIndex("lightSleepDuration"));
            sleepSession.wakeDuration = c.getInt(c.getColumnIndex("wakeDuration"));
            sleepSession.snoozeCount = c.getInt(c.getColumnIndex("snoozeCount"));
            sleepSession.totalSnoozeDuration = c.getInt(c.getColumnIndex("totalSnoozeDuration"));
            sleepSession.tags = ValueUtils.parseTags(c.getString(c.getColumnIndex("tags")));
            sleepSession.calculated = c.getInt(c.getColumnIndex("calculated"));
            sleepSession.uploadRestriction = c.getInt(c.getColumnIndex("uploadRestriction"));
            sleepSession.isCorrupt = c.getInt(c.getColumnIndex("isCorrupt"));
            return sleepSession;
        }

        @Override
        public String toString() {
            // Both times are shown in GMT through Date.toGMTString, so the stored zone offsets are
            // ignored in this text.
            return String.format(Locale.US, "Sleep From: %s - To: %s", new Object[] {new Date(this.startTimestamp).toGMTString(), new Date(this.endTimestamp).toGMTString()});
        }

        /**
         * Builds the row for insert or update and, unless the object came from the server, updates
         * version and updatedAtLocal on this object as a side effect. For example a new local
         * session with version -1 and updatedAtLocal -1 is written with version 1; a second call
         * on the same object finds updatedAtLocal set and keeps version 1, refreshing only the
         * time; a row read with version 3 and updatedAtLocal -1 is written with version 4.
         */
        public ContentValues toContentValues() {
            ContentValues values = new ContentValues();
            if (this.localId != null) {
                values.put("_id", this.localId);
            }
            values.put("userId", Long.valueOf(this.userId));
            values.put("sampleId", this.sampleId);
            // Local edits bump the version once until the next sync and refresh the local update time
            if (!this.fromServer) {
                // Only the first write with no recorded local time bumps the version, so repeated
                // saves of one object do not inflate it.
                if (this.updatedAtLocal == -1) {
                    if (this.version == -1) {
                        this.version = 1;
                    } else {
                        this.version++;
                    }
                }
                this.updatedAtLocal = ValueUtils.nowMillis();
            }
            values.put("version", Long.valueOf(this.version));
            // sourcePlatform must be non-null here, or this line throws.
            values.put("sourcePlatform", this.sourcePlatform.getSourcePlatformString());
            values.put("updatedAtLocal", Long.valueOf(this.updatedAtLocal));
            values.put("startTimestamp", Long.valueOf(this.startTimestamp));
            values.put("endTimestamp", Long.valueOf(this.endTimestamp));
            values.put("startTimestampZoneOffset", Integer.valueOf(this.startTimestampZoneOffset));
            values.put("endTimestampZoneOffset", Integer.valueOf(this.endTimestampZoneOffset));
            values.put("createdAt", Long.valueOf(this.createdAt));
            values.put("updatedAt", Long.valueOf(this.updatedAt));
            values.put("deletedAt", Long.valueOf(this.deletedAt));
            values.put("isManual", Integer.valueOf(this.isManual ? 1 : 0));
            values.put("sleepEfficiency", Integer.valueOf(this.sleepEfficiency));
            values.put("lat", Float.valueOf(this.latitude));
            values.put("lon", Float.valueOf(this.longitude));
            values.put("actualAlarmTime", Long.valueOf(this.actualAlarmTime));
            values.put("targetAlarmTime", Long.valueOf(this.targetAlarmTime));
            // Goes through getMoonPhase rather than the field, so a missing phase is computed from
            // the start date and cached before being written.
            values.put("moonPhase", getMoonPhase().getPhase());
            if (this.feeling == null) {
                values.putNull("feeling");
            } else {
                values.put("feeling", this.feeling.getFeeling());
            }
            values.put("deepSleepDuration", Integer.valueOf(this.deepSleepDuration));
            values.put("durationToSleep", Integer.valueOf(this.durationToSleep));
            values.put("lightSleepDuration", Integer.valueOf(this.lightSleepDuration));
            values.put("wakeDuration", Integer.valueOf(this.wakeDuration));
            values.put("snoozeCount", Integer.valueOf(this.snoozeCount));
            values.put("totalSnoozeDuration", Integer.valueOf(this.totalSnoozeDuration));
            // An empty tag list is stored as NULL, the same as a null list.
            if (this.tags == null || this.tags.isEmpty()) {
                values.putNull("tags");
            } else {
                values.put("tags", ValueUtils.joinTags(this.tags));
            }
            values.put("calculated", Integer.valueOf(this.calculated));
            values.put("uploadRestriction", Integer.valueOf(this.uploadRestriction));
            values.put("isCorrupt", Integer.valueOf(this.isCorrupt));
            return values;
        }

        /**
         * Returns null for any resource whose type is not SLEEP_SESSION. Server nulls map to local
         * sentinels, not all alike: a null updatedAt, deletedAt, alarm time, snooze value or
         * sleepEfficiency becomes -1, while a null createdAt, version, start or end time, offset
         * or duration becomes 0.
         */
        public static SleepSession fromResource(Resource<?> resource) {
            if (SampleType.parse(resource) != SampleType.SLEEP_SESSION) {
                return null;
            }
            SleepSession sleepSession = new SleepSession();
            // Marks the object as server data so saving it keeps the server version and leaves
            // updatedAtLocal at -1.
            sleepSession.fromServer = true;
            // The cast assumes a SLEEP_SESSION resource carries SleepSessionAttributes; any other
            // attributes class throws ClassCastException here.
            SleepSessionAttributes attributes = (SleepSessionAttributes) resource.getAttributes();
            // The user id arrives as an Integer and is widened to the long field.
            sleepSession.userId = (long) attributes.getUserId().intValue();
            sleepSession.sampleId = resource.getId();
            sleepSession.version = ValueUtils.defaultIfNull(attributes.getVersion(), 0L).longValue();
            sleepSession.sourcePlatform = attributes.getSourcePlatform();
            sleepSession.createdAt = ValueUtils.defaultIfNull(attributes.getCreatedAt(), 0L).longValue();
            Long updatedAt = attributes.getUpdatedAt();
            sleepSession.updatedAt = updatedAt == null ? -1 : updatedAt.longValue();
            Long deletedAt = attributes.getDeletedAt();
            sleepSession.deletedAt = deletedAt == null ? -1 : deletedAt.longValue();
            sleepSession.startTimestamp = ValueUtils.defaultIfNull(attributes.getStartTime(), 0L).longValue();
            sleepSession.startTimestampZoneOffset = ValueUtils.defaultIfNull(attributes.getStartTimeTimezoneOffset(), 0).intValue();
            sleepSession.endTimestamp = ValueUtils.defaultIfNull(attributes.getEndTime(), 0L).longValue();
            sleepSession.endTimestampZoneOffset = ValueUtils.defaultIfNull(attributes.getEndTimeTimezoneOffset(), 0).intValue();
            // A missing manual flag counts as not manual.
            sleepSession.isManual = attributes.getManual() == null ? false : attributes.getManual().booleanValue();
            sleepSession.sleepEfficiency = ValueUtils.defaultIfNull(attributes.getSleepEfficiency(), -1).intValue();
            sleepSession.latitude = ValueUtils.defaultIfNull(attributes.getLatitude(), 0.0F).floatValue();
            sleepSession.longitude = ValueUtils.defaultIfNull(attributes.getLongitude(), 0.0F).floatValue();
            Long actualAlarmTime = attributes.getActualAlarmTime();
            sleepSession.actualAlarmTime = actualAlarmTime == null ? -1 : actualAlarmTime.longValue();
            Long targetAlarmTime = attributes.getTargetAlarmTime();
            sleepSession.targetAlarmTime = targetAlarmTime == null ? -1 : targetAlarmTime.longValue();
            sleepSession.moonPhase = attributes.getMoonPhase();
            sleepSession.feeling = attributes.getFeeling();
            sleepSession.deepSleepDuration = ValueUtils.defaultIfNull(attributes.getDeepSleepDuration(), 0).intValue();
            sleepSession.durationToSleep = ValueUtils.defaultIfNull(attributes.getDurationToSleep(), 0).intValue();
            sleepSession.lightSleepDuration = ValueUtils.defaultIfNull(attributes.getLightSleepDuration(), 0).intValue();
            sleepSession.wakeDuration = ValueUtils.defaultIfNull(attributes.getWakeDuration(), 0).intValue();
            Integer snoozeCount = attributes.getSnoozeCount();
            sleepSession.snoozeCount = snoozeCount == null ? -1 : snoozeCount.intValue();
            Integer totalSnoozeDuration = attributes.getTotalSnoozeDuration();
            sleepSession.totalSnoozeDuration = totalSnoozeDuration == null ? -1 : totalSnoozeDuration.intValue();
            sleepSession.tags = attributes.getTags();
            // When the server sends no dream list, dreams stays null so getDreams will later load
            // them from RelationshipProvider; each Dream that is present is converted with the
            // resource id as its sampleId.
            List<Dream> dreams = attributes.getDreams();
            if (dreams != null) {
                sleepSession.dreams = new LinkedList<>();
                for (Dream dream : dreams) {
                    sleepSession.dreams.add(DreamRecord.fromDream(resource.getId(), dream));
                }
            }
            // Server sessions are stored as calculated, with no upload restriction and not
            // corrupt.
            sleepSession.calculated = 1;
            sleepSession.uploadRestriction = 0;
            sleepSession.isCorrupt = 0;
            sleepSession.relationships = RelationshipRef.fromRelationships(resource.getRelationships(), SampleType.SLEEP_SESSION);
            return sleepSession;
        }

        /**
         * Reverses the sentinels where fromResource set them: createdAt, updatedAt, deletedAt,
         * alarm times, sleepEfficiency and snooze values of -1 become null, so a createdAt of 0 is
         * still sent as 0. Durations, offsets and times are sent as stored.
         */
        public Resource<SampleAttributes> toResource(Context context) {
            Resource<SampleAttributes> sample = new Resource();
            sample.setId(this.sampleId);
            sample.setType(SampleType.SLEEP_SESSION.asString());
            SleepSessionAttributes attributes = new SleepSessionAttributes();
            sample.setAttributes(attributes);
            attributes.setVersion(this.version);
            attributes.setSourcePlatform(this.sourcePlatform);
            attributes.setCreatedAt(this.createdAt == -1 ? null : Long.valueOf(this.createdAt));
            attributes.setUpdatedAt(this.updatedAt == -1 ? null : Long.valueOf(this.updatedAt));
            attributes.setDeletedAt(this.deletedAt == -1 ? null : Long.valueOf(this.deletedAt));
            // The long userId is cast to int, so a value outside int range would be truncated.
            attributes.setUserId((int) this.userId);
            attributes.setStartTime(this.startTimestamp);
            attributes.setStartTimeTimezoneOffset(this.startTimestampZoneOffset);
            attributes.setEndTime(this.endTimestamp);
            attributes.setEndTimeTimezoneOffset(this.endTimestampZoneOffset);
            attributes.setManual(this.isManual);
            attributes.setSleepEfficiency(this.sleepEfficiency == -1 ? null : Integer.valueOf(this.sleepEfficiency));
            // A latitude or longitude of exactly 0.0 is treated as unknown and sent as null.
            attributes.setLatitude(this.latitude == 0.0F ? null : Float.valueOf(this.latitude));
            attributes.setLongitude(this.longitude == 0.0F ? null : Float.valueOf(this.longitude));
            attributes.setActualAlarmTime(this.actualAlarmTime == -1 ? null : Long.valueOf(this.actualAlarmTime));
            attributes.setTargetAlarmTime(this.targetAlarmTime == -1 ? null : Long.valueOf(this.targetAlarmTime));
            attributes.setMoonPhase(this.moonPhase);
            attributes.setFeeling(this.feeling);
            attributes.setDeepSleepDuration(this.deepSleepDuration);
            attributes.setDurationToSleep(this.durationToSleep);
            attributes.setLightSleepDuration(this.lightSleepDuration);
            attributes.setWakeDuration(this.wakeDuration);
            attributes.setSnoozeCount(this.snoozeCount == -1 ? null : Integer.valueOf(this.snoozeCount));
            attributes.setTotalSnoozeDuration(this.totalSnoozeDuration == -1 ? null : Integer.valueOf(this.totalSnoozeDuration));
            attributes.setTags(this.tags);
            List<Dream> dreams = new LinkedList<>();
            // May query RelationshipProvider through getDreams, which also caches the result on
            // this object.
            for (DreamRecord dream : getDreams(context)) {
                dreams.add(dream.toDream());
            }
            attributes.setDreams(dreams);
            // Relationships come from the cached map or the provider, then are converted with the
            // Context.
            sample.setRelationships(RelationshipRef.toRelationships(getRelationships(context), context));
            return sample;
        }

        /**
         * Loads the map once by sampleId and caches it; a map already set by fromResource is
         * returned without a query, and a null result leads to a new query on the next call.
         */
        public Map<RelationshipType, RelationshipRef> getRelationships(Context context) {
            if (this.relationships == null) {
                this.relationships = RelationshipProvider.getInstance(context).getRelationships(this.sampleId, SampleType.SLEEP_SESSION);
            }
            return this.relationships;
        }

        /**
         * Same lazy load-and-cache as getRelationships, keyed only by sampleId.
         */
        public List<DreamRecord> getDreams(Context context) {
            if (this.dreams == null) {
                this.dreams = RelationshipProvider.getInstance(context).getDreams(this.sampleId);
            }
            return this.dreams;
        }

        public SleepSessionAttributes.MoonPhase getMoonPhase() {
            // Derive the moon phase from the local start date when none is stored
            if (this.moonPhase == null) {
                Calendar calendar = Calendar.getInstance();
                // Setting the time before the zone keeps the same instant and recomputes the date
                // fields in that zone. SimpleTimeZone takes its offset in milliseconds, so
                // startTimestampZoneOffset is read as milliseconds: an instant at 23:30 UTC with
                // an offset of 3600000 yields the next calendar day.
                calendar.setTimeInMillis(this.startTimestamp);
                calendar.setTimeZone(new SimpleTimeZone(this.startTimestampZoneOffset, ""));
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                // Calendar.MONTH is zero-based (January is 0) and is passed to calculateMoonPhase
                // unchanged.
                int month = calendar.get(Calendar.MONTH);
                this.moonPhase = ValueUtils.calculateMoonPhase(calendar.get(Calendar.YEAR), month, day);
            }
            return this.moonPhase;
        }
    }
}
