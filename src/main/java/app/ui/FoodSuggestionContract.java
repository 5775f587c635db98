/*
 * Defines the local table that caches food suggestions per user and meal type, and converts
 * between its rows and the network's FoodSuggestion objects. Table names the columns and builds
 * the create statement. Row holds one record and maps it to ContentValues for writing and from a
 * Cursor for reading. Server suggestions enter through fromFoodSuggestions, which stamps every row
 * with the same user, meal type, time and algorithm version, and are written with
 * toContentValuesArray. They come back through fromCursor and Companion.toFoodSuggestions, and
 * isUpToDate decides whether a stored row still counts.
 */
package app.ui;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.format.DateUtils;

import com.dradatro.android.network.nutrition.domain.FoodSuggestion;

import java.util.ArrayList;
import java.util.List;

/**
 * The FoodSuggestion table: the suggestions last received from the server, per user and meal type.
 */
public final class FoodSuggestionContract {

    /**
     * The private constructor keeps the class as a holder for the nested Table and Row types only.
     */
    private FoodSuggestionContract() {
    }

    public static final class Table {
        public static final String TABLE_NAME = "FoodSuggestion";

        public static final String COLUMN_ID = "id";
        public static final String COLUMN_USER_ID = "userId";
        public static final String COLUMN_MEAL_TYPE = "mealType";
        public static final String COLUMN_FOOD_ID = "foodId";
        public static final String COLUMN_SERVING_ID = "servingId";
        public static final String COLUMN_NAME = "name";
        public static final String COLUMN_BRAND = "brand";
        public static final String COLUMN_UNIT_AMOUNT = "unitAmount";
        public static final String COLUMN_UNIT = "unit";
        public static final String COLUMN_CALORIES = "calories";
        public static final String COLUMN_LANGUAGE = "language";
        public static final String COLUMN_UPDATED_AT = "updatedAt";
        public static final String COLUMN_SUGGESTION_ALGORITHM_VERSION = "suggestionAlgorithmVersion";

        /**
         * Every column, in the same order as the create statement. fromCursor needs each of these
         * columns in the cursor, since it looks each one up by name.
         */
        public static final String[] COLUMNS = {
                COLUMN_ID,
                COLUMN_USER_ID,
                COLUMN_MEAL_TYPE,
                COLUMN_FOOD_ID,
                COLUMN_SERVING_ID,
                COLUMN_NAME,
                COLUMN_BRAND,
                COLUMN_UNIT_AMOUNT,
                COLUMN_UNIT,
                COLUMN_CALORIES,
                COLUMN_LANGUAGE,
                COLUMN_UPDATED_AT,
                COLUMN_SUGGESTION_ALGORITHM_VERSION
        };

        private Table() {
        }

        /**
         * userId and updatedAt are INTEGER to hold longs, and unitAmount and calories are REAL to
         * hold doubles. Everything else is TEXT. These types match the getters used in fromCursor,
         * so changing one means changing both places.
         */
        public static String getCreateStatement() {
            return new TableBuilder(TABLE_NAME)
                    .addColumn(COLUMN_ID, "TEXT")
                    .addColumn(COLUMN_USER_ID, "INTEGER")
                    .addColumn(COLUMN_MEAL_TYPE, "TEXT")
                    .addColumn(COLUMN_FOOD_ID, "TEXT")
                    .addColumn(COLUMN_SERVING_ID, "TEXT")
                    .addColumn(COLUMN_NAME, "TEXT")
                    .addColumn(COLUMN_BRAND, "TEXT")
                    .addColumn(COLUMN_UNIT_AMOUNT, "REAL")
                    .addColumn(COLUMN_UNIT, "TEXT")
                    .addColumn(COLUMN_CALORIES, "REAL")
                    .addColumn(COLUMN_LANGUAGE, "TEXT")
                    .addColumn(COLUMN_UPDATED_AT, "INTEGER")
                    .addColumn(COLUMN_SUGGESTION_ALGORITHM_VERSION, "TEXT")
                    .build();
        }
    }

    /**
     * One stored suggestion.
     */
    public static final class Row {
        /**
         * A single instance holding the list conversion, reached as Row.Companion.
         */
        public static final Companion Companion = new Companion();

        private final String id;
        private final long userId;
        private final MealType mealType;
        private final String foodId;
        private final String servingId;
        private final String name;
        private final String brand;
        private final double unitAmount;
        private final String unit;
        private final double calories;
        private final String language;
        private final long updatedAt;
        private final String suggestionAlgorithmVersion;

        public Row(String id, long userId, MealType mealType, String foodId, String servingId, String name, String brand,
                double unitAmount, String unit, double calories, String language, long updatedAt,
                String suggestionAlgorithmVersion) {
            this.id = id;
            this.userId = userId;
            this.mealType = mealType;
            this.foodId = foodId;
            this.servingId = servingId;
            this.name = name;
            this.brand = brand;
            this.unitAmount = unitAmount;
            this.unit = unit;
            this.calories = calories;
            this.language = language;
            this.updatedAt = updatedAt;
            this.suggestionAlgorithmVersion = suggestionAlgorithmVersion;
        }

        public String getSuggestionAlgorithmVersion() {
            return suggestionAlgorithmVersion;
        }

        public long getUpdatedAt() {
            return updatedAt;
        }

        /**
         * Suggestions depend on the day, so stored ones count only on the day they were received.
         */
        public boolean isUpToDate() {
            // updatedAt is in epoch milliseconds, as DateUtils.isToday expects. A row stored at
            // 23:50 is already stale at 00:05, because the day boundary follows the device's time
            // zone.
            return DateUtils.isToday(updatedAt);
        }

        public ContentValues toContentValues() {
            final ContentValues values = new ContentValues();
            values.put(Table.COLUMN_ID, id);
            values.put(Table.COLUMN_USER_ID, userId);
            // The meal type is stored as its string representation, and fromCursor turns it back
            // with MealType.fromStringRepresentation, so the two conversions must stay inverse.
            values.put(Table.COLUMN_MEAL_TYPE, mealType.getStringRepresentation());
            values.put(Table.COLUMN_FOOD_ID, foodId);
            values.put(Table.COLUMN_SERVING_ID, servingId);
            values.put(Table.COLUMN_NAME, name);
            values.put(Table.COLUMN_BRAND, brand);
            values.put(Table.COLUMN_UNIT_AMOUNT, unitAmount);
            values.put(Table.COLUMN_UNIT, unit);
            values.put(Table.COLUMN_CALORIES, calories);
            values.put(Table.COLUMN_LANGUAGE, language);
            values.put(Table.COLUMN_UPDATED_AT, updatedAt);
            values.put(Table.COLUMN_SUGGESTION_ALGORITHM_VERSION, suggestionAlgorithmVersion);
            return values;
        }

        public FoodSuggestion toFoodSuggestion() {
            // userId, mealType, updatedAt and the algorithm version are dropped; they exist only
            // for the cache.
            return new FoodSuggestion(id, foodId, servingId, name, brand, unitAmount, unit, calories, language);
        }

        /**
         * Reads the row at the cursor's current position, so the caller must move the cursor
         * first. A missing column makes getColumnIndexOrThrow throw IllegalArgumentException.
         */
        public static Row fromCursor(Cursor cursor) {
            return new Row(
                    cursor.getString(cursor.getColumnIndexOrThrow(Table.COLUMN_ID)),
                    cursor.getLong(cursor.getColumnIndexOrThrow(Table.COLUMN_USER_ID)),
                    MealType.fromStringRepresentation(cursor.getString(cursor.getColumnIndexOrThrow(Table.COLUMN_MEAL_TYPE))),
                    cursor.getString(cursor.getColumnIndexOrThrow(Table.COLUMN_FOOD_ID)),
                    cursor.getString(cursor.getColumnIndexOrThrow(Table.COLUMN_SERVING_ID)),
                    cursor.getString(cursor.getColumnIndexOrThrow(Table.COLUMN_NAME)),
                    cursor.getString(cursor.getColumnIndexOrThrow(Table.COLUMN_BRAND)),
                    cursor.getDouble(cursor.getColumnIndexOrThrow(Table.COLUMN_UNIT_AMOUNT)),
                    cursor.getString(cursor.getColumnIndexOrThrow(Table.COLUMN_UNIT)),
                    cursor.getDouble(cursor.getColumnIndexOrThrow(Table.COLUMN_CALORIES)),
                    cursor.getString(cursor.getColumnIndexOrThrow(Table.COLUMN_LANGUAGE)),
                    cursor.getLong(cursor.getColumnIndexOrThrow(Table.COLUMN_UPDATED_AT)),
                    cursor.getString(cursor.getColumnIndexOrThrow(Table.COLUMN_SUGGESTION_ALGORITHM_VERSION)));
        }

        /**
         * Builds one row per suggestion, all sharing the given user, meal type, updatedAt and
         * algorithm version; an empty list gives an empty list. For example, three breakfast
         * suggestions received now become three rows with the same updatedAt, so isUpToDate
         * expires all three together.
         */
        public static List<Row> fromFoodSuggestions(long userId, List<FoodSuggestion> suggestions, MealType mealType,
                long updatedAt, String suggestionAlgorithmVersion) {
            final List<Row> rows = new ArrayList<>(suggestions.size());
            for (FoodSuggestion suggestion : suggestions) {
                rows.add(new Row(suggestion.getId(), userId, mealType, suggestion.getFoodId(), suggestion.getServingId(),
                        suggestion.getName(), suggestion.getBrand(), suggestion.getUnitAmount(), suggestion.getUnit(),
                        suggestion.getCalories(), suggestion.getLanguage(), updatedAt, suggestionAlgorithmVersion));
            }
            return rows;
        }

        /**
         * Produces an array for a bulk insert, in list order; an empty list gives an empty array.
         */
        public static ContentValues[] toContentValuesArray(List<Row> rows) {
            final ContentValues[] values = new ContentValues[rows.size()];
            for (int i = 0; i < rows.size(); i++) {
                values[i] = rows.get(i).toContentValues();
            }
            return values;
        }

        public static final class Companion {
            private Companion() {
            }

            /**
             * Reverses fromFoodSuggestions for the suggestion fields and keeps the row order.
             */
            public List<FoodSuggestion> toFoodSuggestions(List<Row> rows) {
                final List<FoodSuggestion> suggestions = new ArrayList<>(rows.size());
                for (Row row : rows) {
                    suggestions.add(row.toFoodSuggestion());
                }
                return suggestions;
            }
        }
    }
}
