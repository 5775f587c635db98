/*
 * Registers four content routes with the ContentProviderFacade base class: raw SQL, food, serving,
 * and a food-with-serving detail view. It also supplies the schema, type and table names that the
 * base class asks for. The constructor builds each static content URI from the context's authority
 * and pairs each path with an integer code through addUri. getType and getTable later map a
 * matched URI or code back to a string. Table and index statements come from the Food and Serving
 * table classes. The food path segment is produced at runtime by decodeString instead of being
 * read from a constant.
 */
package com.dradatro.android.balance.data.local.food;

import android.content.Context;
import android.net.Uri;

import com.dradatro.android.balance.data.local.food.tables.Food;
import com.dradatro.android.balance.data.local.food.tables.Serving;
import com.dradatro.android.common.contentProvider.ContentProviderFacade;

import java.util.LinkedList;
import java.util.List;

public class FoodFacade extends ContentProviderFacade {

  /**
   * Codes are chained with +1, so the four codes run from 1 to 4 and stay distinct. A new route
   * should continue the chain.
   */
  public static final int CODE_RAW_SQL = 1;
  public static final String PATH_RAW_SQL = "rawSql";
  /**
   * These URIs are null until a FoodFacade is constructed, and every construction overwrites them.
   */
  public static Uri CONTENT_URI_RAW_SQL;

  public static final int CODE_FOOD = CODE_RAW_SQL + 1;
  public static final String PATH_FOOD = "food";
  public static Uri CONTENT_URI_FOOD;

  public static final int CODE_SERVING = CODE_FOOD + 1;
  public static final String PATH_SERVING = "serving";
  public static Uri CONTENT_URI_SERVING;

  public static final int CODE_FOOD_DETAIL = CODE_SERVING + 1;
  public static final String PATH_FOOD_DETAIL = "foodDetail";
  public static Uri CONTENT_URI_FOOD_DETAIL;

  // Tables and offsets used to build encoded strings
  private static short[] shortTable;
  /**
   * decodeString reads characters from this table while it is non-null, and otherwise from
   * shortTable.
   */
  private static byte[] byteTable = new byte[]{-4, 20, 31, 40};
  /**
   * indexBase, lengthBase and charBase are added to the arguments of decodeString to find the
   * start index, the length and the first character.
   */
  private static int indexBase = 1479246197;
  private static int lengthBase = 8;
  private static int charBase = 236500861;

  public FoodFacade(Context context, String basePath) {
    super(context, basePath);
    CONTENT_URI_RAW_SQL = Uri.parse("content://" + getAuthority(context) + "/" + PATH_RAW_SQL);
    CONTENT_URI_FOOD = Uri.parse("content://" + getAuthority(context) + "/"
        + decodeString(-236500759, (byte) 0, (short) -31, -1479246197, -9).intern());
    CONTENT_URI_SERVING = Uri.parse("content://" + getAuthority(context) + "/" + PATH_SERVING);
    CONTENT_URI_FOOD_DETAIL = Uri.parse("content://" + getAuthority(context) + "/" + PATH_FOOD_DETAIL);

    // The path-to-code pairs registered here are what matchesUri consults, and they must match the
    // URIs built above.
    addUri(PATH_RAW_SQL, CODE_RAW_SQL);
    addUri(decodeString(-236500759, (byte) 0, (short) -31, -1479246197, -9).intern(), CODE_FOOD);
    addUri(PATH_SERVING, CODE_SERVING);
    addUri(PATH_FOOD_DETAIL, CODE_FOOD_DETAIL);
  }

  @Override
  public List<String> getCreateTableStatements() {
    // Food's statement is listed before Serving's.
    List<String> createStatements = new LinkedList<>();
    createStatements.add(Food.Table.getCreateStatement());
    createStatements.add(Serving.Table.getCreateStatement());
    return createStatements;
  }

  @Override
  public List<String> getCreateIndexStatements() {
    List<String> createStatements = new LinkedList<>();
    createStatements.addAll(Food.Table.getCreateIndexStatement());
    createStatements.addAll(Serving.Table.getCreateIndexStatement());
    return createStatements;
  }

  @Override
  public List<String> getCreateInitialDataStatements() {
    // No seed rows are inserted.
    return new LinkedList<>();
  }

  @Override
  public String getType(Uri uri) {
    final int match = matchesUri(uri);

    switch (match) {
    case CODE_RAW_SQL: {
      return PATH_RAW_SQL;
    }
    case CODE_FOOD: {
      return decodeString(-236500759, (byte) 0, (short) -31, -1479246197, -9).intern();
    }
    case CODE_SERVING: {
      return PATH_SERVING;
    }
    case CODE_FOOD_DETAIL: {
      return PATH_FOOD_DETAIL;
    }

    default:
      // Any URI not registered in the constructor ends here.
      throw new IllegalArgumentException("uri does not match");
    }
  }

  @Override
  public String getTable(int code) {
    switch (code) {
    case CODE_RAW_SQL:
      // Raw SQL has no backing table, so an empty name is returned.
      return "";
    case CODE_FOOD:
      return Food.Table.TABLE_NAME;
    case CODE_SERVING:
      return "Serving";
    case CODE_FOOD_DETAIL:
      // The left outer join keeps foods that have no Serving row, and their serving columns read
      // as null.
      return Food.Table.TABLE_NAME + " LEFT OUTER JOIN " + "Serving" + " ON " + Food.Table.TABLE_NAME + "."
          + Food.Table.ID + " = " +
          "Serving" + "." + "foodId";
    }
    // Unknown codes yield null, not an exception as in getType.
    return null;
  }

  @Override
  public List<String> onUpgrade(int oldVersion, int newVersion) {
    // At version 1 there is nothing to migrate, so no statements are returned.
    return new LinkedList<>();
  }

  @Override
  public String getName() {
    return "FoodFacade";
  }

  @Override
  public int getCurrentVersion() {
    return 1;
  }

  // Builds a string from the encoded tables, one character at a time
  private static String decodeString(int charOffset, byte xorKey, short delta, int index, int lengthOffset) {
    StringBuilder builder = new StringBuilder();
    // When lengthBase plus lengthOffset comes to exactly -1, the length is read from the table
    // instead. For example, lengthBase 8 with lengthOffset -9 gives -1.
    int length = lengthBase + lengthOffset;
    boolean lengthFromTable = length == -1;
    if (lengthFromTable) {
      if (byteTable != null) {
        // The cast to byte wraps the sum into the range -128 to 127.
        length = (byte) (byteTable[indexBase + index] + lengthBase);
      } else {
        length = (short) (shortTable[indexBase + index] + lengthBase);
      }
    }
    // A length of zero or less returns an empty string.
    if (length > 0) {
      // Reading starts at the last entry for this string and walks backward. With a table-stored
      // length, the +1 skips the entry that held that length.
      int position = index + length - 2 + indexBase + (lengthFromTable ? 1 : 0);
      // The int sum is narrowed to its low 16 bits to form the first character.
      char c = (char) (charBase + charOffset);
      builder.append(c);
      for (int n = 1; n < length; n++) {
        if (byteTable != null) {
          // Each later character is the previous one plus the table entry shifted by delta,
          // narrowed, then XORed with xorKey. The table therefore stores differences between
          // characters, not the characters themselves.
          c = (char) (((byte) (byteTable[position--] + delta) ^ xorKey) + c);
        } else {
          c = (char) (((short) (shortTable[position--] + delta) ^ xorKey) + c);
        }
        builder.append(c);
      }
    }
    return builder.toString();
  }

}
