/*
 * Defines the local SQLite table for daily sessions and a row object that converts between three
 * forms: a database Cursor row (fromCursor), ContentValues for writing (toContentValues), and a
 * network Resource carrying DailySessionAttributes (fromResource and toResource). Every method
 * finds columns by their position in the COLUMNS array, so those positions must stay fixed.
 * Saving, deleting, lookup and lazy loading of relationships and calculation states go through the
 * RelationshipProvider singleton. The loaded lists are cached on the object. Active and sleep
 * times are divided by 60000 when read from a resource and multiplied by 60000 when written back.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.dradatro.android.network.base.data.Relationship;
import com.dradatro.android.network.base.data.Relationships;
import com.dradatro.android.network.base.data.Resource;
import com.dradatro.android.network.sample.data.base.RelationshipType;
import com.dradatro.android.network.sample.data.base.SampleAttributes;
import com.dradatro.android.network.sample.data.base.SampleType;
import com.dradatro.android.network.sample.data.dailysession.DailySessionAttributes;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DailySessions {

    /**
     * Maps the DailySession table to actual constants.
     */
    public static class DailySessionSchema {
        /**
         * Every read and write picks a column by its index here, and some field names differ from
         * the column strings, so a column must be mapped by index and not by name. The table's
         * physical column order comes from getCreateStatement, not from this array, which is safe
         * because fromCursor looks columns up by name.
         */
        public static final String[] COLUMNS = new String[]{
        		"_id",
                "userId",
                "version",
                "createdAt",
                "updatedAt",
                "deletedAt",
                "frozenAt",
                "updatedAtLocal",
                "recalculate",
                "sampleId",
                "startTimestamp",
                "endTimestamp",
                "startTimestampZoneOffset",
                "endTimestampZoneOffset",
                "calendarDay",
                "calendarMonth",
                "calendarYear",
                "steps",
                "calories",
                "distance",
                "activeTime",
                "sleepTime",
                "liquidConsumed",
                "stepsGoalThresold",
                "caloriesGoalThresold",
                "distanceGoalThresold",
                "activeTimeThresold",
                "sleepTimeThresold",
                "liquidConsumedThresold",
                "weight",
                "height",
                "gender",
                "age",
                "bmr",
                "lat",
                "lon",
                "sunrise",
                "sunset",
                "uploadRestriction",
                "isCorrupt"};

        /**
         * The defaults mirror the row object: -1 for userId and the updated, deleted, frozen and
         * local-update timestamps (the same -1 "unset" value that toResource turns into null), 1
         * for version and recalculate, and 0 for uploadRestriction and isCorrupt; createdAt has no
         * default.
         */
        public static String getCreateStatement(){

            return new TableBuilder("DailySession").
            addColumnWithOptions(COLUMNS[0], "INTEGER", true, true, null).
            addColumnWithDefault(COLUMNS[1], "INTEGER", "-1").
            addColumn(COLUMNS[9], "TEXT").
            addColumnWithDefault(COLUMNS[2], "INTEGER", "1").
            addColumn(COLUMNS[10], "NUMERIC").
            addColumn(COLUMNS[11], "NUMERIC").
            addColumn(COLUMNS[3], "INTEGER").
            addColumnWithDefault(COLUMNS[4], "INTEGER", "-1").
            addColumnWithDefault(COLUMNS[5], "INTEGER", "-1").
            addColumnWithDefault(COLUMNS[6], "INTEGER", "-1").
            addColumnWithDefault(COLUMNS[7], "INTEGER", "-1").
            addColumnWithDefault(COLUMNS[8], "INTEGER", "1").
            addColumn(COLUMNS[12], "NUMERIC").
            addColumn(COLUMNS[13], "NUMERIC").
            addColumn(COLUMNS[14], "INTEGER").
            addColumn(COLUMNS[15], "INTEGER").
            addColumn(COLUMNS[16], "INTEGER").
            addColumn(COLUMNS[17], "INTEGER").
            addColumn(COLUMNS[18], "INTEGER").
            addColumn(COLUMNS[19], "INTEGER").
            addColumn(COLUMNS[20], "INTEGER").
            addColumn(COLUMNS[21], "INTEGER").
            addColumn(COLUMNS[22], "INTEGER").
            addColumn(COLUMNS[23], "INTEGER").
            addColumn(COLUMNS[24], "INTEGER").
            addColumn(COLUMNS[25], "INTEGER").
            addColumn(COLUMNS[26], "INTEGER").
            addColumn(COLUMNS[27], "INTEGER").
            addColumn(COLUMNS[28], "INTEGER").
            addColumn(COLUMNS[29], "REAL").
            addColumn(COLUMNS[30], "REAL").
            addColumn(COLUMNS[31], "INTEGER").
            addColumn(COLUMNS[32], "INTEGER").
            addColumn(COLUMNS[33], "REAL").
            addColumn(COLUMNS[34], "REAL").
            addColumn(COLUMNS[35], "REAL").
            addColumn(COLUMNS[36], "NUMERIC").
            addColumn(COLUMNS[37], "NUMERIC").
            addColumnWithDefault(COLUMNS[38], "INTEGER", "0").
            addColumnWithDefault(COLUMNS[39], "INTEGER", "0").
            build();
            
        }
        
        /**
         * The first unique index allows at most one row per user per calendar day, month and year,
         * so a second session for the same user and date breaks the constraint. The second makes
         * sampleId unique. IF NOT EXISTS makes repeated runs harmless.
         */
        public static List<String> getCreateIndexStatements() {
        	return Arrays.asList(
        			String.format(Locale.US,
        			"CREATE UNIQUE INDEX IF NOT EXISTS %s ON %s (%s,%s,%s,%s);", 
        			"DailySession_1",
        			"DailySession", 
        			COLUMNS[1], 
        			COLUMNS[14], 
        			COLUMNS[15],
        			COLUMNS[16]),
        			String.format(Locale.US,"CREATE UNIQUE INDEX IF NOT EXISTS %s ON %s (%s);", 
        			"DailySession_2",
        			"DailySession", 
        			COLUMNS[9]));
        }
    }
    
    /**
     * Pojo class representing a row in the DailySession table.
     */
    public static class DailySession implements Serializable, Comparable {
        /**
         * Null until the row is read from a cursor or saved; toContentValues leaves _id out while
         * it is null so the database assigns one.
         */
        public Long rowId;

        public long userId;
        public String sampleId;
        /**
         * -1 means the row has never been versioned; toContentValues turns it into 1 on the first
         * local write.
         */
        private long version = -1;
        public long createdAt = -1;
        public long updatedAt = -1;
        public long deletedAt = -1;
        public long frozenAt = -1;
        /**
         * Stays -1 until the first local toContentValues call, and that -1 is what lets the
         * version be bumped.
         */
        private long updatedAtLocal = -1;
        public int recalculate;

        public long startTimestamp;
        public long endTimestamp;
        public int startTimestampZoneOffset;
        public int endTimestampZoneOffset;

        public int calendarDay;
        public int calendarMonth;
        public int calendarYear;

        public int steps;
        public int calories;
        public int distance;
        public int activeTime;
        public int sleepTime;
        public int liquidConsumed;

        public int stepsGoalThreshold;
        public int caloriesGoalThreshold;
        public int distanceGoalThreshold;
        public int activeTimeThreshold;
        public int sleepTimeThreshold;
        public int liquidConsumedThreshold;
        
        /**
         * The two lists and the map below act as lazy caches: null means not loaded yet, and
         * loadRelationships and loadDailyValues fill them on first use.
         */
        public List<TraceVersionDb.TraceVersionRow> sampleItems;
        public List<DailyValueCalculationStateTable.DailyValueCalculationStateRow> dailyValueCalculationState;
        public Map<RelationshipType, Relationships2.RelationshipRef> relationships;

        //extra information
        public float weight;
        public float height;
        public int gender;
        public int age;
        public float bmr;
        public float latitude;
        public float longitude;
        public long sunrise;
        public long sunset;

        public int uploadRestriction = 0;
        public int isCorrupt = 0;


        /**
         * Set to true only by fromResource. It makes toContentValues keep the version and
         * updatedAtLocal exactly as received.
         */
        private boolean fromResource = false;


        /**
         * Orders sessions only by startTimestamp, so two sessions with the same start compare as 0
         * even if every other field differs; an argument of another type fails the cast.
         */
        @Override
        public int compareTo(Object another) {
            DailySession otherSession = (DailySession) another;
            return compareStartTime(otherSession);
        }


        public boolean hasRowId() {
            return this.rowId != null;
        }

        /**
         * The cursor must be on a row and must include every name in COLUMNS, since getColumnIndex
         * gives -1 for an absent column. rowId is always set here, and fromResource stays false,
         * so a later local write of this object can bump the version. Latitude and longitude are
         * read as doubles and narrowed to float.
         */
        public static DailySession fromCursor(Cursor c) {
            DailySession row = new DailySession();
            row.rowId = c.getLong(c.getColumnIndex(DailySessionSchema.COLUMNS[0]));
            row.userId = c.getLong(c.getColumnIndex(DailySessionSchema.COLUMNS[1]));
            row.sampleId = c.getString(c.getColumnIndex(DailySessionSchema.COLUMNS[9]));

            row.version = c.getLong(c.getColumnIndex(DailySessionSchema.COLUMNS[2]));
            row.createdAt = c.getLong(c.getColumnIndex(DailySessionSchema.COLUMNS[3]));
            row.updatedAt = c.getLong(c.getColumnIndex(DailySessionSchema.COLUMNS[4]));
            row.deletedAt = c.getLong(c.getColumnIndex(DailySessionSchema.COLUMNS[5]));
            row.frozenAt = c.getLong(c.getColumnIndex(DailySessionSchema.COLUMNS[6]));
            row.updatedAtLocal = c.getLong(c.getColumnIndex(DailySessionSchema.COLUMNS[7]));
            row.recalculate = c.getInt(c.getColumnIndex(DailySessionSchema.COLUMNS[8]));

            row.startTimestamp = c.getLong(c.getColumnIndex(DailySessionSchema.COLUMNS[10]));
            row.endTimestamp = c.getLong(c.getColumnIndex(DailySessionSchema.COLUMNS[11]));
            row.startTimestampZoneOffset = c.getInt(c.getColumnIndex(DailySessionSchema.COLUMNS[12]));
            row.endTimestampZoneOffset = c.getInt(c.getColumnIndex(DailySessionSchema.COLUMNS[13]));

            row.calendarDay = c.getInt(c.getColumnIndex(DailySessionSchema.COLUMNS[14]));
            row.calendarMonth = c.getInt(c.getColumnIndex(DailySessionSchema.COLUMNS[15]));
            row.calendarYear = c.getInt(c.getColumnIndex(DailySessionSchema.COLUMNS[16]));

            row.steps = c.getInt(c.getColumnIndex(DailySessionSchema.COLUMNS[17]));
            row.calories = c.getInt(c.getColumnIndex(DailySessionSchema.COLUMNS[18]));
            row.distance = c.getInt(c.getColumnIndex(DailySessionSchema.COLUMNS[19]));
            row.activeTime = c.getInt(c.getColumnIndex(DailySessionSchema.COLUMNS[20]));
            row.sleepTime = c.getInt(c.getColumnIndex(DailySessionSchema.COLUMNS[21]));
            row.liquidConsumed = c.getInt(c.getColumnIndex(DailySessionSchema.COLUMNS[22]));

            row.stepsGoalThreshold = c.getInt(c.getColumnIndex(DailySessionSchema.COLUMNS[23]));
            row.caloriesGoalThreshold = c.getInt(c.getColumnIndex(DailySessionSchema.COLUMNS[24]));
            row.distanceGoalThreshold = c.getInt(c.getColumnIndex(DailySessionSchema.COLUMNS[25]));
            row.activeTimeThreshold = c.getInt(c.getColumnIndex(DailySessionSchema.COLUMNS[26]));
            row.sleepTimeThreshold = c.getInt(c.getColumnIndex(DailySessionSchema.COLUMNS[27]));
            row.liquidConsumedThreshold = c.getInt(c.getColumnIndex(DailySessionSchema.COLUMNS[28]));

            row.weight = c.getFloat(c.getColumnIndex(DailySessionSchema.COLUMNS[29]));
            row.height = c.getFloat(c.getColumnIndex(DailySessionSchema.COLUMNS[30]));
            row.gender = c.getInt(c.getColumnIndex(DailySessionSchema.COLUMNS[31]));
            row.age = c.getInt(c.getColumnIndex(DailySessionSchema.COLUMNS[32]));
            row.bmr = c.getFloat(c.getColumnIndex(DailySessionSchema.COLUMNS[33]));
            row.latitude = (float) c.getDouble(c.getColumnIndex(DailySessionSchema.COLUMNS[34]));
            row.longitude = (float) c.getDouble(c.getColumnIndex(DailySessionSchema.COLUMNS[35]));
            row.sunrise = c.getLong(c.getColumnIndex(DailySessionSchema.COLUMNS[36]));
            row.sunset = c.getLong(c.getColumnIndex(DailySessionSchema.COLUMNS[37]));
            row.uploadRestriction = c.getInt(c.getColumnIndex(DailySessionSchema.COLUMNS[38]));
            row.isCorrupt = c.getInt(c.getColumnIndex(DailySessionSchema.COLUMNS[39]));
            return row;
        }


        /**
         * This is not a pure conversion: it changes version and updatedAtLocal on the object
         * before putting them, so two calls return different updatedAtLocal values.
         */
        public ContentValues toContentValues() {
            ContentValues values = new ContentValues();
            if (this.rowId != null) {
                values.put(DailySessionSchema.COLUMNS[0], this.rowId);
            }

            values.put(DailySessionSchema.COLUMNS[1], this.userId);
            values.put(DailySessionSchema.COLUMNS[10], this.startTimestamp);
            values.put(DailySessionSchema.COLUMNS[11], this.endTimestamp);
            values.put(DailySessionSchema.COLUMNS[12], this.startTimestampZoneOffset);
            values.put(DailySessionSchema.COLUMNS[13], this.endTimestampZoneOffset);

            values.put(DailySessionSchema.COLUMNS[14], this.calendarDay);
            values.put(DailySessionSchema.COLUMNS[15], this.calendarMonth);
            values.put(DailySessionSchema.COLUMNS[16], this.calendarYear);

            values.put(DailySessionSchema.COLUMNS[9], this.sampleId);

            // we have to update the version for local changes, but only for local changes.
            if (!this.fromResource) {
                if (this.updatedAtLocal == -1) {
                    if (this.version == -1) {
                        this.version = 1;
                    } else {
                        this.version++;
                    }
                }
                this.updatedAtLocal = ValueUtils.nowMillis();
            }
            values.put(DailySessionSchema.COLUMNS[2], this.version);
            values.put(DailySessionSchema.COLUMNS[7], this.updatedAtLocal);


            values.put(DailySessionSchema.COLUMNS[3], this.createdAt);
            values.put(DailySessionSchema.COLUMNS[4], this.updatedAt);
            values.put(DailySessionSchema.COLUMNS[5], this.deletedAt);
            values.put(DailySessionSchema.COLUMNS[6], this.frozenAt);
            values.put(DailySessionSchema.COLUMNS[8], this.recalculate);

            values.put(DailySessionSchema.COLUMNS[17], this.steps);
            values.put(DailySessionSchema.COLUMNS[18], this.calories);
            values.put(DailySessionSchema.COLUMNS[19], this.distance);
            values.put(DailySessionSchema.COLUMNS[20], this.activeTime);
            values.put(DailySessionSchema.COLUMNS[21], this.sleepTime);
            values.put(DailySessionSchema.COLUMNS[22], this.liquidConsumed);

            values.put(DailySessionSchema.COLUMNS[23], this.stepsGoalThreshold);
            values.put(DailySessionSchema.COLUMNS[24], this.caloriesGoalThreshold);
            values.put(DailySessionSchema.COLUMNS[25], this.distanceGoalThreshold);
            values.put(DailySessionSchema.COLUMNS[26], this.activeTimeThreshold);
            values.put(DailySessionSchema.COLUMNS[27], this.sleepTimeThreshold);
            values.put(DailySessionSchema.COLUMNS[28], this.liquidConsumedThreshold);

            values.put(DailySessionSchema.COLUMNS[29], this.weight);
            values.put(DailySessionSchema.COLUMNS[30], this.height);
            values.put(DailySessionSchema.COLUMNS[31], this.gender);
            values.put(DailySessionSchema.COLUMNS[32], this.age);
            values.put(DailySessionSchema.COLUMNS[33], this.bmr);
            values.put(DailySessionSchema.COLUMNS[34], this.latitude);
            values.put(DailySessionSchema.COLUMNS[35], this.longitude);
            values.put(DailySessionSchema.COLUMNS[36], this.sunrise);
            values.put(DailySessionSchema.COLUMNS[37], this.sunset);

            values.put(DailySessionSchema.COLUMNS[38], this.uploadRestriction);
            values.put(DailySessionSchema.COLUMNS[39], this.isCorrupt);
          
            return values;
        }


        /**
         * Shows start and end as GMT dates, taking the timestamps as epoch milliseconds and
         * ignoring the stored zone offsets.
         */
        @Override
        @SuppressLint("DefaultLocale")
        public String toString() {
            return String.format(Locale.US, "From: %s - To: %s", new Date(this.startTimestamp).toGMTString(), new Date(this.endTimestamp).toGMTString());
        }

        /**
         * Returns null when the resource is not a daily session, so callers must check before
         * using the result.
         */
        public static DailySession fromResource(Resource<?> resource) {

            if (SampleType.parse(resource) != SampleType.DAILY_SESSION) {
                return null;
            }

            DailySession dailySession = new DailySession();
            dailySession.fromResource = true;

            DailySessionAttributes dailySessionAttributes = (DailySessionAttributes) resource.getAttributes();

            // The user id is the one attribute read with no null default, so it must be present;
            // it also passes through int.
            dailySession.userId = dailySessionAttributes.getUserId().intValue();
            dailySession.sampleId = resource.getId();
            // Unlike local objects, a missing version or createdAt becomes 0 here, not -1.
            dailySession.version = ValueUtils.defaultIfNull(dailySessionAttributes.getVersion(), 0l);
            dailySession.createdAt = ValueUtils.defaultIfNull(dailySessionAttributes.getCreatedAt(), 0l);

            // A missing updatedAt, deletedAt or frozenAt becomes -1, the same "unset" value that
            // toResource maps back to null.
            Long updatedAt = dailySessionAttributes.getUpdatedAt();
            dailySession.updatedAt = updatedAt == null ? -1 : updatedAt;

            Long deletedAt = dailySessionAttributes.getDeletedAt();
            dailySession.deletedAt = deletedAt == null ? -1 : deletedAt;

            Long frozenAt = dailySessionAttributes.getFrozenAt();
            dailySession.frozenAt = frozenAt == null ? -1 : frozenAt;

            dailySession.recalculate = dailySessionAttributes.recalculate() ? 1 : 0;

            dailySession.startTimestamp = ValueUtils.defaultIfNull(dailySessionAttributes.getStartTime(), 0l);
            dailySession.startTimestampZoneOffset = ValueUtils.defaultIfNull(dailySessionAttributes.getStartTimeTimezoneOffset(), 0);

            dailySession.endTimestamp = ValueUtils.defaultIfNull(dailySessionAttributes.getEndTime(), 0l);
            dailySession.endTimestampZoneOffset = ValueUtils.defaultIfNull(dailySessionAttributes.getEndTimeTimezoneOffset(), 0);

            dailySession.calendarDay = ValueUtils.defaultIfNull(dailySessionAttributes.getCalendarDay(), 0);
            dailySession.calendarMonth = ValueUtils.defaultIfNull(dailySessionAttributes.getCalendarMonth(), 0);
            dailySession.calendarYear = ValueUtils.defaultIfNull(dailySessionAttributes.getCalendarYear(), 0);

            dailySession.steps = ValueUtils.defaultIfNull(dailySessionAttributes.getSteps(), 0);
            dailySession.calories = ValueUtils.defaultIfNull(dailySessionAttributes.getCalories(), 0);
            dailySession.distance = ValueUtils.defaultIfNull(dailySessionAttributes.getDistance(), 0);
            // Integer division drops the remainder: 5,400,000 gives 90, and 90,500 gives 1.
            dailySession.activeTime = (int) (ValueUtils.defaultIfNull(dailySessionAttributes.getActiveTime(), 0l) / 60000L);
            dailySession.sleepTime = (int) (ValueUtils.defaultIfNull(dailySessionAttributes.getSleepTime(), 0l) / 60000L);
            dailySession.liquidConsumed = ValueUtils.defaultIfNull(dailySessionAttributes.getLiquidDrunken(), 0);

            dailySession.stepsGoalThreshold = ValueUtils.defaultIfNull(dailySessionAttributes.getStepsGoalThreshold(), 0);
            dailySession.caloriesGoalThreshold = ValueUtils.defaultIfNull(dailySessionAttributes.getCaloriesGoalThreshold(), 0);
            dailySession.distanceGoalThreshold = ValueUtils.defaultIfNull(dailySessionAttributes.getDistanceGoalThreshold(), 0);
            dailySession.activeTimeThreshold = (int) (ValueUtils.defaultIfNull(dailySessionAttributes.getActiveTimeThreshold(), 0l) / 60000L);
            dailySession.sleepTimeThreshold = (int) (ValueUtils.defaultIfNull(dailySessionAttributes.getSleepTimeThreshold(), 0l) / 60000L);
            // This field and the sunrise, sunset, upload and corrupt fields below get fixed values
            // whatever the resource holds.
            dailySession.liquidConsumedThreshold = 0;

            dailySession.weight = ValueUtils.defaultIfNull(dailySessionAttributes.getWeight(), 0f);
            // The resource height is scaled by 0.01, so 180 becomes about 1.8; toResource
            // multiplies by 100 and truncates.
            dailySession.height = ((float) ValueUtils.defaultIfNull(dailySessionAttributes.getHeight(), 0)) * 0.01f;
            // Any gender text other than the male code, including null, becomes GENDER_FEMALE,
            // because equalsIgnoreCase returns false for null.
            dailySession.gender = Gender2.genderMaleCode.equalsIgnoreCase(dailySessionAttributes.getGender()) ? Gender2.GENDER_MALE : Gender2.GENDER_FEMALE;
            dailySession.bmr = ValueUtils.defaultIfNull(dailySessionAttributes.getBmr(), 0);
            dailySession.age = ValueUtils.defaultIfNull(dailySessionAttributes.getAge(), 0);
            dailySession.latitude = ValueUtils.defaultIfNull(dailySessionAttributes.getLatitude(), 0f);
            dailySession.longitude = ValueUtils.defaultIfNull(dailySessionAttributes.getLongitude(), 0f);
            dailySession.sunrise = 0l;
            dailySession.sunset = 0l;
            dailySession.uploadRestriction = 0;
            dailySession.isCorrupt = 0;

            // Filling both caches here means a later toResource on this object uses them and does
            // not query the provider.
            dailySession.relationships = Relationships2.RelationshipRef.fromRelationships(resource.getRelationships(), SampleType.DAILY_SESSION);
            dailySession.dailyValueCalculationState = DailyValueCalculationStateTable.DailyValueCalculationStateRow.fromStates(resource.getId(), dailySessionAttributes.getDailyValueCalculationState());
            return dailySession;
        }

        /**
         * Builds a fresh Resource from the fields. Relationships and calculation states come from
         * the caches, or from the provider on first use, so the context is needed even when
         * nothing has to be loaded.
         */
        public Resource<SampleAttributes> toResource(Context context) {
            Resource<SampleAttributes> resource = new Resource<SampleAttributes>();

            resource.setId(this.sampleId);
            resource.setType(SampleType.DAILY_SESSION.asString());

            DailySessionAttributes attributes = new DailySessionAttributes();
            resource.setAttributes(attributes);

            attributes.setVersion(version);
            // Timestamps still at -1 are sent as null; the version is sent as it is, even if it is
            // still -1.
            attributes.setCreatedAt(this.createdAt == -1 ? null : this.createdAt);
            attributes.setUpdatedAt(this.updatedAt == -1 ? null : this.updatedAt);
            attributes.setDeletedAt(this.deletedAt == -1 ? null : this.deletedAt);
            attributes.setFrozenAt(this.frozenAt == -1 ? null : this.frozenAt);
            attributes.setUserId((int) this.userId);

            Map<RelationshipType, Relationships2.RelationshipRef> relationshipTypeSampleRelationshipMap = loadRelationships(context);

            Relationships relationships = Relationships2.RelationshipRef.toRelationships(relationshipTypeSampleRelationshipMap, context);

            Map<String, Relationship> map = relationships.getRelationship();

            // These two checks make sure the resource always carries a SAMPLES relationship with a
            // non-null data list, so a session with no samples gets an empty list rather than no
            // entry.
            if (map.get(RelationshipType.SAMPLES.getJsonKey()) == null)
                map.put(RelationshipType.SAMPLES.getJsonKey(), RelationshipType.SAMPLES.toRelationship());
            if (map.get(RelationshipType.SAMPLES.getJsonKey()).getData() == null)
                map.get(RelationshipType.SAMPLES.getJsonKey()).setData(new LinkedList<>());

            resource.setRelationships(relationships);


            List<DailyValueCalculationStateTable.DailyValueCalculationStateRow> stateRows = loadDailyValues(context);
            attributes.setDailyValueCalculationState(DailyValueCalculationStateTable.DailyValueCalculationStateRow.toStates(stateRows));

            attributes.setStartTime(this.startTimestamp);
            attributes.setStartTimeTimezoneOffset(this.startTimestampZoneOffset);

            attributes.setEndTime(this.endTimestamp);
            attributes.setEndTimeTimezoneOffset(this.endTimestampZoneOffset);

            attributes.setCalendarDay(this.calendarDay);
            attributes.setCalendarMonth(this.calendarMonth);
            attributes.setCalendarYear(this.calendarYear);

            // "m" is written only when gender is exactly 1; any other value is sent as "f".
            attributes.setGender(gender == 1 ? "m" : "f");
            attributes.setAge(this.age);
            // Reverses the 0.01 scale from fromResource and truncates, so 1.8 becomes 180.
            attributes.setHeight((int) (this.height * 100));
            attributes.setWeight(this.weight);
            attributes.setBmr((int) this.bmr);
            attributes.setLatitude(this.latitude);
            attributes.setLongitude(this.longitude);
            // The step length is always sent as 80, whatever the session holds.
            attributes.setStepLength(80);

            attributes.setSteps(this.steps);
            attributes.setCalories(this.calories);
            attributes.setDistance(this.distance);

            // Minutes go back to the resource unit through long arithmetic, so 90 becomes
            // 5,400,000.
            attributes.setSleepTime(this.sleepTime * 60000L);
            attributes.setActiveTime(this.activeTime * 60000L);
            attributes.setLiquidDrunken(this.liquidConsumed);

            // A threshold of 0 means "no goal" and is sent as null, which matches fromResource
            // turning a missing threshold into 0. Active and sleep thresholds are widened to long
            // before the multiply, so 30 becomes 1,800,000.
            attributes.setStepsGoalThreshold(this.stepsGoalThreshold == 0 ? null : this.stepsGoalThreshold);
            attributes.setCaloriesGoalThreshold(this.caloriesGoalThreshold == 0 ? null : this.caloriesGoalThreshold);
            attributes.setDistanceGoalThreshold(this.distanceGoalThreshold == 0 ? null : this.distanceGoalThreshold);
            attributes.setActiveTimeThreshold(this.activeTimeThreshold == 0 ? null : ((long) this.activeTimeThreshold) * 60000L);
            attributes.setSleepTimeThreshold(this.sleepTimeThreshold == 0 ? null : ((long) this.sleepTimeThreshold) * 60000L);

            return resource;
        }

        
        /**
         * The provider is asked only while the cache is null; an empty map it returns is cached
         * too and never reloaded. A null sampleId is passed on as it is.
         */
        public Map<RelationshipType, Relationships2.RelationshipRef> loadRelationships(Context context) {
            if (this.relationships == null)
                this.relationships = RelationshipProvider.getInstance(context).getRelationships(this.sampleId, SampleType.DAILY_SESSION);

            return this.relationships;
        }
        
        /**
         * Loads from the provider on the first call and caches the result, like loadRelationships.
         */
        public List<DailyValueCalculationStateTable.DailyValueCalculationStateRow> loadDailyValues(Context context) {
            if (this.dailyValueCalculationState == null)
                this.dailyValueCalculationState = RelationshipProvider.getInstance(context).getDailyValueCalculationStates(this.sampleId);

            return this.dailyValueCalculationState;
        }

        
        public boolean isFromResource() {
            return fromResource;
        }

        /**
         * A non-null session always ranks above null. Otherwise the earlier startTimestamp ranks
         * lower, and equal starts return 0.
         */
        public int compareStartTime(DailySession session) {
            if (session == null) {
                return 1;
            }

            if (this.startTimestamp > session.startTimestamp) {
                return 1;
            } else if (this.startTimestamp == session.startTimestamp) {
                return 0;
            } else {
                return -1;
            }
        }

        
        /**
         * The id the provider returns is kept as rowId, so later toContentValues calls include
         * _id.
         */
        public long save(Context context) {
            this.rowId = RelationshipProvider.getInstance(context).insertDailySession(this);
            return this.rowId;
        }

        
        /**
         * This is a soft delete: it stamps deletedAt with the current time and updates the row
         * through the provider instead of removing it, and it returns the provider's update
         * result.
         */
        public int delete(Context context) {
            this.deletedAt = ValueUtils.nowMillis();
            return RelationshipProvider.getInstance(context).updateDailySession(this);
        }

        
        /**
         * Looks the session up through the provider by its sampleId.
         */
        public static DailySession findBySampleId(Context context, String sampleId) {
            return RelationshipProvider.getInstance(context).getDailySession(sampleId);
        }
    }
    
}
