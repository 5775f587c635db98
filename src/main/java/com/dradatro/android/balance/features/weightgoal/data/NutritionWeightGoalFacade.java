/*
 * Describes a content provider database part with two URI paths: one for raw SQL, which maps to no
 * table, and one for the weight goal table. Its create-table and create-index statements come from
 * the contract's table. There is no initial data, and at version 1 an upgrade yields no
 * statements.
 */
package com.dradatro.android.balance.features.weightgoal.data;

import android.content.Context;
import android.net.Uri;

import com.dradatro.android.common.contentProvider.ContentProviderFacade;

import java.util.LinkedList;
import java.util.List;

import app.ui.NutritionWeightGoalContract;

public class NutritionWeightGoalFacade extends ContentProviderFacade {

    public static final String PATH_RAW_SQL = "rawSql";
    public static final int CODE_RAW_SQL = 1;
    /**
     * Null until a facade is constructed; each construction overwrites it with a URI built from
     * that instance's authority.
     */
    public static Uri CONTENT_URI_RAW_SQL;

    public static final String PATH_NUTRITION_WEIGHT_GOAL = "nutritionWeightGoal";
    public static final int CODE_WEIGHT_GOAL = 2;
    public static Uri CONTENT_URI_NUTRITION_WEIGHT_GOAL;


    public NutritionWeightGoalFacade(Context context, String authority) {
        super(context, authority);
        CONTENT_URI_RAW_SQL = Uri.parse("content://" + getAuthority(context) + "/" + PATH_RAW_SQL);
        CONTENT_URI_NUTRITION_WEIGHT_GOAL = Uri.parse("content://" + getAuthority(context) + "/" + PATH_NUTRITION_WEIGHT_GOAL);

        // Pairs each path with the code that getType and getTable switch on after matchesUri.
        addUri(PATH_RAW_SQL, CODE_RAW_SQL);
        addUri(PATH_NUTRITION_WEIGHT_GOAL, CODE_WEIGHT_GOAL);
    }

    @Override
    public String getName() {
        return "NutritionWeightGoalFacade";
    }

    @Override
    public int getCurrentVersion() {
        return 1;
    }

    @Override
    public List<String> getCreateTableStatements() {
        List<String> statements = new LinkedList<>();
        statements.add(NutritionWeightGoalContract.FoodTable.getCreateStatement());

        return statements;
    }

    @Override
    public List<String> getCreateIndexStatements() {
        List<String> statements = new LinkedList<>();
        statements.addAll(NutritionWeightGoalContract.FoodTable.getCreateIndexStatements());

        return statements;
    }

    @Override
    public List<String> getCreateInitialDataStatements() {
        List<String> statements = new LinkedList<>();

        return statements;
    }

    @Override
    public String getType(Uri uri) {
        // Returns the matching path name. For example, a URI ending in /nutritionWeightGoal
        // matches code 2 and yields "nutritionWeightGoal"; any other URI throws.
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
    public String getTable(int matchResult) {
        switch (matchResult) {
            case CODE_RAW_SQL:
                // this is raw sql. hence, return no table
                return "";
            case CODE_WEIGHT_GOAL:
                return "NutritionWeightGoal";
            default:
                // Unknown codes yield null, unlike the empty string for raw SQL, so callers can
                // tell the two cases apart.
                return null;
        }
    }

    @Override
    public List<String> onUpgrade(int oldVersion, int newVersion) {
        return new LinkedList<>();
    }
}
