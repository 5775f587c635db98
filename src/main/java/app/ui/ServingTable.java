/*
 * Maps the Serving table between SQL, cursors and the nutrition domain. ServingSchema gives the
 * CREATE statement and a projection that aliases id and foodId to Serving_id and Serving_foodId,
 * the names ServingRow.fromCursor reads. A ServingRow flattens its Nutrients into one REAL column
 * per nutrient: toContentValues writes each value or NULL, and fromCursor rebuilds a Nutrients
 * through NutrientsBuilder from the non-NULL columns. fromFoodDetail turns a FoodDetail's servings
 * into rows numbered by position, and toContentValuesArray turns such a list into values for
 * writing.
 */
package app.ui;

import android.content.ContentValues;
import android.database.Cursor;

import com.dradatro.android.network.nutrition.domain.FoodDetail;
import com.dradatro.android.network.nutrition.domain.Nutrients;
import com.dradatro.android.network.nutrition.domain.NutrientsBuilder;
import com.dradatro.android.network.nutrition.domain.Serving;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Representation of the Serving Table. Contains all column definitions, and data class.
 */
public class ServingTable {

    public static class ServingSchema {


        /**
         * Serving_id and Serving_foodId are the names fromCursor looks up, so queries must project
         * these strings; every nutrient column and deletedAt keeps its table name.
         */
        public static final String[] COLUMNS = {
                "id as Serving_id",
                "unit",
                "unitAmount",
                "foodId as Serving_foodId",
                "orderIndex",
                "calories",
                "carbohydrate",
                "protein",
                "fat",
                "saturatedFat",
                "polyunsaturatedFat",
                "monounsaturatedFat",
                "transFat",
                "cholesterol",
                "sodium",
                "potassium",
                "fiber",
                "sugar",
                "vitaminA",
                "vitaminC",
                "calcium",
                "iron",
                "deletedAt"
        };

        public static List<String> getMigrations() {
            // Empty fixed-size list from Arrays.asList(): there are no migration statements, and
            // adding to the list throws UnsupportedOperationException.
            return Arrays.asList();
        }

        public static String getCreateStatement() {
            // id is the only column built with addColumnWithOptions, and TableBuilder interprets
            // its flags. Every nutrient is a REAL column, and the order here matches COLUMNS apart
            // from the aliases.
            return new TableBuilder("Serving")
                    .addColumnWithOptions("id", "TEXT", true, false, null)
                    .addColumn("unit", "TEXT")
                    .addColumn("unitAmount", "REAL")
                    .addColumn("foodId", "TEXT")
                    .addColumn("orderIndex", "INTEGER")
                    .addColumn("calories", "REAL")
                    .addColumn("carbohydrate", "REAL")
                    .addColumn("protein", "REAL")
                    .addColumn("fat", "REAL")
                    .addColumn("saturatedFat", "REAL")
                    .addColumn("polyunsaturatedFat", "REAL")
                    .addColumn("monounsaturatedFat", "REAL")
                    .addColumn("transFat", "REAL")
                    .addColumn("cholesterol", "REAL")
                    .addColumn("sodium", "REAL")
                    .addColumn("potassium", "REAL")
                    .addColumn("fiber", "REAL")
                    .addColumn("sugar", "REAL")
                    .addColumn("vitaminA", "REAL")
                    .addColumn("vitaminC", "REAL")
                    .addColumn("calcium", "REAL")
                    .addColumn("iron", "REAL")
                    .addColumn("deletedAt", "INTEGER")
                    .build();
        }
    }

    /**
     * Mutable row for one serving, tied to its food by foodId and positioned by orderIndex;
     * equality covers every field, nutrients included.
     */
    public static class ServingRow {
        public String id;

        public String unit;

        /**
         * Boxed, but fromCursor fills it from getDouble, so a row read from a cursor never has it
         * null.
         */
        public Double unitAmount;

        /**
         * Set from the owning FoodDetail's id in fromFoodDetail; toServing drops it.
         */
        public String foodId;

        /**
         * Zero-based position of the serving within its FoodDetail's list, as assigned by
         * fromFoodDetail; it is a primitive int, so a new row starts at 0.
         */
        public int orderIndex;

        /**
         * Defaults to -1 when nothing is assigned. fromCursor keeps -1 when the deletedAt column
         * is NULL.
         */
        public Long deletedAt = -1L;

        /**
         * Holds all nutrient values. It is null on a new ServingRow until assigned; fromCursor
         * always fills it, and while it is null toContentValues writes no nutrient column.
         */
        public Nutrients nutrients;

        /**
         * Reads the cursor's current row, taking id and foodId from the aliases in COLUMNS.
         * unitAmount and orderIndex are read without a NULL check, deletedAt keeps -1 when its
         * column is NULL, and each nutrient is read only when its column is non-NULL.
         */
        public static ServingRow fromCursor(Cursor cursor) {
            ServingRow row = new ServingRow();

            row.id = cursor.getString(cursor.getColumnIndex("Serving_id"));
            row.unit = cursor.getString(cursor.getColumnIndex("unit"));
            row.unitAmount = cursor.getDouble(cursor.getColumnIndex("unitAmount"));
            row.foodId = cursor.getString(cursor.getColumnIndex("Serving_foodId"));
            row.orderIndex = cursor.getInt(cursor.getColumnIndex("orderIndex"));
            if (!cursor.isNull(cursor.getColumnIndex("deletedAt"))) {
                row.deletedAt = cursor.getLong(cursor.getColumnIndex("deletedAt"));
            }

            // Each setter is called only for a non-NULL column, so a nutrient stored as NULL is
            // left at the builder's own default instead of being read as a number. Example: a
            // serving written with protein null has protein NULL in the table, so
            // setProteinInMilliGrams is skipped on the way back.
            NutrientsBuilder nutrientsBuilder = new NutrientsBuilder();
            if (!cursor.isNull(cursor.getColumnIndex("calories"))) {
                nutrientsBuilder.setCalories(cursor.getDouble(cursor.getColumnIndex("calories")));
            }
            if (!cursor.isNull(cursor.getColumnIndex("carbohydrate"))) {
                nutrientsBuilder.setCarbohydrateInMilliGrams(cursor.getDouble(cursor.getColumnIndex("carbohydrate")));
            }
            if (!cursor.isNull(cursor.getColumnIndex("protein"))) {
                nutrientsBuilder.setProteinInMilliGrams(cursor.getDouble(cursor.getColumnIndex("protein")));
            }
            if (!cursor.isNull(cursor.getColumnIndex("fat"))) {
                nutrientsBuilder.setFatInMilliGrams(cursor.getDouble(cursor.getColumnIndex("fat")));
            }
            if (!cursor.isNull(cursor.getColumnIndex("saturatedFat"))) {
                nutrientsBuilder.setSaturatedFatInMilliGrams(cursor.getDouble(cursor.getColumnIndex("saturatedFat")));
            }
            if (!cursor.isNull(cursor.getColumnIndex("polyunsaturatedFat"))) {
                nutrientsBuilder.setPolyunsaturatedFatInMilliGrams(cursor.getDouble(cursor.getColumnIndex("polyunsaturatedFat")));
            }
            if (!cursor.isNull(cursor.getColumnIndex("monounsaturatedFat"))) {
                nutrientsBuilder.setMonounsaturatedFatInMilliGrams(cursor.getDouble(cursor.getColumnIndex("monounsaturatedFat")));
            }
            if (!cursor.isNull(cursor.getColumnIndex("transFat"))) {
                nutrientsBuilder.setTransFatInMilliGrams(cursor.getDouble(cursor.getColumnIndex("transFat")));
            }
            if (!cursor.isNull(cursor.getColumnIndex("cholesterol"))) {
                nutrientsBuilder.setCholesterolInMilliGrams(cursor.getDouble(cursor.getColumnIndex("cholesterol")));
            }
            if (!cursor.isNull(cursor.getColumnIndex("sodium"))) {
                nutrientsBuilder.setSodiumInMilliGrams(cursor.getDouble(cursor.getColumnIndex("sodium")));
            }
            if (!cursor.isNull(cursor.getColumnIndex("potassium"))) {
                nutrientsBuilder.setPotassiumInMilliGrams(cursor.getDouble(cursor.getColumnIndex("potassium")));
            }
            if (!cursor.isNull(cursor.getColumnIndex("fiber"))) {
                nutrientsBuilder.setFiberInMilliGrams(cursor.getDouble(cursor.getColumnIndex("fiber")));
            }
            if (!cursor.isNull(cursor.getColumnIndex("sugar"))) {
                nutrientsBuilder.setSugarInMilliGrams(cursor.getDouble(cursor.getColumnIndex("sugar")));
            }
            if (!cursor.isNull(cursor.getColumnIndex("vitaminA"))) {
                nutrientsBuilder.setVitaminAInMilliGrams(cursor.getDouble(cursor.getColumnIndex("vitaminA")));
            }
            if (!cursor.isNull(cursor.getColumnIndex("vitaminC"))) {
                nutrientsBuilder.setVitaminCInMilliGrams(cursor.getDouble(cursor.getColumnIndex("vitaminC")));
            }
            if (!cursor.isNull(cursor.getColumnIndex("calcium"))) {
                nutrientsBuilder.setCalciumInMilliGrams(cursor.getDouble(cursor.getColumnIndex("calcium")));
            }
            if (!cursor.isNull(cursor.getColumnIndex("iron"))) {
                nutrientsBuilder.setIronInMilliGrams(cursor.getDouble(cursor.getColumnIndex("iron")));
            }

            // Called even when every nutrient column is NULL, so a row read from a cursor always
            // has a Nutrients object.
            row.nutrients = nutrientsBuilder.createNutrients();

            return row;
        }

        /**
         * Builds one row per serving in the order getServings yields them; an empty list gives an
         * empty result, and a null list throws a NullPointerException in the loop.
         */
        public static List<ServingRow> fromFoodDetail(FoodDetail food) {
            List<ServingRow> servings = new ArrayList<>();

            int index = 0;
            ServingRow row;

            for (Serving serving : food.getServings()) {
                row = new ServingRow();

                row.id = serving.getId();
                row.unit = serving.getUnit();
                row.unitAmount = serving.getUnitAmount();
                // Every row gets the parent food's id rather than anything from the Serving
                // itself.
                row.foodId = food.getId();
                // Post-increment numbers the servings from zero: three servings get orderIndex 0,
                // 1 and 2.
                row.orderIndex = index++;
                row.nutrients = serving.getNutrients();
                // Overwrites the -1 default with the serving's own deletedAt.
                row.deletedAt = serving.getDeletedAt();

                servings.add(row);
            }

            return servings;
        }

        /**
         * Converts each row in list order, so element i of the array holds the values of row i; an
         * empty list gives a zero-length array.
         */
        public static ContentValues[] toContentValuesArray(List<ServingRow> servings) {
            ContentValues[] contentValues = new ContentValues[servings.size()];

            for (int i = 0; i < servings.size(); i++) {
                contentValues[i] = servings.get(i).toContentValues();
            }

            return contentValues;
        }

        public Serving toServing() {
            // Rebuilds a domain Serving from five fields; foodId and orderIndex are not passed on.
            return new Serving(this.id, this.unit, this.unitAmount, this.nutrients, this.deletedAt);
        }

        public ContentValues toContentValues() {
            // Keys use the table's column names, so id and foodId are written under those names,
            // not under their projection aliases.
            ContentValues values = new ContentValues();

            values.put("id", this.id);
            values.put("unit", this.unit);
            values.put("unitAmount", this.unitAmount);
            values.put("foodId", this.foodId);
            values.put("orderIndex", this.orderIndex);

            // When nutrients is null, no nutrient key is put at all, so an update leaves those
            // columns as they were and an insert leaves them to the table's defaults.
            if (nutrients != null) {
                // A null getter becomes an explicit NULL rather than an absent key, so writing a
                // row over an older one clears a value the new Nutrients no longer has; the same
                // pattern repeats for every nutrient below.
                if (nutrients.getCalories() != null)
                    values.put("calories", nutrients.getCalories());
                else
                    values.putNull("calories");

                if (nutrients.getCarbohydrate() != null)
                    values.put("carbohydrate", nutrients.getCarbohydrate());
                else
                    values.putNull("carbohydrate");

                if (nutrients.getProtein() != null)
                    values.put("protein", nutrients.getProtein());
                else
                    values.putNull("protein");

                if (nutrients.getFat() != null)
                    values.put("fat", nutrients.getFat());
                else
                    values.putNull("fat");

                if (nutrients.getSaturatedFat() != null)
                    values.put("saturatedFat", nutrients.getSaturatedFat());
                else
                    values.putNull("saturatedFat");

                if (nutrients.getPolyunsaturatedFat() != null)
                    values.put("polyunsaturatedFat", nutrients.getPolyunsaturatedFat());
                else
                    values.putNull("polyunsaturatedFat");

                if (nutrients.getMonounsaturatedFat() != null)
                    values.put("monounsaturatedFat", nutrients.getMonounsaturatedFat());
                else
                    values.putNull("monounsaturatedFat");

                if (nutrients.getTransFat() != null)
                    values.put("transFat", nutrients.getTransFat());
                else
                    values.putNull("transFat");

                if (nutrients.getCholesterol() != null)
                    values.put("cholesterol", nutrients.getCholesterol());
                else
                    values.putNull("cholesterol");

                if (nutrients.getSodium() != null)
                    values.put("sodium", nutrients.getSodium());
                else
                    values.putNull("sodium");

                if (nutrients.getPotassium() != null)
                    values.put("potassium", nutrients.getPotassium());
                else
                    values.putNull("potassium");

                if (nutrients.getFiber() != null)
                    values.put("fiber", nutrients.getFiber());
                else
                    values.putNull("fiber");

                if (nutrients.getSugar() != null)
                    values.put("sugar", nutrients.getSugar());
                else
                    values.putNull("sugar");

                if (nutrients.getVitaminA() != null)
                    values.put("vitaminA", nutrients.getVitaminA());
                else
                    values.putNull("vitaminA");

                if (nutrients.getVitaminC() != null)
                    values.put("vitaminC", nutrients.getVitaminC());
                else
                    values.putNull("vitaminC");

                if (nutrients.getCalcium() != null)
                    values.put("calcium", nutrients.getCalcium());
                else
                    values.putNull("calcium");

                if (nutrients.getIron() != null)
                    values.put("iron", nutrients.getIron());
                else
                    values.putNull("iron");
            }

            // A deletedAt of -1 is written as -1; a null one is written as NULL, and fromCursor
            // reads that back as -1.
            values.put("deletedAt", this.deletedAt);

            return values;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            ServingRow row = (ServingRow) o;

            // Compares the int first, then every boxed field with null-safe checks; nutrients is
            // compared through Nutrients.equals.
            if (orderIndex != row.orderIndex) return false;
            if (id != null ? !id.equals(row.id) : row.id != null) return false;
            if (unit != null ? !unit.equals(row.unit) : row.unit != null)
                return false;
            if (unitAmount != null ? !unitAmount.equals(row.unitAmount) : row.unitAmount != null)
                return false;
            if (foodId != null ? !foodId.equals(row.foodId) : row.foodId != null) return false;
            if (nutrients != null ? !nutrients.equals(row.nutrients) : row.nutrients != null)
                return false;
            return deletedAt != null ? deletedAt.equals(row.deletedAt) : row.deletedAt == null;
        }

        @Override
        public int hashCode() {
            // Combines the same seven fields that equals compares, multiplying the running value
            // by 31 at each step, so equal rows hash equally.
            int result = id != null ? id.hashCode() : 0;
            result = 31 * result + (unit != null ? unit.hashCode() : 0);
            result = 31 * result + (unitAmount != null ? unitAmount.hashCode() : 0);
            result = 31 * result + (foodId != null ? foodId.hashCode() : 0);
            result = 31 * result + orderIndex;
            result = 31 * result + (nutrients != null ? nutrients.hashCode() : 0);
            result = 31 * result + (deletedAt != null ? deletedAt.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            // Debug text of every field; nutrients appears through its own toString.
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
}
