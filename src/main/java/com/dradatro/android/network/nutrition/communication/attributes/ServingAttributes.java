/*
 * Holds a serving's attributes as mutable fields whose getters return exactly the objects their
 * setters stored, maps included.
 */
package com.dradatro.android.network.nutrition.communication.attributes;

import com.dradatro.android.network.base.data.Attributes;
import java.util.Map;

/**
 * Attributes of a serving resource: its unit (per language), amount and nutrients by nutrient key.
 */
public class ServingAttributes extends Attributes {
    private Map<String, String> unit;
    /**
     * Primitive, so a missing amount reads as 0.0.
     */
    private double unitAmount;
    /**
     * An amount per nutrient key. NutrientsBuilder.setNutrients takes a map of this shape to build
     * a Nutrients value, and a null map there sets nothing.
     */
    private Map<String, Double> nutrients;
    /**
     * Boxed, so it can be null, unlike unitAmount.
     */
    private Long deletedAt;

    public Map<String, String> getUnit() {
        return unit;
    }

    public void setUnit(Map<String, String> unit) {
        this.unit = unit;
    }

    public double getUnitAmount() {
        return unitAmount;
    }

    public void setUnitAmount(double unitAmount) {
        this.unitAmount = unitAmount;
    }

    public Map<String, Double> getNutrients() {
        return nutrients;
    }

    public void setNutrients(Map<String, Double> nutrients) {
        this.nutrients = nutrients;
    }

    public Long getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(Long deletedAt) {
        this.deletedAt = deletedAt;
    }
}
