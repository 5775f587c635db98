/*
 * Registers two content-URI paths, raw SQL and nutrition plans, and supplies the statements for
 * the single NutritionPlan table at version 1. The constructor builds the static CONTENT_URI_*
 * values and registers each path with its code, and matchesUri then maps an incoming Uri to that
 * code for getType and getTable.
 */
package com.dradatro.android.balance.features.plan.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.dradatro.android.balance.features.plan.data.tables.NutritionPlan;
import com.dradatro.android.common.contentProvider.ContentProviderFacade;

import java.util.LinkedList;
import java.util.List;

public class NutritionPlanFacade extends ContentProviderFacade {
    public static final String PATH_RAW_SQL = "rawSql";
    public static final String PATH_NUTRITION_PLAN = "nutritionPlan";

    public static final int CODE_RAW_SQL = 1;
    public static final int CODE_NUTRITION_PLAN = 2;

    /**
     * Null until a NutritionPlanFacade is constructed; each construction overwrites them.
     */
    public static Uri CONTENT_URI_RAW_SQL;
    public static Uri CONTENT_URI_NUTRITION_PLAN;

    public NutritionPlanFacade(Context context, String authority) {
        super(context, authority);
        CONTENT_URI_RAW_SQL = Uri.parse("content://" + getAuthority(context) + "/" + PATH_RAW_SQL);
        CONTENT_URI_NUTRITION_PLAN = Uri.parse("content://" + getAuthority(context) + "/" + PATH_NUTRITION_PLAN);

        // These codes must agree with the cases in getType and getTable.
        addUri(PATH_RAW_SQL, CODE_RAW_SQL);
        addUri(PATH_NUTRITION_PLAN, CODE_NUTRITION_PLAN);
    }

    @Override
    public int getCurrentVersion() {
        return 1;
    }

    @Override
    public List<String> getCreateTableStatements() {
        List<String> result = new LinkedList<>();

        result.add(NutritionPlan.Schema.getCreateStatement());

        return result;
    }


    @Override
    public List<String> getCreateIndexStatements() {
        List<String> result = new LinkedList<>();

        // Follow-up statements come from the same schema class as the table statement.
        result.addAll(NutritionPlan.Schema.getMigrations());

        return result;
    }

    @Override
    public List<String> getCreateInitialDataStatements() {
        return new LinkedList<>();
    }

    @Override
    public String getType(Uri uri) {
        // The type is the bare path, so a nutrition-plan Uri gives "nutritionPlan"; an
        // unregistered Uri throws IllegalArgumentException.
        switch (matchesUri(uri)) {
            case CODE_RAW_SQL:
                return PATH_RAW_SQL;
            case CODE_NUTRITION_PLAN:
                return PATH_NUTRITION_PLAN;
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
            case CODE_NUTRITION_PLAN:
                return "NutritionPlan";
        }
        // Any other code yields null instead of throwing.
        return null;
    }

    @Override
    public String getName() {
        return "NutritionPlanFacade";
    }

    /**
     * Does nothing with the database for any version pair.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
