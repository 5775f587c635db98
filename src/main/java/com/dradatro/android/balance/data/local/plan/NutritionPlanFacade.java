/*
 * Describes the nutrition plan provider's schema and URI routing: it registers two paths with
 * numeric codes, builds their content URIs from the authority, supplies create and index
 * statements from NutritionPlan.Table, and maps codes to table names. The content URIs are static
 * fields assigned in the constructor, so they stay null until a facade is constructed, and each
 * new facade overwrites them. The schema is at version 1, with no upgrade statements and no
 * initial data.
 */
package com.dradatro.android.balance.data.local.plan;

import android.content.Context;
import android.net.Uri;

import com.dradatro.android.balance.data.local.plan.tables.NutritionPlan;
import com.dradatro.android.common.contentProvider.ContentProviderFacade;

import java.util.LinkedList;
import java.util.List;

public class NutritionPlanFacade extends ContentProviderFacade {
    private static final int CURRENT_VERSION = 1;

    /*
     * Raw SQL content URI
     */
    public static final String PATH_RAW_SQL = "rawSql";
    public static final int CODE_RAW_SQL = 1;
    public static Uri CONTENT_URI_RAW_SQL;

    /*
    * Nutrition Plan content URI
    */
    public static final String PATH_NUTRITION_PLAN = "nutritionPlan";
    public static final int CODE_NUTRITION_PLAN = 2;
    public static Uri CONTENT_URI_NUTRITION_PLAN;

    public NutritionPlanFacade(Context context, String authority) {
        super(context, authority);
        CONTENT_URI_RAW_SQL = Uri.parse("content://" + getAuthority(context) + "/" + PATH_RAW_SQL);
        CONTENT_URI_NUTRITION_PLAN = Uri.parse("content://" + getAuthority(context) + "/" + PATH_NUTRITION_PLAN);
        this.addUri(PATH_RAW_SQL, CODE_RAW_SQL);
        this.addUri(PATH_NUTRITION_PLAN, CODE_NUTRITION_PLAN);
    }

    @Override
    public List<String> getCreateTableStatements() {
        List<String> statements = new LinkedList<>();
        statements.add(NutritionPlan.Table.getCreateStatement());
        return statements;
    }

    @Override
    public List<String> getCreateIndexStatements() {
        List<String> statements = new LinkedList<>();
        statements.addAll(NutritionPlan.Table.getCreateIndexStatement());
        return statements;
    }

    @Override
    public List<String> getCreateInitialDataStatements() {
        return new LinkedList<>();
    }

    @Override
    public String getType(Uri uri) {
        // Returns the matched path string itself; a URI matching neither registered code throws
        // IllegalArgumentException.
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
        // Codes other than the two registered ones fall through to a null table name.
        switch (code) {
            case CODE_RAW_SQL:
                return "";
            case CODE_NUTRITION_PLAN:
                return NutritionPlan.Table.TABLE_NAME;
        }
        return null;
    }

    @Override
    public List<String> onUpgrade(int oldVersion, int newVersion) {
        return new LinkedList<>();
    }

    @Override
    public String getName() {
        return "NutritionPlanFacade";
    }

    @Override
    public int getCurrentVersion() {
        return CURRENT_VERSION;
    }
}
