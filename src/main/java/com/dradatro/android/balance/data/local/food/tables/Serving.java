/*
 * Maps one food serving between three forms: a row of the SQLite Serving table, the network domain
 * Serving with its FoodDetail parent, and ContentValues for writing. Row carries the data. Its
 * fromCursor reads a query result back, fromFoodDetailEntity flattens a fetched food into rows,
 * and the toContentValues methods turn rows into write values. Table holds the column names, the
 * projection that fromCursor expects, and the CREATE TABLE text. Reads depend on the projection:
 * fromCursor finds the id under the alias defined in Table.COLUMNS, not under the plain id name.
 */
package com.dradatro.android.balance.data.local.food.tables;

import android.content.ContentValues;
import android.database.Cursor;

import com.dradatro.android.network.nutrition.domain.FoodDetail;
import com.dradatro.android.network.nutrition.domain.Nutrients;
import com.dradatro.android.network.nutrition.domain.NutrientsBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ui.TableBuilder;

/**
 * Only namespaces the two nested classes; it has no state or methods of its own.
 */
public class Serving {

    /**
     * A mutable record with public fields that mirrors one table row. Besides the table columns it
     * holds foodId and orderIndex, which tie the serving to its food and to its place in that
     * food's list.
     */
    public static class Row {

        public String id;

        public String unit;

        /**
         * A boxed Double, so a missing amount stays null through a cursor read and a write instead
         * of becoming 0.0.
         */
        public Double unitAmount;

        public String foodId;

        /**
         * The position of this serving within its food. fromFoodDetailEntity numbers the servings
         * from zero.
         */
        public int orderIndex;

        /**
         * May be null on a hand-built Row. toContentValues then writes no nutrient keys at all.
         */
        public Nutrients nutrients;

        /**
         * Rows built by fromCursor keep this default when the column is NULL. Rows built from a
         * FoodDetail take the value from the serving.
         */
        public Long deletedAt = -1L;

        /**
         * Builds a Row from the cursor's current position and does not move the cursor. Each
         * column is looked up by name with getColumnIndex, which returns -1 when the query did not
         * select that column. The cursor should therefore come from a query that uses
         * Table.COLUMNS or selects the same names.
         */
        public static Row fromCursor(Cursor cursor) {
            Row row = new Row();
            // The id is read under the alias Serving_id (TABLE_NAME + "_" + ID), matching the
            // first entry of Table.COLUMNS. A cursor that selects the plain id column has no
            // column by that name.
            row.id = cursor.getString(cursor.getColumnIndex(Table.TABLE_NAME + "_" + Table.ID));
            row.unit = cursor.getString(cursor.getColumnIndex(Table.UNIT));
            // A NULL amount is checked first so it comes back as null rather than 0.0.
            row.unitAmount = cursor.isNull(cursor.getColumnIndex(Table.UNIT_AMOUNT))
                    ? null : cursor.getDouble(cursor.getColumnIndex(Table.UNIT_AMOUNT));
            row.foodId = cursor.getString(cursor.getColumnIndex(Table.FOOD_ID));
            // getInt is read without a null check. A NULL orderIndex therefore gives whatever the
            // cursor returns for NULL, with no special handling here.
            row.orderIndex = cursor.getInt(cursor.getColumnIndex(Table.ORDER_INDEX));
            // deletedAt is only assigned when the column holds a value, so a NULL leaves the
            // field's initial value in place.
            if (!cursor.isNull(cursor.getColumnIndex(Table.DELETED_AT)))
                row.deletedAt = cursor.getLong(cursor.getColumnIndex(Table.DELETED_AT));

            // Each nutrient setter is called only for a non-NULL column. Nutrients stored as NULL
            // are never passed to the builder and keep whatever the builder starts with.
            final NutrientsBuilder builder = new NutrientsBuilder();

            if (!cursor.isNull(cursor.getColumnIndex(Table.CALORIES)))
                builder.setCalories(cursor.getDouble(cursor.getColumnIndex(Table.CALORIES)));

            if (!cursor.isNull(cursor.getColumnIndex(Table.CARBOHYDRATE)))
                builder.setCarbohydrateInMilliGrams(cursor.getDouble(cursor.getColumnIndex(Table.CARBOHYDRATE)));

            if (!cursor.isNull(cursor.getColumnIndex(Table.PROTEIN)))
                builder.setProteinInMilliGrams(cursor.getDouble(cursor.getColumnIndex(Table.PROTEIN)));

            if (!cursor.isNull(cursor.getColumnIndex(Table.FAT)))
                builder.setFatInMilliGrams(cursor.getDouble(cursor.getColumnIndex(Table.FAT)));

            if (!cursor.isNull(cursor.getColumnIndex(Table.SATURATED_FAT)))
                builder.setSaturatedFatInMilliGrams(cursor.getDouble(cursor.getColumnIndex(Table.SATURATED_FAT)));

            if (!cursor.isNull(cursor.getColumnIndex(Table.POLYUNSATURATED_FAT)))
                builder.setPolyunsaturatedFatInMilliGrams(cursor.getDouble(cursor.getColumnIndex(Table.POLYUNSATURATED_FAT)));

            if (!cursor.isNull(cursor.getColumnIndex(Table.MONOUNSATURATED_FAT)))
                builder.setMonounsaturatedFatInMilliGrams(cursor.getDouble(cursor.getColumnIndex(Table.MONOUNSATURATED_FAT)));

            if (!cursor.isNull(cursor.getColumnIndex(Table.TRANS_FAT)))
                builder.setTransFatInMilliGrams(cursor.getDouble(cursor.getColumnIndex(Table.TRANS_FAT)));

            if (!cursor.isNull(cursor.getColumnIndex(Table.CHOLESTEROL)))
                builder.setCholesterolInMilliGrams(cursor.getDouble(cursor.getColumnIndex(Table.CHOLESTEROL)));

            if (!cursor.isNull(cursor.getColumnIndex(Table.SODIUM)))
                builder.setSodiumInMilliGrams(cursor.getDouble(cursor.getColumnIndex(Table.SODIUM)));

            if (!cursor.isNull(cursor.getColumnIndex(Table.POTASSIUM)))
                builder.setPotassiumInMilliGrams(cursor.getDouble(cursor.getColumnIndex(Table.POTASSIUM)));

            if (!cursor.isNull(cursor.getColumnIndex(Table.FIBER)))
                builder.setFiberInMilliGrams(cursor.getDouble(cursor.getColumnIndex(Table.FIBER)));

            if (!cursor.isNull(cursor.getColumnIndex(Table.SUGAR)))
                builder.setSugarInMilliGrams(cursor.getDouble(cursor.getColumnIndex(Table.SUGAR)));

            if (!cursor.isNull(cursor.getColumnIndex(Table.VITAMIN_A)))
                builder.setVitaminAInMilliGrams(cursor.getDouble(cursor.getColumnIndex(Table.VITAMIN_A)));

            if (!cursor.isNull(cursor.getColumnIndex(Table.VITAMIN_C)))
                builder.setVitaminCInMilliGrams(cursor.getDouble(cursor.getColumnIndex(Table.VITAMIN_C)));

            if (!cursor.isNull(cursor.getColumnIndex(Table.CALCIUM)))
                builder.setCalciumInMilliGrams(cursor.getDouble(cursor.getColumnIndex(Table.CALCIUM)));

            if (!cursor.isNull(cursor.getColumnIndex(Table.IRON)))
                builder.setIronInMilliGrams(cursor.getDouble(cursor.getColumnIndex(Table.IRON)));

            // A new Nutrients object is built on every call, so each Row gets its own instance.
            row.nutrients = builder.createNutrients();
            return row;
        }

        /**
         * Flattens a fetched food into one Row per serving, in the order getServings returns them.
         * foodId comes from the parent food, so every row links back to it. For example, a food
         * with three servings gives rows with orderIndex 0, 1 and 2. A food with no servings gives
         * an empty list.
         */
        public static List<Row> fromFoodDetailEntity(FoodDetail foodDetail) {
            final List<Row> rows = new ArrayList<>();
            int i = 0;
            for (com.dradatro.android.network.nutrition.domain.Serving serving : foodDetail.getServings()) {
                Row row = new Row();
                row.id = serving.getId();
                row.unit = serving.getUnit();
                row.unitAmount = serving.getUnitAmount();
                row.foodId = foodDetail.getId();
                // i++ assigns the current value before incrementing, so the first serving gets 0.
                row.orderIndex = i++;
                row.nutrients = serving.getNutrients();
                // This overwrites the field's initial value with the serving's own value,
                // including a null one.
                row.deletedAt = serving.getDeletedAt();
                rows.add(row);
            }
            return rows;
        }

        /**
         * Converts each Row with the instance toContentValues and keeps list order, so element i
         * of the array belongs to rows.get(i). An empty list yields an empty array.
         */
        public static ContentValues[] toContentValues(List<Row> rows) {
            ContentValues[] contentValues = new ContentValues[rows.size()];
            for (int i = 0; i < rows.size(); i++) {
                contentValues[i] = rows.get(i).toContentValues();
            }
            return contentValues;
        }

        /**
         * Builds the network-side Serving from this row's fields. foodId and orderIndex are not
         * passed, so a round trip through fromFoodDetailEntity and back loses them. deletedAt is
         * passed as it stands, including the initial value when the cursor held NULL.
         */
        public com.dradatro.android.network.nutrition.domain.Serving toFoodDetailServing() {
            return new com.dradatro.android.network.nutrition.domain.Serving(this.id, this.unit, this.unitAmount,
                    this.nutrients, this.deletedAt);
        }

        /**
         * Writes keys under the plain column names, not the Serving_id alias, so the result fits
         * inserts and updates on the table itself. Each nutrient getter's value is written as is,
         * with no unit conversion, although fromCursor hands those same columns to setters named
         * ...InMilliGrams.
         */
        public ContentValues toContentValues() {
            ContentValues contentValues = new ContentValues();

            contentValues.put(Table.ID, id);
            contentValues.put(Table.UNIT, unit);
            // A null unitAmount is stored as a null value under the key, which writes SQL NULL.
            contentValues.put(Table.UNIT_AMOUNT, unitAmount);
            contentValues.put(Table.FOOD_ID, foodId);
            contentValues.put(Table.ORDER_INDEX, orderIndex);

            // With null nutrients, no nutrient key is added. An insert then leaves those columns
            // at their table default, and an update leaves their current values unchanged, unlike
            // the explicit putNull calls below.
            if (nutrients != null) {

                // Each nutrient follows the same pattern. A present value is written, and a
                // missing one is written as an explicit NULL, so an update also clears a value
                // stored earlier.
                if (nutrients.getCalories() != null)
                    contentValues.put(Table.CALORIES, nutrients.getCalories());
                else
                    contentValues.putNull(Table.CALORIES);

                if (nutrients.getCarbohydrate() != null)
                    contentValues.put(Table.CARBOHYDRATE, nutrients.getCarbohydrate());
                else
                    contentValues.putNull(Table.CARBOHYDRATE);

                if (nutrients.getProtein() != null)
                    contentValues.put(Table.PROTEIN, nutrients.getProtein());
                else
                    contentValues.putNull(Table.PROTEIN);

                if (nutrients.getFat() != null)
                    contentValues.put(Table.FAT, nutrients.getFat());
                else
                    contentValues.putNull(Table.FAT);

                if (nutrients.getSaturatedFat() != null)
                    contentValues.put(Table.SATURATED_FAT, nutrients.getSaturatedFat());
                else
                    contentValues.putNull(Table.SATURATED_FAT);

                if (nutrients.getPolyunsaturatedFat() != null)
                    contentValues.put(Table.POLYUNSATURATED_FAT, nutrients.getPolyunsaturatedFat());
                else
                    contentValues.putNull(Table.POLYUNSATURATED_FAT);

                if (nutrients.getMonounsaturatedFat() != null)
                    contentValues.put(Table.MONOUNSATURATED_FAT, nutrients.getMonounsaturatedFat());
                else
                    contentValues.putNull(Table.MONOUNSATURATED_FAT);

                if (nutrients.getTransFat() != null)
                    contentValues.put(Table.TRANS_FAT, nutrients.getTransFat());
                else
                    contentValues.putNull(Table.TRANS_FAT);

                if (nutrients.getCholesterol() != null)
                    contentValues.put(Table.CHOLESTEROL, nutrients.getCholesterol());
                else
                    contentValues.putNull(Table.CHOLESTEROL);

                if (nutrients.getSodium() != null)
                    contentValues.put(Table.SODIUM, nutrients.getSodium());
                else
                    contentValues.putNull(Table.SODIUM);

                if (nutrients.getPotassium() != null)
                    contentValues.put(Table.POTASSIUM, nutrients.getPotassium());
                else
                    contentValues.putNull(Table.POTASSIUM);

                if (nutrients.getFiber() != null)
                    contentValues.put(Table.FIBER, nutrients.getFiber());
                else
                    contentValues.putNull(Table.FIBER);

                if (nutrients.getSugar() != null)
                    contentValues.put(Table.SUGAR, nutrients.getSugar());
                else
                    contentValues.putNull(Table.SUGAR);

                if (nutrients.getVitaminA() != null)
                    contentValues.put(Table.VITAMIN_A, nutrients.getVitaminA());
                else
                    contentValues.putNull(Table.VITAMIN_A);

                if (nutrients.getVitaminC() != null)
                    contentValues.put(Table.VITAMIN_C, nutrients.getVitaminC());
                else
                    contentValues.putNull(Table.VITAMIN_C);

                if (nutrients.getCalcium() != null)
                    contentValues.put(Table.CALCIUM, nutrients.getCalcium());
                else
                    contentValues.putNull(Table.CALCIUM);

                if (nutrients.getIron() != null)
                    contentValues.put(Table.IRON, nutrients.getIron());
                else
                    contentValues.putNull(Table.IRON);
            }
            // deletedAt goes in on every call, even without nutrients. A null field stores NULL.
            contentValues.put(Table.DELETED_AT, deletedAt);
            return contentValues;
        }

        /**
         * Compares every field, orderIndex included. Two rows for the same serving at different
         * positions are therefore not equal. Nutrients are compared with their own equals.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Row row = (Row) o;

            // The primitive is compared first because it costs nothing. The boxed and reference
            // fields below follow a null-safe pattern: two nulls match, and a null never matches a
            // value.
            if (orderIndex != row.orderIndex) return false;
            if (id != null ? !id.equals(row.id) : row.id != null) return false;
            if (unit != null ? !unit.equals(row.unit) : row.unit != null) return false;
            if (unitAmount != null ? !unitAmount.equals(row.unitAmount) : row.unitAmount != null)
                return false;
            if (foodId != null ? !foodId.equals(row.foodId) : row.foodId != null) return false;
            if (nutrients != null ? !nutrients.equals(row.nutrients) : row.nutrients != null)
                return false;
            // Long.equals compares values, so two distinct Long objects holding the same number
            // are equal.
            return deletedAt != null ? deletedAt.equals(row.deletedAt) : row.deletedAt == null;

        }

        /**
         * Combines the same seven fields that equals uses, so equal rows always give equal hashes.
         * A null field adds 0, and each step multiplies the running result by 31 before adding the
         * next field.
         */
        @Override
        public int hashCode() {
            int result = id != null ? id.hashCode() : 0;
            result = 31 * result + (unit != null ? unit.hashCode() : 0);
            result = 31 * result + (unitAmount != null ? unitAmount.hashCode() : 0);
            result = 31 * result + (foodId != null ? foodId.hashCode() : 0);
            result = 31 * result + orderIndex;
            result = 31 * result + (nutrients != null ? nutrients.hashCode() : 0);
            result = 31 * result + (deletedAt != null ? deletedAt.hashCode() : 0);
            return result;
        }

        /**
         * Prints every field in declaration order. A null field appears as the text null, and
         * nutrients use their own toString.
         */
        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder("Row{");
            sb.append("id='").append(id).append('\'');
            sb.append(", unit='").append(unit).append('\'');
            sb.append(", unitAmount=").append(unitAmount);
            sb.append(", foodId='").append(foodId).append('\'');
            sb.append(", orderIndex=").append(orderIndex);
            sb.append(", nutrients=").append(nutrients);
            sb.append(", deletedAt=").append(deletedAt);
            sb.append('}');
            return sb.toString();
        }
    }

    /**
     * Names the table and its columns. Row reads and writes through these constants, so renaming a
     * column here changes the cursor lookups, the write keys and the schema together.
     */
    public static class Table {

        public static final String TABLE_NAME = "Serving";
        public static final String ID = "id";
        public static final String UNIT = "unit";
        public static final String UNIT_AMOUNT = "unitAmount";
        public static final String FOOD_ID = "foodId";
        public static final String ORDER_INDEX = "orderIndex";
        public static final String CALORIES = "calories";
        public static final String CARBOHYDRATE = "carbohydrate";
        public static final String PROTEIN = "protein";
        public static final String FAT = "fat";
        public static final String SATURATED_FAT = "saturatedFat";
        public static final String POLYUNSATURATED_FAT = "polyunsaturatedFat";
        public static final String MONOUNSATURATED_FAT = "monounsaturatedFat";
        public static final String TRANS_FAT = "transFat";
        public static final String CHOLESTEROL = "cholesterol";
        public static final String SODIUM = "sodium";
        public static final String POTASSIUM = "potassium";
        public static final String FIBER = "fiber";
        public static final String SUGAR = "sugar";
        public static final String VITAMIN_A = "vitaminA";
        public static final String VITAMIN_C = "vitaminC";
        public static final String CALCIUM = "calcium";
        public static final String IRON = "iron";
        public static final String DELETED_AT = "deletedAt";
        /**
         * A projection for queries that feed fromCursor. Only the id is aliased, to Serving_id,
         * and every other column keeps its name. Adding a column means listing it here, in
         * getCreateStatement and in both Row converters.
         */
        public static final String[] COLUMNS = new String[]{
                ID + " as " + TABLE_NAME + "_" + ID,
                UNIT,
                UNIT_AMOUNT,
                FOOD_ID,
                ORDER_INDEX,
                CALORIES,
                CARBOHYDRATE,
                PROTEIN,
                FAT,
                SATURATED_FAT,
                POLYUNSATURATED_FAT,
                MONOUNSATURATED_FAT,
                TRANS_FAT,
                CHOLESTEROL,
                SODIUM,
                POTASSIUM,
                FIBER,
                SUGAR,
                VITAMIN_A,
                VITAMIN_C,
                CALCIUM,
                IRON,
                DELETED_AT
        };


        /**
         * Returns the CREATE TABLE text for the columns in the same order as COLUMNS. Only the id
         * column is added with true as its first flag. deletedAt and orderIndex are INTEGER, the
         * other numbers REAL and the strings TEXT.
         */
        public static String getCreateStatement() {
            // Each addColumn call returns the builder, so the calls chain and the columns appear
            // in the order written.
            final TableBuilder builder = new TableBuilder(TABLE_NAME)
                    .addColumn(ID, "TEXT", true, false, null)
                    .addColumn(UNIT, "TEXT", false, false, null)
                    .addColumn(UNIT_AMOUNT, "REAL", false, false, null)
                    .addColumn(FOOD_ID, "TEXT", false, false, null)
                    .addColumn(ORDER_INDEX, "INTEGER", false, false, null)
                    .addColumn(CALORIES, "REAL", false, false, null)
                    .addColumn(CARBOHYDRATE, "REAL", false, false, null)
                    .addColumn(PROTEIN, "REAL", false, false, null)
                    .addColumn(FAT, "REAL", false, false, null)
                    .addColumn(SATURATED_FAT, "REAL", false, false, null)
                    .addColumn(POLYUNSATURATED_FAT, "REAL", false, false, null)
                    .addColumn(MONOUNSATURATED_FAT, "REAL", false, false, null)
                    .addColumn(TRANS_FAT, "REAL", false, false, null)
                    .addColumn(CHOLESTEROL, "REAL", false, false, null)
                    .addColumn(SODIUM, "REAL", false, false, null)
                    .addColumn(POTASSIUM, "REAL", false, false, null)
                    .addColumn(FIBER, "REAL", false, false, null)
                    .addColumn(SUGAR, "REAL", false, false, null)
                    .addColumn(VITAMIN_A, "REAL", false, false, null)
                    .addColumn(VITAMIN_C, "REAL", false, false, null)
                    .addColumn(CALCIUM, "REAL", false, false, null)
                    .addColumn(IRON, "REAL", false, false, null)
                    .addColumn(DELETED_AT, "INTEGER", false, false, null)
                    ;
            // close the column list of the CREATE TABLE statement
            builder.statement.append(")");
            // The closing parenthesis must be appended before this call. Otherwise the statement
            // ends with an open column list.
            return builder.statement.toString();
        }

        /**
         * No indexes are defined, so callers get an empty list. Arrays.asList with no arguments
         * returns a fixed-size list, so add or remove on it throws UnsupportedOperationException.
         */
        public static List<String> getCreateIndexStatement() {
            return Arrays.asList();
        }
    }
}
