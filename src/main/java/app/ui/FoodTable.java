/*
 * Maps the Food table between SQL, cursors and the nutrition domain. FoodSchema gives the CREATE
 * statement and the read projection, in which id is aliased to Food_id. FoodRow.fromCursor reads
 * that alias, so its cursors must come from a query that uses COLUMNS. Writes go the other way:
 * fromFoodDetail copies a FoodDetail into a FoodRow, and toContentValues turns that row into
 * values keyed by the real column names.
 */
package app.ui;

import android.content.ContentValues;
import android.database.Cursor;

import com.dradatro.android.network.nutrition.domain.FoodDetail;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Representation of the Food SQL table.
 * Provides:
 * - Schema definitions, including columns, migrations and create statements.
 * - Row data class,
 * - Row factory methods.
 */
public class FoodTable {

    public static class FoodSchema {

        /**
         * The alias Food_id is the name fromCursor looks up, so queries must project these strings
         * rather than the plain column names; the other six columns keep their table names.
         */
        public static final String[] COLUMNS = {
                "id as Food_id",
                "name",
                "brand",
                "language",
                "defaultServingId",
                "deletedAt",
                "downloadedAt"
        };

        /**
         * Arrays.asList() with no arguments yields an empty fixed-size list, so callers get no
         * migration statements and cannot add to the returned list.
         */
        public static List<String> getMigrations() {
            // No migrations defined
            return Arrays.asList();
        }

        public static String getCreateStatement() {
            // id is the only column built with addColumnWithOptions, and TableBuilder reads its
            // flags. Both timestamps are INTEGER columns, matching the Long fields of FoodRow.
            return new TableBuilder("Food")
                    .addColumnWithOptions("id", "TEXT", true, false, null)
                    .addColumn("name", "TEXT")
                    .addColumn("brand", "TEXT")
                    .addColumn("language", "TEXT")
                    .addColumn("defaultServingId", "TEXT")
                    .addColumn("deletedAt", "INTEGER")
                    .addColumn("downloadedAt", "INTEGER")
                    .build();
        }
    }

    /**
     * Mutable row with public fields, one instance per Food record, compared by value over all
     * seven fields.
     */
    public static class FoodRow {
        public String id;

        public String name;

        public String brand;

        public String language;

        public String defaultServingId;

        /**
         * Holds -1 until something replaces it; fromFoodDetail always overwrites it with the
         * FoodDetail's value.
         */
        public Long deletedAt = -1L;

        /**
         * Null on a new FoodRow; toContentValues writes a null here as SQL NULL.
         */
        public Long downloadedAt;

        /**
         * Reads the row at the cursor's current position, so the cursor needs the names from
         * COLUMNS. deletedAt keeps -1 when its column is NULL. downloadedAt is read with getLong,
         * so NULL reads as 0, the value the upgrade gives rows stored before the column existed.
         */
        public static FoodRow fromCursor(Cursor cursor) {

            FoodRow row = new FoodRow();
            row.id = cursor.getString(cursor.getColumnIndex("Food_id"));
            row.name = cursor.getString(cursor.getColumnIndex("name"));
            row.brand = cursor.getString(cursor.getColumnIndex("brand"));
            row.language = cursor.getString(cursor.getColumnIndex("language"));
            row.defaultServingId = cursor.getString(cursor.getColumnIndex("defaultServingId"));
            if (!cursor.isNull(cursor.getColumnIndex("deletedAt"))) {
                row.deletedAt = cursor.getLong(cursor.getColumnIndex("deletedAt"));
            }
            row.downloadedAt = cursor.getLong(cursor.getColumnIndex("downloadedAt"));
            return row;
        }

        /**
         * Copies a FoodDetail field for field, except that the default serving is reduced to its
         * id, so a FoodDetail whose default serving is null makes this throw a
         * NullPointerException at getId.
         */
        public static FoodRow fromFoodDetail(FoodDetail food) {

            FoodRow row = new FoodRow();
            row.id = food.getId();
            row.name = food.getName();
            row.brand = food.getBrand();
            row.language = food.getLanguage();
            row.defaultServingId = food.getDefaultServing().getId();
            row.deletedAt = food.getDeletedAt();
            row.downloadedAt = food.getDownloadedAt();
            return row;
        }

        public ContentValues toContentValues() {

            // Keys use the table's column names, so id is written as id, not Food_id. A null
            // deletedAt is stored as NULL and reads back as -1 through fromCursor, so the row read
            // back no longer equals the one written.
            ContentValues values = new ContentValues();

            values.put("id", id);
            values.put("name", name);
            values.put("brand", brand);
            values.put("language", language);
            values.put("defaultServingId", defaultServingId);
            values.put("deletedAt", deletedAt);
            values.put("downloadedAt", downloadedAt);

            return values;
        }


        @Override
        public String toString() {
            // Debug text listing all seven fields.
            final StringBuilder sb = new StringBuilder("Row{");
            sb.append("id='").append(id).append('\'');
            sb.append(", name='").append(name).append('\'');
            sb.append(", brand='").append(brand).append('\'');
            sb.append(", language='").append(language).append('\'');
            sb.append(", defaultServingId='").append(defaultServingId).append('\'');
            sb.append(", deletedAt=").append(deletedAt).append('\'');
            sb.append(", downloadedAt=").append(downloadedAt);
            sb.append('}');
            return sb.toString();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Uses getClass rather than instanceof, so a FoodRow never equals an instance of a
            // subclass; Objects.equals then treats two null fields as equal.
            if (o == null || getClass() != o.getClass()) return false;
            FoodRow row = (FoodRow) o;
            return Objects.equals(id, row.id)
                    && Objects.equals(name, row.name)
                    && Objects.equals(brand, row.brand)
                    && Objects.equals(language, row.language)
                    && Objects.equals(defaultServingId, row.defaultServingId)
                    && Objects.equals(deletedAt, row.deletedAt)
                    && Objects.equals(downloadedAt, row.downloadedAt);
        }

        @Override
        public int hashCode() {
            // Hashes the same seven fields that equals compares, so equal rows give equal hashes.
            return Objects.hash(id, name, brand, language, defaultServingId, deletedAt, downloadedAt);
        }
    }
}
