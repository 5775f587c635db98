/*
 * Defines the SQLite layout of the weight goal table and a row type that moves one goal between
 * cursors, ContentValues and a WeightGoalType. Table supplies the column names, a create statement
 * built through TableBuilder and one index statement. Row.fromCursor expects a cursor queried with
 * Table.COLUMNS, because it looks up the id under its aliased name, while toContentValues writes
 * the plain column names. fromWeightGoal stores the goal type as its key string, passes the start
 * date through TimeZones.normalizeTimestamp and records the device offset from the moment the row
 * is built.
 */
package com.dradatro.android.balance.data.local.weightgoal.tables;

import android.content.ContentValues;
import android.database.Cursor;

import com.dradatro.android.balance.data.local.weightgoal.WeightGoalType;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import app.ui.TableBuilder;
import com.dradatro.android.common.util.TimeZones;

public class NutritionWeightGoal {

    public static class Table {

        public static final String TABLE_NAME = "NutritionWeightGoal";
        public static final String ID = "id";
        public static final String KEY = "key";
        public static final String USER_ID = "userId";
        public static final String START_DATE = "startDate";
        public static final String START_DATE_TIMEZONE_OFFSET = "startDateTimezoneOffset";
        public static final String START_WEIGHT_KG = "startWeight";
        public static final String TARGET_WEIGHT_KG = "targetWeight";
        public static final String CALORIE_ALLOWANCE_OFFSET = "calorieAllowanceOffset";
        /**
         * Index name made from the table name plus a suffix, giving "NutritionWeightGoal_1".
         */
        private static final String INDEX_START_DATE_USER_ID = TABLE_NAME + "_1";
        /**
         * Query projection; id is selected as "NutritionWeightGoal_id", the name fromCursor reads,
         * so a query with another projection will not find the id under that name.
         */
        public static final String[] COLUMNS = {
                ID + " as " + TABLE_NAME + "_" + ID,
                KEY,
                USER_ID,
                START_DATE,
                START_DATE_TIMEZONE_OFFSET,
                START_WEIGHT_KG,
                TARGET_WEIGHT_KG,
                CALORIE_ALLOWANCE_OFFSET
        };

        /**
         * Builds the CREATE TABLE text column by column; every column gets the same flags except
         * id, whose third argument is true.
         */
        public static String getCreateStatement() {
            TableBuilder builder = new TableBuilder(TABLE_NAME)
                    .addColumn(ID, "TEXT", true, false, null)
                    .addColumn(KEY, "TEXT", false, false, null)
                    .addColumn(USER_ID, "INTEGER", false, false, null)
                    .addColumn(START_DATE, "INTEGER", false, false, null)
                    .addColumn(START_DATE_TIMEZONE_OFFSET, "INTEGER", false, false, null)
                    .addColumn(START_WEIGHT_KG, "REAL", false, false, null)
                    .addColumn(TARGET_WEIGHT_KG, "REAL", false, false, null)
                    .addColumn(CALORIE_ALLOWANCE_OFFSET, "INTEGER", false, false, null);
            // close the column list
            builder.sql.append(")");
            return builder.sql.toString();
        }

        /**
         * Returns a list so callers can run each statement in turn; it currently holds one. IF NOT
         * EXISTS makes a repeated run on an existing database a no-op rather than an error, and
         * the index leads with startDate, then userId.
         */
        public static List<String> getCreateIndexStatement() {
            List<String> statements = new LinkedList<>();
            statements.add(String.format(Locale.US,
                    "CREATE INDEX IF NOT EXISTS %s ON %s (%s,%s);",
                    INDEX_START_DATE_USER_ID,
                    TABLE_NAME,
                    START_DATE,
                    USER_ID
            ));
            return statements;
        }
    }

    public static class Row {
        public String id;
        public String key;
        public long userId;
        public long startDate;
        public int startDateTimezoneOffset;
        public float startWeightKg;
        public float targetWeightKg;
        public int calorieAllowanceOffset;

        /**
         * Finds each column by name, so column order in the cursor does not matter, but the names
         * must match Table.COLUMNS, with id under its alias.
         */
        public static Row fromCursor(final Cursor cursor) {
            Row row = new Row();
            row.id = cursor.getString(cursor.getColumnIndex(Table.TABLE_NAME + "_" + Table.ID));
            row.key = cursor.getString(cursor.getColumnIndex(Table.KEY));
            row.userId = cursor.getLong(cursor.getColumnIndex(Table.USER_ID));
            row.startDate = cursor.getLong(cursor.getColumnIndex(Table.START_DATE));
            row.startDateTimezoneOffset = cursor.getInt(cursor.getColumnIndex(Table.START_DATE_TIMEZONE_OFFSET));
            row.startWeightKg = cursor.getFloat(cursor.getColumnIndex(Table.START_WEIGHT_KG));
            row.targetWeightKg = cursor.getFloat(cursor.getColumnIndex(Table.TARGET_WEIGHT_KG));
            row.calorieAllowanceOffset = cursor.getInt(cursor.getColumnIndex(Table.CALORIE_ALLOWANCE_OFFSET));
            return row;
        }

        /**
         * Assigns a fresh random UUID string as id, so each call yields a row with a new identity.
         */
        public static Row fromWeightGoal(long userId, WeightGoalType weightGoalType, float startWeightKg, float targetWeightKg, int calorieAllowanceOffset, long startDateMs) {
            return fromWeightGoal(userId, weightGoalType, startWeightKg, targetWeightKg, calorieAllowanceOffset, startDateMs, UUID.randomUUID().toString());
        }

        /**
         * weightGoalType must be non-null, since its key is read directly.
         */
        public static Row fromWeightGoal(long userId, WeightGoalType weightGoalType, float startWeightKg, float targetWeightKg, int calorieAllowanceOffset, long startDateMs, String id) {
            Row row = new Row();
            row.id = id;
            row.key = weightGoalType.getKey();
            row.userId = userId;
            row.startDate = TimeZones.normalizeTimestamp(startDateMs);
            // The offset comes from the current time zone when the row is built, not from
            // startDateMs, so the same goal built in another zone gets a different
            // startDateTimezoneOffset.
            row.startDateTimezoneOffset = TimeZones.getTimezoneOffset();
            row.startWeightKg = startWeightKg;
            row.targetWeightKg = targetWeightKg;
            row.calorieAllowanceOffset = calorieAllowanceOffset;
            return row;
        }

        /**
         * Maps the stored key back through WeightGoalType.fromKey; what an unknown key yields
         * depends on fromKey.
         */
        public WeightGoalType getWeightGoal() {
            return WeightGoalType.fromKey(key);
        }

        /**
         * Uses the unaliased ID name, matching the table definition rather than the query alias.
         */
        public ContentValues toContentValues() {
            ContentValues values = new ContentValues();
            values.put(Table.ID, id);
            values.put(Table.KEY, key);
            values.put(Table.USER_ID, userId);
            values.put(Table.START_DATE, startDate);
            values.put(Table.START_DATE_TIMEZONE_OFFSET, startDateTimezoneOffset);
            values.put(Table.START_WEIGHT_KG, startWeightKg);
            values.put(Table.TARGET_WEIGHT_KG, targetWeightKg);
            values.put(Table.CALORIE_ALLOWANCE_OFFSET, calorieAllowanceOffset);
            return values;
        }

        /**
         * Compares every field; floats go through Float.compare, so NaN equals NaN and 0.0f
         * differs from -0.0f. id and key must be non-null, because equals is called on this row's
         * values.
         */
        @Override
        public boolean equals(final Object o) {
            if (this == o)
                return true;
            if (o == null || getClass() != o.getClass())
                return false;

            Row row = (Row) o;

            if (userId != row.userId) return false;
            if (startDate != row.startDate) return false;
            if (startDateTimezoneOffset != row.startDateTimezoneOffset)
                return false;
            if (Float.compare(row.startWeightKg, startWeightKg) != 0)
                return false;
            if (Float.compare(row.targetWeightKg, targetWeightKg) != 0)
                return false;
            if (calorieAllowanceOffset != row.calorieAllowanceOffset)
                return false;
            if (!id.equals(row.id)) return false;
            return key.equals(row.key);

        }

        @Override
        public int hashCode() {
            // Chains the same fields as equals with multiply-by-31, folding each long's high 32
            // bits into the low ones with xor; id and key must be non-null here too.
            int result = id.hashCode();
            result = 31 * result + key.hashCode();
            result = 31 * result + (int) (userId ^ (userId >>> 32));
            result = 31 * result + (int) (startDate ^ (startDate >>> 32));
            result = 31 * result + startDateTimezoneOffset;
            // Both 0.0f and -0.0f hash to 0, which stays consistent with equals because rows that
            // are equal still get equal hashes.
            result = 31 * result + (startWeightKg != +0.0f ? Float.floatToIntBits(startWeightKg) : 0);
            result = 31 * result + (targetWeightKg != +0.0f ? Float.floatToIntBits(targetWeightKg) : 0);
            result = 31 * result + calorieAllowanceOffset;
            return result;
        }

        @Override
        public String toString() {
            return "Row{" +
                    "id='" + id + '\'' +
                    ", key='" + key + '\'' +
                    ", userId=" + userId +
                    ", startDate=" + startDate +
                    ", startDateTimezoneOffset=" + startDateTimezoneOffset +
                    ", startWeightKg=" + startWeightKg +
                    ", targetWeightKg=" + targetWeightKg +
                    ", calorieAllowanceOffset=" + calorieAllowanceOffset +
                    '}';
        }
    }
}
