/*
 * Collects nutrient amounts one setter at a time and hands them to the Nutrients constructor in
 * createNutrients. Each setter stores its argument and returns the builder, so calls chain, and a
 * later call for the same amount overwrites an earlier one. Amounts can also be filled in bulk
 * from a keyed map or from a seeded generator. Either can be combined with single setters, and for
 * each amount whichever call runs last wins.
 */
package com.dradatro.android.network.nutrition.domain;

import java.util.Map;
import java.util.Random;

/**
 * Builds Nutrients. Amounts not set stay unknown (null). Amounts are taken as given; the
 * InMilliGrams setters do not convert.
 */
public class NutrientsBuilder {
    private Double calories;
    private Double carbohydrate;
    private Double protein;
    private Double fat;
    private Double saturatedFat;
    private Double polyunsaturatedFat;
    private Double monounsaturatedFat;
    private Double transFat;
    private Double cholesterol;
    private Double sodium;
    private Double potassium;
    private Double fiber;
    private Double sugar;
    private Double vitaminA;
    private Double vitaminC;
    private Double calcium;
    private Double iron;

    /**
     * Takes a boxed value, so callers can pass null to mark calories as unknown again.
     */
    public NutrientsBuilder setCalories(Double calories) {
        this.calories = calories;
        return this;
    }

    /**
     * Overload for a primitive value, which is boxed on assignment and so is always known. With an
     * int argument Java picks this overload, because widening int to double is preferred over
     * boxing.
     */
    public NutrientsBuilder setCalories(double calories) {
        this.calories = calories;
        return this;
    }

    public NutrientsBuilder setCarbohydrateInMilliGrams(Double carbohydrate) {
        this.carbohydrate = carbohydrate;
        return this;
    }

    public NutrientsBuilder setProteinInMilliGrams(Double protein) {
        this.protein = protein;
        return this;
    }

    public NutrientsBuilder setFatInMilliGrams(Double fat) {
        this.fat = fat;
        return this;
    }

    public NutrientsBuilder setSaturatedFatInMilliGrams(Double saturatedFat) {
        this.saturatedFat = saturatedFat;
        return this;
    }

    public NutrientsBuilder setPolyunsaturatedFatInMilliGrams(Double polyunsaturatedFat) {
        this.polyunsaturatedFat = polyunsaturatedFat;
        return this;
    }

    public NutrientsBuilder setMonounsaturatedFatInMilliGrams(Double monounsaturatedFat) {
        this.monounsaturatedFat = monounsaturatedFat;
        return this;
    }

    public NutrientsBuilder setTransFatInMilliGrams(Double transFat) {
        this.transFat = transFat;
        return this;
    }

    public NutrientsBuilder setCholesterolInMilliGrams(Double cholesterol) {
        this.cholesterol = cholesterol;
        return this;
    }

    public NutrientsBuilder setSodiumInMilliGrams(Double sodium) {
        this.sodium = sodium;
        return this;
    }

    public NutrientsBuilder setPotassiumInMilliGrams(Double potassium) {
        this.potassium = potassium;
        return this;
    }

    public NutrientsBuilder setFiberInMilliGrams(Double fiber) {
        this.fiber = fiber;
        return this;
    }

    public NutrientsBuilder setSugarInMilliGrams(Double sugar) {
        this.sugar = sugar;
        return this;
    }

    public NutrientsBuilder setVitaminAInMilliGrams(Double vitaminA) {
        this.vitaminA = vitaminA;
        return this;
    }

    public NutrientsBuilder setVitaminCInMilliGrams(Double vitaminC) {
        this.vitaminC = vitaminC;
        return this;
    }

    public NutrientsBuilder setCalciumInMilliGrams(Double calcium) {
        this.calcium = calcium;
        return this;
    }

    public NutrientsBuilder setIronInMilliGrams(Double iron) {
        this.iron = iron;
        return this;
    }

    /**
     * Takes the amounts of a nutrient map keyed by the server's nutrient keys; keys missing from
     * the map leave their amount unset. A null map sets nothing.
     */
    public NutrientsBuilder setNutrients(Map<String, Double> nutrients) {
        // Passes the map, together with this builder, to NutrientsBuilderKt.applyNutrientMap, and
        // returns the builder for chaining either way.
        if (nutrients != null) {
            NutrientsBuilderKt.applyNutrientMap(this, nutrients);
        }
        return this;
    }

    /**
     * Fills every amount from a random generator seeded with seed (test and developer data).
     */
    public NutrientsBuilder setRandomValues(long seed) {
        // A fresh Random on each call makes the output depend only on seed, so the same seed
        // always gives the same seventeen amounts.
        Random random = new Random(seed);
        // nextInt(500) yields 0 to 499, so calories fall between 100 and 599; for example, a draw
        // of 42 gives 142.0.
        calories = (double) (100 + random.nextInt(500));
        // Every other amount is a whole number from 0 to 49999, drawn in field order. Reordering
        // these lines changes which value each seed gives each field.
        carbohydrate = (double) random.nextInt(50000);
        protein = (double) random.nextInt(50000);
        fat = (double) random.nextInt(50000);
        saturatedFat = (double) random.nextInt(50000);
        polyunsaturatedFat = (double) random.nextInt(50000);
        monounsaturatedFat = (double) random.nextInt(50000);
        transFat = (double) random.nextInt(50000);
        cholesterol = (double) random.nextInt(50000);
        sodium = (double) random.nextInt(50000);
        potassium = (double) random.nextInt(50000);
        fiber = (double) random.nextInt(50000);
        sugar = (double) random.nextInt(50000);
        vitaminA = (double) random.nextInt(50000);
        vitaminC = (double) random.nextInt(50000);
        calcium = (double) random.nextInt(50000);
        iron = (double) random.nextInt(50000);
        return this;
    }

    /**
     * Can be called more than once: each call makes a new Nutrients from the current fields, and
     * later setter calls do not change instances already created.
     */
    public Nutrients createNutrients() {
        return new Nutrients(calories, carbohydrate, protein, fat, saturatedFat, polyunsaturatedFat, monounsaturatedFat, transFat, cholesterol, sodium, potassium, fiber, sugar, vitaminA, vitaminC, calcium, iron);
    }
}
