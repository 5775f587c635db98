/*
 * Converts food barcodes between three forms: a FoodDetail, SQLite query rows, and ContentValues
 * for writing. BarcodeRow is built from a query Cursor or from a FoodDetail, one row per barcode
 * string. A list of rows is turned into a ContentValues array, one entry per row in list order.
 * BarcodeTable supplies the CREATE statement through TableBuilder and the select projection. That
 * projection's alias "foodId as Barcode_foodId" is the name fromCursor reads back.
 */
package app.ui;

import android.content.ContentValues;
import android.database.Cursor;

import com.dradatro.android.network.nutrition.domain.FoodDetail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class BarcodeTables {

    /**
     * Basic representation of a row in the barcode table.
     */
    public static class BarcodeRow {
        public String foodId;
        public String barcode;

        /**
         * Constructs new {@link BarcodeRow} from the passed Cursor.
         *
         * @param cursor Cursor
         * @return BarcodeRow
         */
        public static BarcodeRow fromCursor(Cursor cursor) {
            BarcodeRow barcodeRow = new BarcodeRow();

            // Reads the aliased column, so the cursor must come from a query that projects
            // BarcodeTable.COLUMNS; a cursor exposing only the plain "foodId" column would not
            // match this name.
            barcodeRow.foodId = cursor.getString(cursor.getColumnIndex("Barcode_foodId"));
            barcodeRow.barcode = cursor.getString(cursor.getColumnIndex("barcode"));
            return barcodeRow;
        }

        /**
         * Creates content values represention of BarcodeRow
         *
         * @return ContentValues
         */
        private ContentValues toContentValues() {
            ContentValues contentValues = new ContentValues();
            // Writes under the real column name rather than the select alias, because values go to
            // the table columns declared in getCreateStatement.
            contentValues.put("foodId", foodId);
            contentValues.put("barcode", barcode);
            return contentValues;
        }

        /**
         * Creates an array of content values from list of BarcodeRows
         *
         * @param barcodes List of BarcodeRows
         * @return ContentValues[] array
         */
        public static ContentValues[] toContentValuesArray(List<BarcodeRow> barcodes) {
            // The array is sized to the list and filled in order; an empty list gives an empty
            // array.
            ContentValues[] contentValues = new ContentValues[barcodes.size()];
            for (int i = 0; i < barcodes.size(); i++) {
                contentValues[i] = barcodes.get(i).toContentValues();
            }
            return contentValues;
        }

        public static List<BarcodeRow> fromFoodDetail(FoodDetail foodDetail) {
            List<BarcodeRow> list = new ArrayList<>();

            // One row per barcode, all sharing the food's id. For example, id "42" with barcodes
            // ["a","b"] gives rows (42,a) and (42,b). An empty barcode list gives an empty list,
            // and repeated barcodes give rows that compare equal.
            for (String barcodeString : foodDetail.getBarcodes()) {

                BarcodeRow barcodeRow = new BarcodeRow();
                barcodeRow.foodId = foodDetail.getId();
                barcodeRow.barcode = barcodeString;
                list.add(barcodeRow);
            }

            return list;
        }

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder("Row{");
            sb.append("foodId='").append(foodId).append('\'');
            sb.append(", barcode='").append(barcode).append('\'');
            sb.append('}');
            return sb.toString();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            BarcodeRow barcodeRow = (BarcodeRow) o;
            // Two rows are equal only when both fields match; Objects.equals treats two nulls as
            // equal.
            return Objects.equals(foodId, barcodeRow.foodId) &&
                    Objects.equals(barcode, barcodeRow.barcode);
        }

        @Override
        public int hashCode() {

            // Hashes the same two fields that equals compares, so equal rows land in the same hash
            // bucket.
            return Objects.hash(foodId, barcode);
        }
    }

    /**
     * Describes Barcode DB table.
     */
    public static class BarcodeTable {
        /**
         * Also the prefix of the "Barcode_foodId" alias in COLUMNS.
         */
        private static final String NAME = "Barcode";

        public static String getCreateStatement() {
            // These column names must stay in step with the keys in toContentValues and the names
            // in COLUMNS.
            return new TableBuilder(NAME)
                    .addColumn("foodId", "TEXT")
                    .addColumn("barcode", "TEXT")
                    .build();
        }

        /**
         * Columns for select
         */
        public static final String[] COLUMNS = {
                "foodId as Barcode_foodId",
                "barcode",
        };

        public static List<String> getExtraStatements() {
            // An empty fixed-size list: this table needs no statements beyond the create.
            return Arrays.asList();
        }
    }





}
