/*
 * Defines how weight goals are stored in SQLite and read back. FoodTable names the nine columns
 * and builds the table's create statement and its single index. Row holds one goal in memory and
 * writes itself into ContentValues. Mapper either reads a Row from a cursor that stands on a
 * projected row or builds a new Row for a user. The nullable custom allowance travels as SQL NULL
 * in both directions, and Row.calculateRda turns a goal plus a base calorie figure into the daily
 * allowance.
 */
package app.ui;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Column names, the SQL schema and the Row mapping for stored weight goals. startDate is the goal's
 * start in UTC millis, startDateTimezoneOffset the offset of that start in millis; a null
 * customCalorieAllowance means the allowance is computed (automatic mode).
 */
public final class NutritionWeightGoalContract {
    /**
     * Shared by the create statement, the index statement and any query that names the table.
     */
    public static final String TABLE_NAME = "NutritionWeightGoal";

    private NutritionWeightGoalContract() {
    }

    /**
     * COLUMNS lists the names in the same order the create statement adds them, so a projection
     * with COLUMNS gives Mapper.map every name it looks up.
     */
    public static final class FoodTable {
        public static final String ID = "id";
        public static final String KEY = "key";
        public static final String USER_ID = "userId";
        public static final String START_DATE = "startDate";
        public static final String START_DATE_TIMEZONE_OFFSET = "startDateTimezoneOffset";
        public static final String START_WEIGHT_KG = "startWeight";
        public static final String TARGET_WEIGHT_KG = "targetWeight";
        public static final String CALORIE_ALLOWANCE_OFFSET = "calorieAllowanceOffset";
        public static final String CUSTOM_CALORIE_ALLOWANCE = "customCalorieAllowance";

        public static final String[] COLUMNS = {ID, KEY, USER_ID, START_DATE, START_DATE_TIMEZONE_OFFSET,
                START_WEIGHT_KG, TARGET_WEIGHT_KG, CALORIE_ALLOWANCE_OFFSET, CUSTOM_CALORIE_ALLOWANCE};

        private FoodTable() {
        }

        public static String getCreateStatement() {
            // Only ID goes through addColumnWithFlags; every other column is a plain typed column.
            // Weights are REAL so they can hold the float fields, while dates, offsets and
            // allowances are INTEGER.
            return new TableBuilder(TABLE_NAME)
                    .addColumnWithFlags(ID, "TEXT", true, false)
                    .addColumn(KEY, "TEXT")
                    .addColumn(USER_ID, "INTEGER")
                    .addColumn(START_DATE, "INTEGER")
                    .addColumn(START_DATE_TIMEZONE_OFFSET, "INTEGER")
                    .addColumn(START_WEIGHT_KG, "REAL")
                    .addColumn(TARGET_WEIGHT_KG, "REAL")
                    .addColumn(CALORIE_ALLOWANCE_OFFSET, "INTEGER")
                    .addColumn(CUSTOM_CALORIE_ALLOWANCE, "INTEGER")
                    .build();
        }

        /** The index on the columns the active goal and the upsert filter by. */
        public static List<String> getCreateIndexStatements() {
            // Builds exactly one statement: CREATE INDEX IF NOT EXISTS NutritionWeightGoal_1 ON
            // NutritionWeightGoal (startDate,userId). IF NOT EXISTS lets it run on every open
            // without failing, and Locale.US keeps the formatted text the same under any device
            // locale.
            return Collections.singletonList(String.format(Locale.US, "CREATE INDEX IF NOT EXISTS %s ON %s (%s,%s);",
                    TABLE_NAME + "_1", TABLE_NAME, START_DATE, USER_ID));
        }
    }

    /**
     * One stored goal. id, key, userId, startWeightKg, targetWeightKg and calorieAllowanceOffset
     * have setters. startDate, its offset and customCalorieAllowance change only by building a new
     * Row through the constructor or copy.
     */
    public static final class Row {
        /**
         * A single shared Mapper; its private constructor makes this the instance the rest of the
         * app uses.
         */
        public static final Mapper MAPPER = new Mapper();

        private String id;
        private String key;
        private long userId;
        private long startDate;
        /**
         * Milliseconds, like the value create takes from the default time zone. An int is wide
         * enough because a time-zone offset stays well under a day, which is 86,400,000 ms.
         */
        private int startDateTimezoneOffset;
        private float startWeightKg;
        private float targetWeightKg;
        private int calorieAllowanceOffset;
        /**
         * Boxed so it can be null. Null means the allowance is derived from a base value and the
         * offset; any number replaces that result outright.
         */
        private Integer customCalorieAllowance;

        public Row(String id, String key, long userId, long startDate, int startDateTimezoneOffset, float startWeightKg,
                   float targetWeightKg, int calorieAllowanceOffset, Integer customCalorieAllowance) {
            this.id = id;
            this.key = key;
            this.userId = userId;
            this.startDate = startDate;
            this.startDateTimezoneOffset = startDateTimezoneOffset;
            this.startWeightKg = startWeightKg;
            this.targetWeightKg = targetWeightKg;
            this.calorieAllowanceOffset = calorieAllowanceOffset;
            this.customCalorieAllowance = customCalorieAllowance;
        }

        /**
         * Builds a fresh Row from all nine arguments and reads none of this row's fields;
         * copy$default is the variant that keeps selected fields.
         */
        public Row copy(String id, String key, long userId, long startDate, int startDateTimezoneOffset, float startWeightKg,
                        float targetWeightKg, int calorieAllowanceOffset, Integer customCalorieAllowance) {
            return new Row(id, key, userId, startDate, startDateTimezoneOffset, startWeightKg, targetWeightKg,
                    calorieAllowanceOffset, customCalorieAllowance);
        }

        /** copy with defaults: each bit set in mask (bit 0 = id ... bit 8 = customCalorieAllowance) keeps this row's value. */
        public static Row copy$default(Row row, String id, String key, long userId, long startDate, int startDateTimezoneOffset,
                                       float startWeightKg, float targetWeightKg, int calorieAllowanceOffset,
                                       Integer customCalorieAllowance, int mask, Object unused) {
            // Each set bit picks the old field over the argument. Example: mask 509 has every bit
            // from 0 to 8 set except bit 1 (value 2), so the copy keeps all of row's fields and
            // takes only the given key.
            return row.copy((mask & 1) != 0 ? row.id : id, (mask & 2) != 0 ? row.key : key,
                    (mask & 4) != 0 ? row.userId : userId, (mask & 8) != 0 ? row.startDate : startDate,
                    (mask & 16) != 0 ? row.startDateTimezoneOffset : startDateTimezoneOffset,
                    (mask & 32) != 0 ? row.startWeightKg : startWeightKg,
                    (mask & 64) != 0 ? row.targetWeightKg : targetWeightKg,
                    (mask & 128) != 0 ? row.calorieAllowanceOffset : calorieAllowanceOffset,
                    (mask & 256) != 0 ? row.customCalorieAllowance : customCalorieAllowance);
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public long getStartDate() {
            return startDate;
        }

        public int getStartDateTimezoneOffset() {
            return startDateTimezoneOffset;
        }

        public float getStartWeightKg() {
            return startWeightKg;
        }

        public void setStartWeightKg(float startWeightKg) {
            this.startWeightKg = startWeightKg;
        }

        public float getTargetWeightKg() {
            return targetWeightKg;
        }

        public void setTargetWeightKg(float targetWeightKg) {
            this.targetWeightKg = targetWeightKg;
        }

        /**
         * Same value as getTargetWeightKg.
         */
        public float getGoalWeight() {
            return targetWeightKg;
        }

        public int getCalorieAllowanceOffset() {
            return calorieAllowanceOffset;
        }

        public void setCalorieAllowanceOffset(int calorieAllowanceOffset) {
            this.calorieAllowanceOffset = calorieAllowanceOffset;
        }

        public Integer getCustomCalorieAllowance() {
            return customCalorieAllowance;
        }

        /**
         * Parsed from key on every call; getWeightGoal and getGoalType both return this same
         * value.
         */
        public GoalType getWeightGoalType() {
            return GoalType.fromKey(key);
        }

        public GoalType getWeightGoal() {
            return getWeightGoalType();
        }

        public GoalType getGoalType() {
            return getWeightGoalType();
        }

        public boolean hasCustomCalories() {
            return customCalorieAllowance != null;
        }

        /** A goal whose calorie allowance the user set by hand. */
        public boolean isManualWeightGoal() {
            return hasCustomCalories();
        }

        /** The daily allowance: the custom one if set, else the base calories plus the goal's offset. */
        public float calculateRda(float baseCalories) {
            // The Integer is unboxed and widened to float. Example: with no custom allowance, a
            // base of 2000 and an offset of -500 give 1500. With a custom allowance of 1800 the
            // result is 1800, whatever the base.
            return customCalorieAllowance != null ? customCalorieAllowance : baseCalories + calorieAllowanceOffset;
        }

        /**
         * Puts all nine columns under the FoodTable names, ready for an insert or update.
         */
        public ContentValues toContentValues() {
            final ContentValues values = new ContentValues();
            values.put(FoodTable.ID, id);
            values.put(FoodTable.KEY, key);
            values.put(FoodTable.USER_ID, userId);
            values.put(FoodTable.START_DATE, startDate);
            values.put(FoodTable.START_DATE_TIMEZONE_OFFSET, startDateTimezoneOffset);
            values.put(FoodTable.START_WEIGHT_KG, startWeightKg);
            values.put(FoodTable.TARGET_WEIGHT_KG, targetWeightKg);
            values.put(FoodTable.CALORIE_ALLOWANCE_OFFSET, calorieAllowanceOffset);
            // A null Integer is stored as SQL NULL, which Mapper.map reads back as null, so
            // automatic mode survives a save and reload.
            values.put(FoodTable.CUSTOM_CALORIE_ALLOWANCE, customCalorieAllowance);
            return values;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Row)) {
                return false;
            }
            final Row row = (Row) o;
            // Compares all nine fields. The floats go through Float.compare, so NaN equals NaN and
            // 0.0 differs from -0.0, which matches the bit-based hashing in hashCode.
            return userId == row.userId && startDate == row.startDate && startDateTimezoneOffset == row.startDateTimezoneOffset
                    && Float.compare(startWeightKg, row.startWeightKg) == 0 && Float.compare(targetWeightKg, row.targetWeightKg) == 0
                    && calorieAllowanceOffset == row.calorieAllowanceOffset
                    && (id != null ? id.equals(row.id) : row.id == null)
                    && (key != null ? key.equals(row.key) : row.key == null)
                    && (customCalorieAllowance != null ? customCalorieAllowance.equals(row.customCalorieAllowance) : row.customCalorieAllowance == null);
        }

        @Override
        public int hashCode() {
            int result = id != null ? id.hashCode() : 0;
            result = 31 * result + (key != null ? key.hashCode() : 0);
            // Folds the long's high 32 bits into its low ones, the same mixing Long.hashCode uses;
            // startDate on the next line is hashed the same way.
            result = 31 * result + (int) (userId ^ (userId >>> 32));
            result = 31 * result + (int) (startDate ^ (startDate >>> 32));
            result = 31 * result + startDateTimezoneOffset;
            // floatToIntBits keeps the hash consistent with the Float.compare in equals for NaN
            // and signed zero.
            result = 31 * result + Float.floatToIntBits(startWeightKg);
            result = 31 * result + Float.floatToIntBits(targetWeightKg);
            result = 31 * result + calorieAllowanceOffset;
            return 31 * result + (customCalorieAllowance != null ? customCalorieAllowance.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "Row(id=" + id + ", key=" + key + ", userId=" + userId + ", startDate=" + startDate
                    + ", startDateTimezoneOffset=" + startDateTimezoneOffset + ", startWeightKg=" + startWeightKg
                    + ", targetWeightKg=" + targetWeightKg + ", calorieAllowanceOffset=" + calorieAllowanceOffset
                    + ", customCalorieAllowance=" + customCalorieAllowance + ")";
        }
    }

    public static final class Mapper {
        private Mapper() {
        }

        /** Reads the row the cursor stands on (projected with COLUMNS); never moves the cursor. */
        public Row map(Cursor cursor) {
            // Looked up once because it is used twice. isNull is tested before getInt because
            // getInt cannot return null, and null is what marks automatic mode.
            final int custom = cursor.getColumnIndexOrThrow(FoodTable.CUSTOM_CALORIE_ALLOWANCE);
            // getColumnIndexOrThrow throws IllegalArgumentException when the cursor lacks a
            // column, so a projection narrower than COLUMNS fails here instead of yielding default
            // values.
            return new Row(
                    cursor.getString(cursor.getColumnIndexOrThrow(FoodTable.ID)),
                    cursor.getString(cursor.getColumnIndexOrThrow(FoodTable.KEY)),
                    cursor.getLong(cursor.getColumnIndexOrThrow(FoodTable.USER_ID)),
                    cursor.getLong(cursor.getColumnIndexOrThrow(FoodTable.START_DATE)),
                    cursor.getInt(cursor.getColumnIndexOrThrow(FoodTable.START_DATE_TIMEZONE_OFFSET)),
                    cursor.getFloat(cursor.getColumnIndexOrThrow(FoodTable.START_WEIGHT_KG)),
                    cursor.getFloat(cursor.getColumnIndexOrThrow(FoodTable.TARGET_WEIGHT_KG)),
                    cursor.getInt(cursor.getColumnIndexOrThrow(FoodTable.CALORIE_ALLOWANCE_OFFSET)),
                    cursor.isNull(custom) ? null : cursor.getInt(custom));
        }

        /** A goal for the user starting at fromDate (UTC millis) in the current time zone. */
        public Row create(long userId, GoalType type, float startWeightKg, float targetWeightKg, int calorieAllowanceOffset,
                          long fromDate, String id, Integer customCalorieAllowance) {
            // The offset is the default zone's total offset at fromDate itself, daylight saving
            // included; for a zone two hours ahead of UTC at that instant it is 7,200,000. type
            // must be non-null because its key is read here.
            return new Row(id, type.getKey(), userId, fromDate, java.util.TimeZone.getDefault().getOffset(fromDate),
                    startWeightKg, targetWeightKg, calorieAllowanceOffset, customCalorieAllowance);
        }
    }
}
