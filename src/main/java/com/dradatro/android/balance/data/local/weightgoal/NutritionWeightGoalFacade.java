/*
 * Describes the nutrition weight goal content provider: its URI paths and match codes, the table
 * each code maps to, and the SQL that creates that table and its indexes at schema version 1. The
 * constructor builds the public content URIs from the authority and registers both paths. Those
 * static URIs therefore stay null until a facade has been constructed, and each later construction
 * overwrites them.
 */
package com.dradatro.android.balance.data.local.weightgoal;

import android.content.Context;
import android.net.Uri;

import com.dradatro.android.balance.data.local.weightgoal.tables.NutritionWeightGoal;
import com.dradatro.android.common.contentProvider.ContentProviderFacade;

import java.util.LinkedList;
import java.util.List;

public class NutritionWeightGoalFacade extends ContentProviderFacade {
    public static final String PATH_RAW_SQL = "rawSql";
    public static final int CODE_RAW_SQL = 1;

    public static Uri CONTENT_URI_RAW_SQL;

    public static final String PATH_NUTRITION_WEIGHT_GOAL = "nutritionWeightGoal";
    public static final int CODE_WEIGHT_GOAL = 2;
    public static Uri CONTENT_URI_NUTRITION_WEIGHT_GOAL;

    /**
     * onUpgrade returns no statements at this version, so an upgrade runs no schema changes for
     * this facade.
     */
    private static final int CURRENT_VERSION = 1;


    public NutritionWeightGoalFacade(final Context context, final String authority) {
        super(context, authority);

        CONTENT_URI_RAW_SQL = Uri.parse("content://" + getAuthority(context) + "/" + PATH_RAW_SQL);
        CONTENT_URI_NUTRITION_WEIGHT_GOAL = Uri.parse("content://" + getAuthority(context) + "/" + PATH_NUTRITION_WEIGHT_GOAL);

        addUri(PATH_RAW_SQL, CODE_RAW_SQL);
        addUri(PATH_NUTRITION_WEIGHT_GOAL, CODE_WEIGHT_GOAL);
    }


    @Override
    public String getName() {
        return NutritionWeightGoalFacade.class.getSimpleName();
    }

    @Override
    public int getCurrentVersion() {
        return CURRENT_VERSION;
    }

    @Override
    public List<String> getCreateTableStatements() {
        List<String> statements = new LinkedList<>();
        statements.add(NutritionWeightGoal.Table.getCreateStatement());
        return statements;
    }

    @Override
    public List<String> getCreateIndexStatements() {
        List<String> statements = new LinkedList<>();
        statements.addAll(NutritionWeightGoal.Table.getCreateIndexStatement());
        return statements;
    }

    @Override
    public List<String> getCreateInitialDataStatements() {
        return new LinkedList<>();
    }


    @Override
    public String getType(Uri uri) {
        // The registered path name serves as the type; an unregistered URI throws
        // IllegalArgumentException.
        switch (matchesUri(uri)) {
            case CODE_RAW_SQL:
                return PATH_RAW_SQL;

            case CODE_WEIGHT_GOAL:
                return PATH_NUTRITION_WEIGHT_GOAL;

            default:
                throw new IllegalArgumentException("uri does not match");
        }
    }


    @Override
    public String getTable(int code) {
        // The raw SQL code maps to an empty table name and an unknown code to null, so callers
        // must handle both.
        switch (code) {
            case CODE_RAW_SQL:
                return "";

            case CODE_WEIGHT_GOAL:
                return "NutritionWeightGoal";

            default:
                return null;
        }
    }


    @Override
    public List<String> onUpgrade(int oldVersion, int newVersion) {
        return new LinkedList<>();
    }

}
