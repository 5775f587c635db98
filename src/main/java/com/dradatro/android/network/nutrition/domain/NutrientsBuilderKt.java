/*
 * Copies nutrient amounts from a string-keyed map onto a NutrientsBuilder, with one setter call
 * for each known key. Only the seventeen key constants are read, and any other map entries are
 * ignored. The builder is changed in place rather than returned.
 */
package com.dradatro.android.network.nutrition.domain;

public final class NutrientsBuilderKt {
    /**
     * Lookup is a plain Map.get with no case folding or trimming, so these strings must match the
     * map's keys exactly.
     */
    private static final String KEY_CALCIUM = "calcium";
    private static final String KEY_CALORIES = "calories";
    private static final String KEY_CARBOHYDRATE = "carbohydrate";
    private static final String KEY_CHOLESTEROL = "cholesterol";
    private static final String KEY_FAT = "fat";
    private static final String KEY_FIBER = "fiber";
    private static final String KEY_IRON = "iron";
    private static final String KEY_MONOUNSATURATED_FAT = "monounsaturated_fat";
    private static final String KEY_POLYUNSATURATED_FAT = "polyunsaturated_fat";
    private static final String KEY_POTASSIUM = "potassium";
    private static final String KEY_PROTEIN = "protein";
    private static final String KEY_SATURATED_FAT = "saturated_fat";
    private static final String KEY_SODIUM = "sodium";
    private static final String KEY_SUGAR = "sugar";
    private static final String KEY_TRANS_FAT = "trans_fat";
    private static final String KEY_VITAMIN_A = "vitamin_a";
    private static final String KEY_VITAMIN_C = "vitamin_c";

    /**
     * Sets the amounts of a nutrient map, keyed as above, on the builder.
     */
    static void applyNutrientMap(NutrientsBuilder builder, java.util.Map<String, Double> nutrients) {
        // A key missing from the map makes get return null, and that null goes to the setter
        // unchanged, so an absent nutrient reaches the builder as null rather than zero. A null
        // map throws NullPointerException here, before any setter runs.
        builder.setCalories(nutrients.get(KEY_CALORIES));
        // Every setter after calories has an InMilliGrams suffix, and the map values pass through
        // with no unit conversion, so they must already be in the unit each setter expects.
        builder.setCarbohydrateInMilliGrams(nutrients.get(KEY_CARBOHYDRATE));
        builder.setProteinInMilliGrams(nutrients.get(KEY_PROTEIN));
        builder.setFatInMilliGrams(nutrients.get(KEY_FAT));
        builder.setSaturatedFatInMilliGrams(nutrients.get(KEY_SATURATED_FAT));
        builder.setPolyunsaturatedFatInMilliGrams(nutrients.get(KEY_POLYUNSATURATED_FAT));
        builder.setMonounsaturatedFatInMilliGrams(nutrients.get(KEY_MONOUNSATURATED_FAT));
        builder.setTransFatInMilliGrams(nutrients.get(KEY_TRANS_FAT));
        builder.setCholesterolInMilliGrams(nutrients.get(KEY_CHOLESTEROL));
        builder.setSodiumInMilliGrams(nutrients.get(KEY_SODIUM));
        builder.setPotassiumInMilliGrams(nutrients.get(KEY_POTASSIUM));
        builder.setFiberInMilliGrams(nutrients.get(KEY_FIBER));
        builder.setSugarInMilliGrams(nutrients.get(KEY_SUGAR));
        builder.setVitaminAInMilliGrams(nutrients.get(KEY_VITAMIN_A));
        builder.setVitaminCInMilliGrams(nutrients.get(KEY_VITAMIN_C));
        builder.setCalciumInMilliGrams(nutrients.get(KEY_CALCIUM));
        builder.setIronInMilliGrams(nutrients.get(KEY_IRON));
    }
}
