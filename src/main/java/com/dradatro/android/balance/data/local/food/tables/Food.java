/*
 * Defines the Food table's schema and a row object that carries food data between a database
 * cursor, a network FoodDetail and ContentValues for writes. Table holds the column names, the
 * create statement and an empty index list. Row is filled by fromCursor or fromFoodDetail and
 * written back with toContentValues. equals and hashCode compare all six fields.
 */
package com.dradatro.android.balance.data.local.food.tables;

import android.content.ContentValues;
import android.database.Cursor;

import com.dradatro.android.network.nutrition.domain.FoodDetail;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import app.ui.TableBuilder;

public class Food {

  /**
   * Columns for the Food table
   */
  public static class Table {

    public static final String TABLE_NAME = "Food";

    public static final String ID = "id";

    public static final String NAME = "name";

    public static final String BRAND = "brand";

    public static final String LANGUAGE = "language";

    public static final String DEFAULT_SERVING_ID = "defaultServingId";

    public static final String DELETED_AT = "deletedAt";

    /**
     * The id is aliased to Food_id so it stays distinct from other id columns in a joined query.
     * fromCursor reads it back under that alias.
     */
    public static final String[] COLUMNS = {
        ID + " as Food_id", NAME, BRAND, LANGUAGE, DEFAULT_SERVING_ID, DELETED_AT
    };

    public static String getCreateStatement() {
      TableBuilder builder = new TableBuilder(TABLE_NAME)
          .column(ID, "TEXT", true, false, null)
          .column(NAME, "TEXT", false, false, null)
          .column(BRAND, "TEXT", false, false, null)
          .column(LANGUAGE, "TEXT", false, false, null)
          .column(DEFAULT_SERVING_ID, "TEXT", false, false, null)
          .column(DELETED_AT, "INTEGER", false, false, null);
      // The builder leaves the column list open, so the closing parenthesis is appended here.
      builder.sql.append(")");
      return builder.sql.toString();
    }

    public static List<String> getCreateIndexStatement() {
      // Food has no indexes, so it contributes nothing to getCreateIndexStatements.
      return Arrays.asList(new String[0]);
    }
  }

  /**
   * Row entity for the Food table
   */
  public static class Row {
    public String id;
    public String name;
    public String brand;
    public String language;
    public String defaultServingId;
    /**
     * The value -1 stays when the cursor column is null. fromFoodDetail may still replace it with
     * any value, null included.
     */
    public Long deletedAt = -1L;

    public static Row fromCursor(Cursor cursor) {
      Row row = new Row();
      // The cursor must have been queried with COLUMNS. Without the Food_id alias, getColumnIndex
      // returns -1 and reading the value fails.
      row.id = cursor.getString(cursor.getColumnIndex(Table.TABLE_NAME + "_id"));
      row.name = cursor.getString(cursor.getColumnIndex(Table.NAME));
      row.brand = cursor.getString(cursor.getColumnIndex(Table.BRAND));
      row.language = cursor.getString(cursor.getColumnIndex(Table.LANGUAGE));
      row.defaultServingId = cursor.getString(cursor.getColumnIndex(Table.DEFAULT_SERVING_ID));
      if (!cursor.isNull(cursor.getColumnIndex(Table.DELETED_AT))) {
        row.deletedAt = cursor.getLong(cursor.getColumnIndex(Table.DELETED_AT));
      }
      return row;
    }

    public static Row fromFoodDetail(FoodDetail foodDetail) {
      Row row = new Row();
      row.id = foodDetail.getId();
      row.name = foodDetail.getName();
      row.brand = foodDetail.getBrand();
      row.language = foodDetail.getLanguage();
      // getSelectedServing must not be null, or this call throws.
      row.defaultServingId = foodDetail.getSelectedServing().getId();
      row.deletedAt = foodDetail.getDeletedAt();
      return row;
    }

    public ContentValues toContentValues() {
      ContentValues values = new ContentValues();
      values.put(Food.Table.ID, id);
      values.put(Food.Table.NAME, name);
      values.put(Food.Table.BRAND, brand);
      values.put(Food.Table.LANGUAGE, language);
      values.put(Food.Table.DEFAULT_SERVING_ID, defaultServingId);
      // A null deletedAt is written as SQL NULL. A default row writes -1.
      values.put(Food.Table.DELETED_AT, deletedAt);
      return values;
    }

    @Override
    public String toString() {
      final StringBuilder sb = new StringBuilder("Row{");
      sb.append("id='").append(id).append('\'');
      sb.append(", name='").append(name).append('\'');
      sb.append(", brand='").append(brand).append('\'');
      sb.append(", language='").append(language).append('\'');
      sb.append(", defaultServingId='").append(defaultServingId).append('\'');
      sb.append(", deletedAt=").append(deletedAt);
      sb.append('}');
      return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;
      Row row = (Row) o;
      // Because deletedAt is compared as a boxed Long, -1 and null count as different.
      return Objects.equals(id, row.id) &&
          Objects.equals(name, row.name) &&
          Objects.equals(brand, row.brand) &&
          Objects.equals(language, row.language) &&
          Objects.equals(defaultServingId, row.defaultServingId) &&
          Objects.equals(deletedAt, row.deletedAt);
    }

    @Override
    public int hashCode() {
      return Objects.hash(id, name, brand, language, defaultServingId, deletedAt);
    }
  }

}
