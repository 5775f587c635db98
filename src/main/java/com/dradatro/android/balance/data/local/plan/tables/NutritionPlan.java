/*
 * Defines the NutritionPlan table schema and the Row value stored in it. Table holds the column
 * names, the projection used by queries, and the create and index SQL. Row converts between those
 * columns and its fields, in both directions: from a Cursor and to ContentValues. It also builds
 * new rows from a NutritionPlanType. fromCursor reads the id under its aliased name and so relies
 * on cursors projected with Table.COLUMNS, while toContentValues writes the plain column names.
 */
package com.dradatro.android.balance.data.local.plan.tables;

import android.content.ContentValues;
import android.database.Cursor;
import android.support.annotation.NonNull;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import com.dradatro.android.balance.data.local.LocalDate;
import app.ui.NutritionPlanType;
import app.ui.TableBuilder;
import com.dradatro.android.common.util.TimeZones;

public class NutritionPlan {
    public static class Table {
        public static final String TABLE_NAME = "NutritionPlan";

        public static final String ID = "id";
        public static final String KEY = "key";
        public static final String USER_ID = "userId";
        public static final String START_DATE = "startDate";
        public static final String START_DATE_TIMEZONE_OFFSET = "startDateTimezoneOffset";
        public static final String MACRO_NUTRIENT_RATIO_CARBS = "macroNutrientRatioCarbs";
        public static final String MACRO_NUTRIENT_RATIO_PROTEIN = "macroNutrientRatioProtein";
        public static final String MACRO_NUTRIENT_RATIO_FAT = "macroNutrientRatioFat";

        /**
         * The id column is aliased to NutritionPlan_id in this projection, so readers must look it
         * up under that name; the other columns keep their plain names.
         */
        public static final String[] COLUMNS = new String[]{
                ID + " as " + TABLE_NAME + "_" + ID,
                KEY,
                USER_ID,
                START_DATE,
                START_DATE_TIMEZONE_OFFSET,
                MACRO_NUTRIENT_RATIO_CARBS,
                MACRO_NUTRIENT_RATIO_PROTEIN,
                MACRO_NUTRIENT_RATIO_FAT};

        /**
         * define table
         *
         * @return sql statement
         */
        public static String getCreateStatement() {
            // id is TEXT because it holds the string given to fromPlan, a random UUID by default;
            // startDate is INTEGER and the three ratios are REAL.
            final TableBuilder builder = new TableBuilder(TABLE_NAME)
                    .column(ID, "TEXT", true, false, null)
                    .column(KEY, "TEXT", false, false, null)
                    .column(USER_ID, "INTEGER", false, false, null)
                    .column(START_DATE, "INTEGER", false, false, null)
                    .column(START_DATE_TIMEZONE_OFFSET, "INTEGER", false, false, null)
                    .column(MACRO_NUTRIENT_RATIO_CARBS, "REAL", false, false, null)
                    .column(MACRO_NUTRIENT_RATIO_PROTEIN, "REAL", false, false, null)
                    .column(MACRO_NUTRIENT_RATIO_FAT, "REAL", false, false, null);
            // A closing parenthesis is appended to the builder's accumulated SQL to finish the
            // statement.
            return builder.sql.append(")").toString();
        }

        public static List<String> getCreateIndexStatement() {
            List<String> list = new LinkedList<>();
            // Yields CREATE INDEX IF NOT EXISTS NutritionPlan_1 ON NutritionPlan
            // (startDate,userId); Locale.US keeps the formatting independent of the device locale,
            // and IF NOT EXISTS makes re-running it harmless.
            list.add(String.format(Locale.US, "CREATE INDEX IF NOT EXISTS %s ON %s (%s,%s);", TABLE_NAME + "_1", TABLE_NAME, START_DATE, USER_ID));
            return list;
        }
    }

    /**
     * Mutable Serializable value with public fields; equals and hashCode cover every field, so two
     * rows differing only in id are unequal.
     */
    public static class Row implements Serializable {

        public String id;
        public String key;
        public long userId;
        public long startDate;
        public int startDateTimezoneOffset;

        public float macroNutrientRatioCarbs;
        public float macroNutrientRatioProtein;
        public float macroNutrientRatioFat;

        public static Row fromCursor(Cursor cur) {
            Row row = new Row();
            // Columns are looked up by name on each call; getColumnIndex returns -1 for a missing
            // column, so the cursor must carry every column of Table.COLUMNS, including the
            // aliased id.
            row.id = cur.getString(cur.getColumnIndex(Table.TABLE_NAME + "_" + Table.ID));
            row.key = cur.getString(cur.getColumnIndex(Table.KEY));
            row.userId = cur.getLong(cur.getColumnIndex(Table.USER_ID));
            row.startDate = cur.getLong(cur.getColumnIndex(Table.START_DATE));
            row.startDateTimezoneOffset = cur.getInt(cur.getColumnIndex(Table.START_DATE_TIMEZONE_OFFSET));
            row.macroNutrientRatioCarbs = cur.getFloat(cur.getColumnIndex(Table.MACRO_NUTRIENT_RATIO_CARBS));
            row.macroNutrientRatioProtein = cur.getFloat(cur.getColumnIndex(Table.MACRO_NUTRIENT_RATIO_PROTEIN));
            row.macroNutrientRatioFat = cur.getFloat(cur.getColumnIndex(Table.MACRO_NUTRIENT_RATIO_FAT));
            return row;
        }

        public static Row fromPlan(NutritionPlanType plan, long userId, @NonNull LocalDate planStartDate) {
            // Delegates with a fresh random UUID as the id.
            return fromPlan(plan, userId, planStartDate, UUID.randomUUID().toString());
        }

        public static Row fromPlan(NutritionPlanType plan, long userId, @NonNull LocalDate planStartDate, String id) {
            Row newPlanRow = new Row();
            newPlanRow.id = id;
            newPlanRow.key = plan.key;
            newPlanRow.userId = userId;
            // The offset is read once, stored with the row and subtracted from the date's millis;
            // for example, toMillis() of 86400000 with an offset of 3600000 stores a startDate of
            // 82800000.
            newPlanRow.startDateTimezoneOffset = TimeZones.getOffset();
            newPlanRow.startDate = planStartDate.toMillis() - newPlanRow.startDateTimezoneOffset;
            // All three ratios come from the plan type's macroNutrientRatios, with get() called
            // once per field.
            newPlanRow.macroNutrientRatioCarbs = plan.macroNutrientRatios.get().carbs;
            newPlanRow.macroNutrientRatioProtein = plan.macroNutrientRatios.get().protein;
            newPlanRow.macroNutrientRatioFat = plan.macroNutrientRatios.get().fat;
            return newPlanRow;
        }

        public NutritionPlanType getPlan() {
            // Resolves the stored key back to a NutritionPlanType via fromKey; the ratios stored
            // in this row are not consulted.
            return NutritionPlanType.fromKey(key);
        }

        public ContentValues toContentValues() {
            ContentValues contentValues = new ContentValues();
            // Writes the plain id column name, not the NutritionPlan_id alias used when reading;
            // because every field is included, an update with these values replaces the id as
            // well.
            contentValues.put(Table.ID, this.id);
            contentValues.put(Table.KEY, this.key);
            contentValues.put(Table.USER_ID, this.userId);
            contentValues.put(Table.START_DATE, this.startDate);
            contentValues.put(Table.START_DATE_TIMEZONE_OFFSET, this.startDateTimezoneOffset);
            contentValues.put(Table.MACRO_NUTRIENT_RATIO_CARBS, this.macroNutrientRatioCarbs);
            contentValues.put(Table.MACRO_NUTRIENT_RATIO_PROTEIN, this.macroNutrientRatioProtein);
            contentValues.put(Table.MACRO_NUTRIENT_RATIO_FAT, this.macroNutrientRatioFat);
            return contentValues;
        }

        @Override
        public int hashCode() {
            int result = id != null ? id.hashCode() : 0;
            result = 31 * result + (key != null ? key.hashCode() : 0);
            // Long fields are folded into an int by XORing their upper and lower 32 bits, as
            // Long.hashCode does.
            result = 31 * result + (int) (userId ^ (userId >>> 32));
            result = 31 * result + (int) (startDate ^ (startDate >>> 32));
            result = 31 * result + startDateTimezoneOffset;
            // Both +0.0f and -0.0f compare equal to +0.0f here and contribute 0; any other value
            // contributes its raw bits, so 0.5f contributes 0x3F000000.
            result = 31 * result + (macroNutrientRatioCarbs != +0.0f ? Float.floatToIntBits(macroNutrientRatioCarbs) : 0);
            result = 31 * result + (macroNutrientRatioProtein != +0.0f ? Float.floatToIntBits(macroNutrientRatioProtein) : 0);
            result = 31 * result + (macroNutrientRatioFat != +0.0f ? Float.floatToIntBits(macroNutrientRatioFat) : 0);
            return result;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            Row row = (Row) o;

            if (userId != row.userId) {
                return false;
            }
            if (startDate != row.startDate) {
                return false;
            }
            if (startDateTimezoneOffset != row.startDateTimezoneOffset) {
                return false;
            }
            // Float.compare treats NaN as equal to NaN and -0.0f as different from 0.0f; rows
            // differing only in a zero's sign are therefore unequal yet share a hash, which is
            // still consistent with hashCode.
            if (Float.compare(row.macroNutrientRatioCarbs, macroNutrientRatioCarbs) != 0) {
                return false;
            }
            if (Float.compare(row.macroNutrientRatioProtein, macroNutrientRatioProtein) != 0) {
                return false;
            }
            if (Float.compare(row.macroNutrientRatioFat, macroNutrientRatioFat) != 0) {
                return false;
            }
            // id and key are compared null-safely: two nulls are equal, while a null and a
            // non-null are not.
            if (id != null ? !id.equals(row.id) : row.id != null) {
                return false;
            }
            return key != null ? key.equals(row.key) : row.key == null;

        }

        @Override
        public String toString() {
            return "Row{" +
                    "id='" + id + '\'' +
                    ", key='" + key + '\'' +
                    ", userId=" + userId +
                    ", startDate=" + startDate +
                    ", startDateTimezoneOffset=" + startDateTimezoneOffset +
                    ", macroNutrientRatioCarbs=" + macroNutrientRatioCarbs +
                    ", macroNutrientRatioProtein=" + macroNutrientRatioProtein +
                    ", macroNutrientRatioFat=" + macroNutrientRatioFat +
                    '}';
        }
    }

}
