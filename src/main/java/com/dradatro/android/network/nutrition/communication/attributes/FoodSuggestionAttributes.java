/*
 * Holds one suggestion's name, brand, suggested amount and unit, calories and language as mutable
 * fields with plain getters and setters.
 */
package com.dradatro.android.network.nutrition.communication.attributes;

import com.dradatro.android.network.base.data.Attributes;

/**
 * Attributes of one food suggestion: a food with the serving amount suggested.
 */
public class FoodSuggestionAttributes extends Attributes {
    private String name;
    private String brand;
    /**
     * Primitive, so an amount that is never set reads as 0.0 and cannot be told apart from a real
     * zero; calories below behaves the same way.
     */
    private double unitAmount;
    private String unit;
    private double calories;
    /**
     * Null until set, as are name, brand and unit.
     */
    private String language;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public double getUnitAmount() {
        return unitAmount;
    }

    public void setUnitAmount(double unitAmount) {
        this.unitAmount = unitAmount;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public double getCalories() {
        return calories;
    }

    public void setCalories(double calories) {
        this.calories = calories;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
