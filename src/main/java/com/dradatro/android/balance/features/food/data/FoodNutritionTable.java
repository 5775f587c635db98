/*
 * Holds the schema of the Nutrition table as static helpers. getCreateStatement builds its CREATE
 * statement through TableBuilder, and getMigrations returns its migration statements. Both classes
 * have private constructors and are never instantiated.
 */
package com.dradatro.android.balance.features.food.data;

import java.util.Arrays;
import java.util.List;

import app.ui.TableBuilder;

/**
 * The Nutrition table: the nutrient amounts of a food per serving, one row per serving id.
 */
public final class FoodNutritionTable {

    private FoodNutritionTable() {
    }

    public static final class NutritionTable {
        public static final String TABLE_NAME = "Nutrition";

        private NutritionTable() {
        }

        public static String getCreateStatement() {
            // servingId is the one column given extra options. foodId is TEXT, and every nutrient
            // amount, from calories through iron, is a REAL column.
            return new TableBuilder(TABLE_NAME)
                    .addColumnWithOptions("servingId", "TEXT", true, false, null)
                    .addColumn("foodId", "TEXT")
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
                    .build();
        }

        /**
         * The table has no migration steps.
         */
        public static List<String> getMigrations() {
            // Arrays.asList with no arguments gives an empty fixed-size list, so callers cannot
            // add to it; add throws UnsupportedOperationException.
            return Arrays.asList();
        }
    }
}
