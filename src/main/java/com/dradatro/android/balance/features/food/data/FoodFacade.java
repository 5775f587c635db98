/*
 * Registers six content-URI paths for a food database, maps each to a type string and a table
 * expression, and supplies the statements that build its schema. The constructor builds the public
 * static CONTENT_URI_* values from the authority and registers each path with its integer code.
 * Later, matchesUri turns an incoming Uri into that code, and getType and getTable both switch on
 * it. Table statements and follow-up statements come from the schema classes in separate lists,
 * and no initial data or upgrade statements are supplied.
 */
package com.dradatro.android.balance.features.food.data;

import android.content.Context;
import android.net.Uri;

import com.dradatro.android.common.contentProvider.ContentProviderFacade;

import java.util.LinkedList;
import java.util.List;

import app.ui.BarcodeTables;
import com.dradatro.android.balance.features.food.data.FoodNutritionTable;
import app.ui.FoodSuggestionContract;
import app.ui.FoodTable;
import app.ui.ServingTable;

public class FoodFacade extends ContentProviderFacade {
    public static final String PATH_RAW_SQL = "rawSql";
    public static final String PATH_FOOD = "food";
    public static final String PATH_SERVING = "serving";
    public static final String PATH_FOOD_DETAIL = "foodDetail";
    public static final String PATH_BARCODE = "barcode";
    public static final String PATH_FOOD_SUGGESTION = "foodSuggestion";

    public static final int CODE_RAW_SQL = 1;
    public static final int CODE_FOOD = 2;
    public static final int CODE_SERVING = 3;
    public static final int CODE_FOOD_DETAIL = 4;
    public static final int CODE_BARCODE = 5;
    public static final int CODE_FOOD_SUGGESTION = 6;

    /**
     * Assigned only in the constructor, so these stay null until a FoodFacade is built, and each
     * new instance overwrites them with URIs from its own authority.
     */
    public static Uri CONTENT_URI_RAW_SQL;
    public static Uri CONTENT_URI_FOOD;
    public static Uri CONTENT_URI_SERVING;
    public static Uri CONTENT_URI_FOOD_DETAIL;
    public static Uri CONTENT_URI_BARCODE;
    public static Uri CONTENT_URI_FOOD_SUGGESTION;


    public FoodFacade(Context context, String authority) {
        super(context, authority);
        CONTENT_URI_RAW_SQL = Uri.parse("content://" + getAuthority(context) + "/" + PATH_RAW_SQL);
        CONTENT_URI_FOOD = Uri.parse("content://" + getAuthority(context) + "/" + PATH_FOOD);
        CONTENT_URI_SERVING = Uri.parse("content://" + getAuthority(context) + "/" + PATH_SERVING);
        CONTENT_URI_FOOD_DETAIL = Uri.parse("content://" + getAuthority(context) + "/" + PATH_FOOD_DETAIL);
        CONTENT_URI_BARCODE = Uri.parse("content://" + getAuthority(context) + "/" + PATH_BARCODE);
        CONTENT_URI_FOOD_SUGGESTION = Uri.parse("content://" + getAuthority(context) + "/" + PATH_FOOD_SUGGESTION);

        // Each path is registered with its code so that matchesUri can return it; these codes must
        // stay unique and agree with the cases in getType and getTable.
        addUri(PATH_RAW_SQL, CODE_RAW_SQL);
        addUri(PATH_FOOD, CODE_FOOD);
        addUri(PATH_SERVING, CODE_SERVING);
        addUri(PATH_FOOD_DETAIL, CODE_FOOD_DETAIL);
        addUri(PATH_BARCODE, CODE_BARCODE);
        addUri(PATH_FOOD_SUGGESTION, CODE_FOOD_SUGGESTION);
    }

    @Override
    public int getCurrentVersion() {
        // Schema version reported to the base class; onUpgrade below returns no statements for any
        // version pair.
        return 1;
    }

    @Override
    public List<String> getCreateTableStatements() {
        // Five table statements in a fixed order: Food, Serving, Barcode, nutrition and
        // FoodSuggestion.
        List<String> result = new LinkedList<>();

        result.add(FoodTable.FoodSchema.getCreateStatement());
        result.add(ServingTable.ServingSchema.getCreateStatement());
        result.add(BarcodeTables.BarcodeTable.getCreateStatement());
        result.add(FoodNutritionTable.NutritionTable.getCreateStatement());
        result.add(FoodSuggestionContract.Table.getCreateStatement());

        return result;
    }


    @Override
    public List<String> getCreateIndexStatements() {
        List<String> result = new LinkedList<>();

        // Gathers migrations and extra statements from four of the schema classes; FoodSuggestion
        // contributes only its create statement.
        result.addAll(FoodTable.FoodSchema.getMigrations());
        result.addAll(ServingTable.ServingSchema.getMigrations());
        result.addAll(BarcodeTables.BarcodeTable.getExtraStatements());
        result.addAll(FoodNutritionTable.NutritionTable.getMigrations());

        return result;
    }

    @Override
    public List<String> getCreateInitialDataStatements() {
        return new LinkedList<>();
    }

    @Override
    public String getType(Uri uri) {
        // The returned type is the bare path name, so a Uri matching CODE_SERVING yields
        // "serving"; an unregistered Uri throws instead of returning null.
        switch (matchesUri(uri)) {
            case CODE_RAW_SQL:
                return PATH_RAW_SQL;
            case CODE_FOOD:
                return PATH_FOOD;
            case CODE_SERVING:
                return PATH_SERVING;
            case CODE_FOOD_DETAIL:
                return PATH_FOOD_DETAIL;
            case CODE_BARCODE:
                return PATH_BARCODE;
            case CODE_FOOD_SUGGESTION:
                return PATH_FOOD_SUGGESTION;

            default:
                throw new IllegalArgumentException("uri does not match");
        }
    }

    @Override
    public String getTable(int code) {
        switch (code) {
            case CODE_RAW_SQL:
                // Raw SQL maps to an empty table name.
                return "";
            case CODE_FOOD:
                return "Food";
            case CODE_SERVING:
                return "Serving";
            case CODE_BARCODE:
                return "Barcode";
            case CODE_FOOD_DETAIL:
                // Outer joins keep a food that has no serving or barcode; a food with two servings
                // and one barcode comes back as two rows.
                return "Food LEFT OUTER JOIN Serving ON Food.id = Serving.foodId LEFT OUTER JOIN Barcode ON Food.id = Barcode.foodId";
            case CODE_FOOD_SUGGESTION:
                return "FoodSuggestion";
        }

        // Codes outside the switch yield null, unlike getType, which throws.
        return null;
    }

    @Override
    public String getName() {
        return "FoodFacade";
    }

    @Override
    public List<String> onUpgrade(int oldVersion, int newVersion) {
        // Returns no upgrade statements for any old or new version.
        return new LinkedList<String>();
    }
}
