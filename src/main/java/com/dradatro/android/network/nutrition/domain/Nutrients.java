/*
 * Holds seventeen optional nutrient amounts, calories first, as an immutable Serializable value.
 * Arithmetic works field by field through two null-aware helpers: scale keeps null as null, and
 * sum treats null as absent rather than as zero. NutrientsBuilder and the seeded dummy factory
 * create instances, and multiplyBy and add derive new ones from them.
 */
package com.dradatro.android.network.nutrition.domain;

import java.io.Serializable;

/**
 * Nutrient amounts of a serving or of a sum of consumptions. Each amount is null when unknown.
 * Instances are immutable: multiplyBy and add return new instances.
 */
public class Nutrients implements Serializable {
    /**
     * Boxed so that null can mark an amount as unknown; every other amount field follows the same
     * rule.
     */
    private final Double calories;
    private final Double carbohydrate;
    private final Double protein;
    private final Double fat;
    private final Double saturatedFat;
    private final Double polyunsaturatedFat;
    private final Double monounsaturatedFat;
    private final Double transFat;
    private final Double cholesterol;
    private final Double sodium;
    private final Double potassium;
    private final Double fiber;
    private final Double sugar;
    private final Double vitaminA;
    private final Double vitaminC;
    private final Double calcium;
    private final Double iron;

    public Nutrients(Double calories, Double carbohydrate, Double protein, Double fat, Double saturatedFat, Double polyunsaturatedFat, Double monounsaturatedFat, Double transFat, Double cholesterol, Double sodium, Double potassium, Double fiber, Double sugar, Double vitaminA, Double vitaminC, Double calcium, Double iron) {
        this.calories = calories;
        this.carbohydrate = carbohydrate;
        this.protein = protein;
        this.fat = fat;
        this.saturatedFat = saturatedFat;
        this.polyunsaturatedFat = polyunsaturatedFat;
        this.monounsaturatedFat = monounsaturatedFat;
        this.transFat = transFat;
        this.cholesterol = cholesterol;
        this.sodium = sodium;
        this.potassium = potassium;
        this.fiber = fiber;
        this.sugar = sugar;
        this.vitaminA = vitaminA;
        this.vitaminC = vitaminC;
        this.calcium = calcium;
        this.iron = iron;
    }

    public Double getCalories() {
        return calories;
    }

    public Double getCarbohydrate() {
        return carbohydrate;
    }

    public Double getProtein() {
        return protein;
    }

    public Double getFat() {
        return fat;
    }

    public Double getSaturatedFat() {
        return saturatedFat;
    }

    public Double getPolyunsaturatedFat() {
        return polyunsaturatedFat;
    }

    public Double getMonounsaturatedFat() {
        return monounsaturatedFat;
    }

    public Double getTransFat() {
        return transFat;
    }

    public Double getCholesterol() {
        return cholesterol;
    }

    public Double getSodium() {
        return sodium;
    }

    public Double getPotassium() {
        return potassium;
    }

    public Double getFiber() {
        return fiber;
    }

    public Double getSugar() {
        return sugar;
    }

    public Double getVitaminA() {
        return vitaminA;
    }

    public Double getVitaminC() {
        return vitaminC;
    }

    public Double getCalcium() {
        return calcium;
    }

    public Double getIron() {
        return iron;
    }

    /**
     * Every known amount scaled by factor; unknown amounts stay unknown.
     */
    public Nutrients multiplyBy(double factor) {
        // Passes each field through scale in constructor order, so the argument order here must
        // match the constructor. Example: calories 200 and fat null with factor 1.5 give calories
        // 300.0 with fat still null. A factor of 0 turns every known amount into 0.0 but leaves
        // the unknown ones null.
        return new Nutrients(scale(calories, factor), scale(carbohydrate, factor), scale(protein, factor), scale(fat, factor), scale(saturatedFat, factor), scale(polyunsaturatedFat, factor), scale(monounsaturatedFat, factor), scale(transFat, factor), scale(cholesterol, factor), scale(sodium, factor), scale(potassium, factor), scale(fiber, factor), scale(sugar, factor), scale(vitaminA, factor), scale(vitaminC, factor), scale(calcium, factor), scale(iron, factor));
    }

    /**
     * Sum of both amounts per nutrient. A nutrient unknown on one side takes the other side's
     * amount; unknown on both sides it stays unknown.
     */
    public Nutrients add(Nutrients other) {
        // A null other counts as nothing to add, and this same instance is returned rather than a
        // new one; that changes nothing for callers because instances never change.
        if (other == null) {
            return this;
        }
        // Example: calories 100 plus 250 give 350.0, protein 10 plus unknown gives 10.0, and sugar
        // unknown on both sides stays null. The argument order must match the constructor's.
        return new Nutrients(sum(calories, other.calories), sum(carbohydrate, other.carbohydrate), sum(protein, other.protein), sum(fat, other.fat), sum(saturatedFat, other.saturatedFat), sum(polyunsaturatedFat, other.polyunsaturatedFat), sum(monounsaturatedFat, other.monounsaturatedFat), sum(transFat, other.transFat), sum(cholesterol, other.cholesterol), sum(sodium, other.sodium), sum(potassium, other.potassium), sum(fiber, other.fiber), sum(sugar, other.sugar), sum(vitaminA, other.vitaminA), sum(vitaminC, other.vitaminC), sum(calcium, other.calcium), sum(iron, other.iron));
    }

    /**
     * Returns a new instance holding the same Double objects. Since the fields are final and
     * Double is immutable, the copy and the original behave identically and compare equal.
     */
    public Nutrients copy() {
        return new Nutrients(calories, carbohydrate, protein, fat, saturatedFat, polyunsaturatedFat, monounsaturatedFat, transFat, cholesterol, sodium, potassium, fiber, sugar, vitaminA, vitaminC, calcium, iron);
    }

    /**
     * True when any amount besides calories and the three macro nutrients is known.
     */
    public boolean hasMicroNutrients() {
        // Calories, carbohydrate, protein and fat are left out of the check, so a value with only
        // those four known returns false, while a single known sodium amount is enough for true.
        return saturatedFat != null || polyunsaturatedFat != null || monounsaturatedFat != null || transFat != null || cholesterol != null || sodium != null || potassium != null || fiber != null || sugar != null || vitaminA != null || vitaminC != null || calcium != null || iron != null;
    }

    /**
     * Test and developer data: calories from 100 to 599 and the other amounts derived from the
     * same seed, so equal seeds give equal nutrients.
     */
    public static Nutrients getDummy(int seed) {
        // Delegates to NutrientsBuilder.setRandomValues. java.util.Random gives the same sequence
        // for the same seed, which is why equal seeds yield equal values.
        return new NutrientsBuilder().setRandomValues(seed).createNutrients();
    }

    /**
     * Multiplies the unboxed value and boxes the product, while null passes through untouched.
     */
    private static Double scale(Double value, double factor) {
        return value == null ? null : value * factor;
    }

    /**
     * Null means unknown, not zero: unknown plus 5.0 is 5.0, so a sum never turns a known amount
     * unknown, and only two unknowns give null.
     */
    private static Double sum(Double a, Double b) {
        if (a == null) {
            return b;
        }
        if (b == null) {
            return a;
        }
        return a + b;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Nutrients)) {
            return false;
        }
        Nutrients other = (Nutrients) o;
        // Compares all seventeen fields with Objects.equals, which uses Double.equals for known
        // amounts. Two unknown amounts match, and an unknown amount never equals 0.0.
        return java.util.Objects.equals(calories, other.calories)
                && java.util.Objects.equals(carbohydrate, other.carbohydrate)
                && java.util.Objects.equals(protein, other.protein)
                && java.util.Objects.equals(fat, other.fat)
                && java.util.Objects.equals(saturatedFat, other.saturatedFat)
                && java.util.Objects.equals(polyunsaturatedFat, other.polyunsaturatedFat)
                && java.util.Objects.equals(monounsaturatedFat, other.monounsaturatedFat)
                && java.util.Objects.equals(transFat, other.transFat)
                && java.util.Objects.equals(cholesterol, other.cholesterol)
                && java.util.Objects.equals(sodium, other.sodium)
                && java.util.Objects.equals(potassium, other.potassium)
                && java.util.Objects.equals(fiber, other.fiber)
                && java.util.Objects.equals(sugar, other.sugar)
                && java.util.Objects.equals(vitaminA, other.vitaminA)
                && java.util.Objects.equals(vitaminC, other.vitaminC)
                && java.util.Objects.equals(calcium, other.calcium)
                && java.util.Objects.equals(iron, other.iron);
    }

    @Override
    public int hashCode() {
        // Hashes the same seventeen fields in the same order as equals, so equal instances always
        // share a hash.
        return java.util.Arrays.hashCode(new Object[]{calories, carbohydrate, protein, fat, saturatedFat, polyunsaturatedFat, monounsaturatedFat, transFat, cholesterol, sodium, potassium, fiber, sugar, vitaminA, vitaminC, calcium, iron});
    }

    @Override
    public String toString() {
        // Prints only calories and the three macro amounts, so two unequal instances that differ
        // in some other amount can print the same text.
        return "Nutrients(calories=" + calories + ", carbohydrate=" + carbohydrate + ", protein=" + protein + ", fat=" + fat + ")";
    }
}
