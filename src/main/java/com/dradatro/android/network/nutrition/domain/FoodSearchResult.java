/*
 * Holds one search hit as an immutable value: the ids of the hit, its food and its serving, its
 * display texts, the serving amount and unit, and its calories. Equality, hash and string form all
 * go through values(), so they cover the same nine fields.
 */
package com.dradatro.android.network.nutrition.domain;

import java.util.Arrays;

/**
 * One hit of a food search: a food with one of its servings.
 */
public class FoodSearchResult {
    private final String id;
    private final String foodId;
    private final String servingId;
    private final String name;
    private final String brand;
    private final double unitAmount;
    private final String unit;
    private final double calories;
    private final String language;

    public FoodSearchResult(String id, String foodId, String servingId, String name, String brand, double unitAmount, String unit, double calories, String language) {
        this.id = id;
        this.foodId = foodId;
        this.servingId = servingId;
        this.name = name;
        this.brand = brand;
        this.unitAmount = unitAmount;
        this.unit = unit;
        this.calories = calories;
        this.language = language;
    }

    public String getId() {
        return id;
    }

    public String getFoodId() {
        return foodId;
    }

    public String getServingId() {
        return servingId;
    }

    public String getName() {
        return name;
    }

    public String getBrand() {
        return brand;
    }

    public double getUnitAmount() {
        return unitAmount;
    }

    public String getUnit() {
        return unit;
    }

    public double getCalories() {
        return calories;
    }

    public String getLanguage() {
        return language;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FoodSearchResult)) {
            return false;
        }
        FoodSearchResult other = (FoodSearchResult) o;
        return Arrays.equals(values(), other.values());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values());
    }

    /**
     * Boxes the doubles into Double, whose equals compares bit patterns. Two NaN amounts therefore
     * count as equal, while 0.0 and -0.0 do not, unlike the == operator on primitives.
     */
    private Object[] values() {
        return new Object[]{id, foodId, servingId, name, brand, unitAmount, unit, calories, language};
    }

    @Override
    public String toString() {
        // Prints the class name followed by the nine values in field order, for example
        // FoodSearchResult[a, f, s, Apple, null, 1.0, piece, 52.0, en].
        return "FoodSearchResult" + Arrays.toString(values());
    }
}
