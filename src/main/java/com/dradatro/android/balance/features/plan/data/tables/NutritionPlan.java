/*
 * Maps stored nutrition plans between SQLite, the Row value class and Android parcels. The column
 * constants name each field once. Schema builds the table and its index from them,
 * Row.toContentValues writes a row under the same names, and RowCompanion.fromCursor reads one
 * back. writeToParcel and CREATOR carry a Row across parcels. RowCompanion.create derives the
 * stored start and offset from a plan type and an OffsetDateTime, and Row.newInstance relies on
 * it.
 */
package com.dradatro.android.balance.features.plan.data.tables;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import org.threeten.bp.OffsetDateTime;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import app.ui.MacroNutrientDistribution;
import app.ui.NutritionPlanType;
import app.ui.TableBuilder;

/**
 * Column names, the SQL schema and the Row mapping for stored nutrition plans. startDate is the
 * plan's start in UTC millis, startDateTimezoneOffset the offset of that start in millis.
 */
public final class NutritionPlan {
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
     * The single holder of COLUMNS; its constructor is private, so this is the only instance.
     */
    public static final Companion Companion = new Companion();

    private NutritionPlan() {
    }

    public static final class Companion {
        /**
         * The full projection for queries whose rows go to fromCursor, listed in the Row
         * constructor's parameter order. fromCursor resolves columns by name, so a projection that
         * lacks one of these makes it throw.
         */
        public final String[] COLUMNS = new String[]{
                ID, KEY, USER_ID, START_DATE, START_DATE_TIMEZONE_OFFSET,
                MACRO_NUTRIENT_RATIO_CARBS, MACRO_NUTRIENT_RATIO_PROTEIN, MACRO_NUTRIENT_RATIO_FAT};

        private Companion() {
        }
    }

    public static final class Schema {
        private Schema() {
        }

        /**
         * Each column's SQL type follows the Java type that toContentValues puts under it: TEXT
         * for the two strings, INTEGER for the long and int values, REAL for the three floats.
         * Only ID goes through addColumnWithFlags.
         */
        public static String getCreateStatement() {
            return new TableBuilder(TABLE_NAME)
                    .addColumnWithFlags(ID, "TEXT", true, false)
                    .addColumn(KEY, "TEXT")
                    .addColumn(USER_ID, "INTEGER")
                    .addColumn(START_DATE, "INTEGER")
                    .addColumn(START_DATE_TIMEZONE_OFFSET, "INTEGER")
                    .addColumn(MACRO_NUTRIENT_RATIO_CARBS, "REAL")
                    .addColumn(MACRO_NUTRIENT_RATIO_PROTEIN, "REAL")
                    .addColumn(MACRO_NUTRIENT_RATIO_FAT, "REAL")
                    .build();
        }

        /** The index on the columns getActivePlan and assign filter by. */
        public static List<String> getMigrations() {
            // Locale.US keeps the statement independent of the device locale. The result is CREATE
            // INDEX IF NOT EXISTS NutritionPlan_1 ON NutritionPlan (startDate,userId); and IF NOT
            // EXISTS lets the migration run again without failing.
            return Collections.singletonList(String.format(Locale.US, "CREATE INDEX IF NOT EXISTS %s ON %s (%s,%s);",
                    TABLE_NAME + "_1", TABLE_NAME, START_DATE, USER_ID));
        }
    }

    /**
     * Immutable value for one plan row. The same eight fields appear in the constructor,
     * toContentValues, equals, hashCode, toString, the parcel and fromCursor, so adding a field
     * means changing each of them.
     */
    public static final class Row implements Parcelable {
        public static final RowCompanion Companion = new RowCompanion();

        private final String id;
        private final String key;
        private final long userId;
        private final long startDate;
        /**
         * The offset in milliseconds, held as an int. The widest offset OffsetDateTime allows, 18
         * hours, is 64 800 000 ms, which fits in an int.
         */
        private final int startDateTimezoneOffset;
        private final float carbohydratePercentage;
        private final float proteinPercentage;
        private final float fatPercentage;

        public Row(String id, String key, long userId, long startDate, int startDateTimezoneOffset,
                   float carbohydratePercentage, float proteinPercentage, float fatPercentage) {
            this.id = id;
            this.key = key;
            this.userId = userId;
            this.startDate = startDate;
            this.startDateTimezoneOffset = startDateTimezoneOffset;
            this.carbohydratePercentage = carbohydratePercentage;
            this.proteinPercentage = proteinPercentage;
            this.fatPercentage = fatPercentage;
        }

        /** A plan of the given type, not yet assigned: no user, starting now. */
        public static Row newInstance(NutritionPlanType type) {
            // Delegates to create with user 0 and a fresh random UUID, so two calls give rows that
            // differ at least in id.
            return Companion.create(type, 0L, OffsetDateTime.now(), UUID.randomUUID().toString());
        }

        public String getId() {
            return id;
        }

        public String getKey() {
            return key;
        }

        public long getUserId() {
            return userId;
        }

        public long getStartDate() {
            return startDate;
        }

        public int getStartDateTimezoneOffset() {
            return startDateTimezoneOffset;
        }

        public float getCarbohydratePercentage() {
            return carbohydratePercentage;
        }

        public float getProteinPercentage() {
            return proteinPercentage;
        }

        public float getFatPercentage() {
            return fatPercentage;
        }

        public NutritionPlanType getPlanType() {
            // Resolves the stored key back to its type through NutritionPlanType's lookup; create
            // stored that key from type.getKey().
            return NutritionPlanType.Companion.fromKey(key);
        }

        public MacroNutrientDistribution getMacroNutrientDistribution() {
            // The constructor here takes carbohydrate, fat, protein, which differs from the order
            // of the fields and columns. Any change must follow MacroNutrientDistribution's
            // parameter order.
            return new MacroNutrientDistribution(carbohydratePercentage, fatPercentage, proteinPercentage);
        }

        /**
         * Keeps the key, so the copy stays the same plan type while id, user, start and split are
         * replaced. The three percentages are read through the macros' getters.
         */
        public Row copy(String id, long userId, long startDate, int startDateTimezoneOffset, MacroNutrientDistribution macros) {
            return new Row(id, key, userId, startDate, startDateTimezoneOffset,
                    macros.getCarbohydrate(), macros.getProtein(), macros.getFat());
        }

        /**
         * Every column, id included, is written, so the values describe the whole row.
         */
        public ContentValues toContentValues() {
            final ContentValues values = new ContentValues();
            values.put(ID, id);
            values.put(KEY, key);
            values.put(USER_ID, userId);
            values.put(START_DATE, startDate);
            values.put(START_DATE_TIMEZONE_OFFSET, startDateTimezoneOffset);
            values.put(MACRO_NUTRIENT_RATIO_CARBS, carbohydratePercentage);
            values.put(MACRO_NUTRIENT_RATIO_PROTEIN, proteinPercentage);
            values.put(MACRO_NUTRIENT_RATIO_FAT, fatPercentage);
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
            // Floats are compared with Float.compare rather than ==, which matches hashCode's
            // floatToIntBits. As a result, NaN equals NaN, while 0.0f and -0.0f count as
            // different.
            return userId == row.userId && startDate == row.startDate
                    && startDateTimezoneOffset == row.startDateTimezoneOffset
                    && Float.compare(carbohydratePercentage, row.carbohydratePercentage) == 0
                    && Float.compare(proteinPercentage, row.proteinPercentage) == 0
                    && Float.compare(fatPercentage, row.fatPercentage) == 0
                    && (id != null ? id.equals(row.id) : row.id == null)
                    && (key != null ? key.equals(row.key) : row.key == null);
        }

        @Override
        public int hashCode() {
            // A null id or key hashes as 0, mirroring the null handling in equals.
            int result = id != null ? id.hashCode() : 0;
            result = 31 * result + (key != null ? key.hashCode() : 0);
            // Longs are folded as x ^ (x >>> 32), the same value Long.hashCode gives.
            result = 31 * result + (int) (userId ^ (userId >>> 32));
            result = 31 * result + (int) (startDate ^ (startDate >>> 32));
            result = 31 * result + startDateTimezoneOffset;
            result = 31 * result + Float.floatToIntBits(carbohydratePercentage);
            result = 31 * result + Float.floatToIntBits(proteinPercentage);
            return 31 * result + Float.floatToIntBits(fatPercentage);
        }

        @Override
        public String toString() {
            return "Row(id=" + id + ", key=" + key + ", userId=" + userId + ", startDate=" + startDate
                    + ", startDateTimezoneOffset=" + startDateTimezoneOffset + ", carbohydratePercentage="
                    + carbohydratePercentage + ", proteinPercentage=" + proteinPercentage
                    + ", fatPercentage=" + fatPercentage + ")";
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so no content flags are reported.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order must equal the read order in createFromParcel: two strings, two
            // longs, an int and three floats.
            dest.writeString(id);
            dest.writeString(key);
            dest.writeLong(userId);
            dest.writeLong(startDate);
            dest.writeInt(startDateTimezoneOffset);
            dest.writeFloat(carbohydratePercentage);
            dest.writeFloat(proteinPercentage);
            dest.writeFloat(fatPercentage);
        }

        public static final Creator<Row> CREATOR = new Creator<Row>() {
            @Override
            public Row createFromParcel(Parcel in) {
                // Java evaluates arguments left to right, so the reads happen in
                // constructor-parameter order, which is the order writeToParcel used.
                return new Row(in.readString(), in.readString(), in.readLong(), in.readLong(), in.readInt(),
                        in.readFloat(), in.readFloat(), in.readFloat());
            }

            @Override
            public Row[] newArray(int size) {
                return new Row[size];
            }
        };

        public static final class RowCompanion {
            private RowCompanion() {
            }

            /** Reads the row the cursor stands on (projected with COLUMNS); never moves the cursor. */
            public Row fromCursor(Cursor cursor) {
                // getColumnIndexOrThrow throws IllegalArgumentException for a column missing from
                // the cursor's projection.
                return new Row(
                        cursor.getString(cursor.getColumnIndexOrThrow(ID)),
                        cursor.getString(cursor.getColumnIndexOrThrow(KEY)),
                        cursor.getLong(cursor.getColumnIndexOrThrow(USER_ID)),
                        cursor.getLong(cursor.getColumnIndexOrThrow(START_DATE)),
                        cursor.getInt(cursor.getColumnIndexOrThrow(START_DATE_TIMEZONE_OFFSET)),
                        cursor.getFloat(cursor.getColumnIndexOrThrow(MACRO_NUTRIENT_RATIO_CARBS)),
                        cursor.getFloat(cursor.getColumnIndexOrThrow(MACRO_NUTRIENT_RATIO_PROTEIN)),
                        cursor.getFloat(cursor.getColumnIndexOrThrow(MACRO_NUTRIENT_RATIO_FAT)));
            }

            /** A plan of the type for the user, starting at fromDate, with the type's macro split. */
            public Row create(NutritionPlanType type, long userId, OffsetDateTime fromDate, String uuid) {
                final MacroNutrientDistribution macros = type.getContent().getMacroSplit();
                // startDate is the instant in epoch milliseconds, independent of the offset. The
                // offset comes in seconds and is scaled by 1000; for example, +02:00 gives 7200
                // seconds and a stored 7 200 000.
                return new Row(uuid, type.getKey(), userId, fromDate.toInstant().toEpochMilli(),
                        fromDate.getOffset().getTotalSeconds() * 1000,
                        macros.getCarbohydrate(), macros.getProtein(), macros.getFat());
            }
        }
    }
}
