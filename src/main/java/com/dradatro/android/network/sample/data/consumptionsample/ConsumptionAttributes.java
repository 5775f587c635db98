/*
 * Mutable attributes of one consumption sample: what was eaten, when it was tracked, how much, and
 * its nutrient values. Every field is boxed and starts as null, so an unset nutrient stays null
 * and is not the same as a value of 0.
 */
package com.dradatro.android.network.sample.data.consumptionsample;

import com.dradatro.android.network.sample.data.base.SampleAttributes;

/**
 * Attributes of a consumption sample: one eaten serving with its nutrients.
 */
public class ConsumptionAttributes extends SampleAttributes {
    /**
     * A Boolean with three states: true, false, or null when unset.
     */
    private Boolean startTimeIsDefault;
    private String name;
    private String brand;
    /**
     * mealType and language are plain strings, with no enum parsing as in MoodAttributes, so any
     * string set here is kept.
     */
    private String mealType;
    private String language;
    /**
     * A separate time from the inherited startTime, with its own timezone offset in the next
     * field.
     */
    private Long trackedAt;
    private Integer trackedAtTimezoneOffset;
    /**
     * unitAmount holds the amount and unit holds its unit as a string, so the two are read
     * together.
     */
    private Double unitAmount;
    private String unit;
    /**
     * Each nutrient from here on is a Double, so fractional amounts are kept.
     */
    private Double calories;
    private Double carbohydrate;
    private Double protein;
    /**
     * saturatedFat, polyunsaturatedFat, monounsaturatedFat and transFat are separate fields. No
     * code here checks them against fat or sums them.
     */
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
     * Getters return the boxed value, so code that unboxes, for example to sum calories, throws
     * NullPointerException when a field was never set.
     */
    public Boolean getStartTimeIsDefault() {
        return startTimeIsDefault;
    }

    public void setStartTimeIsDefault(Boolean startTimeIsDefault) {
        this.startTimeIsDefault = startTimeIsDefault;
    }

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

    public String getMealType() {
        return mealType;
    }

    public void setMealType(String mealType) {
        this.mealType = mealType;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public Long getTrackedAt() {
        return trackedAt;
    }

    public void setTrackedAt(Long trackedAt) {
        this.trackedAt = trackedAt;
    }

    public Integer getTrackedAtTimezoneOffset() {
        return trackedAtTimezoneOffset;
    }

    public void setTrackedAtTimezoneOffset(Integer trackedAtTimezoneOffset) {
        this.trackedAtTimezoneOffset = trackedAtTimezoneOffset;
    }

    public Double getUnitAmount() {
        return unitAmount;
    }

    public void setUnitAmount(Double unitAmount) {
        this.unitAmount = unitAmount;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public Double getCalories() {
        return calories;
    }

    public void setCalories(Double calories) {
        this.calories = calories;
    }

    public Double getCarbohydrate() {
        return carbohydrate;
    }

    public void setCarbohydrate(Double carbohydrate) {
        this.carbohydrate = carbohydrate;
    }

    public Double getProtein() {
        return protein;
    }

    public void setProtein(Double protein) {
        this.protein = protein;
    }

    public Double getFat() {
        return fat;
    }

    public void setFat(Double fat) {
        this.fat = fat;
    }

    public Double getSaturatedFat() {
        return saturatedFat;
    }

    public void setSaturatedFat(Double saturatedFat) {
        this.saturatedFat = saturatedFat;
    }

    public Double getPolyunsaturatedFat() {
        return polyunsaturatedFat;
    }

    public void setPolyunsaturatedFat(Double polyunsaturatedFat) {
        this.polyunsaturatedFat = polyunsaturatedFat;
    }

    public Double getMonounsaturatedFat() {
        return monounsaturatedFat;
    }

    public void setMonounsaturatedFat(Double monounsaturatedFat) {
        this.monounsaturatedFat = monounsaturatedFat;
    }

    public Double getTransFat() {
        return transFat;
    }

    public void setTransFat(Double transFat) {
        this.transFat = transFat;
    }

    public Double getCholesterol() {
        return cholesterol;
    }

    public void setCholesterol(Double cholesterol) {
        this.cholesterol = cholesterol;
    }

    public Double getSodium() {
        return sodium;
    }

    public void setSodium(Double sodium) {
        this.sodium = sodium;
    }

    public Double getPotassium() {
        return potassium;
    }

    public void setPotassium(Double potassium) {
        this.potassium = potassium;
    }

    public Double getFiber() {
        return fiber;
    }

    public void setFiber(Double fiber) {
        this.fiber = fiber;
    }

    public Double getSugar() {
        return sugar;
    }

    public void setSugar(Double sugar) {
        this.sugar = sugar;
    }

    public Double getVitaminA() {
        return vitaminA;
    }

    public void setVitaminA(Double vitaminA) {
        this.vitaminA = vitaminA;
    }

    public Double getVitaminC() {
        return vitaminC;
    }

    public void setVitaminC(Double vitaminC) {
        this.vitaminC = vitaminC;
    }

    public Double getCalcium() {
        return calcium;
    }

    public void setCalcium(Double calcium) {
        this.calcium = calcium;
    }

    public Double getIron() {
        return iron;
    }

    public void setIron(Double iron) {
        this.iron = iron;
    }
}
