/*
 * Carries one day's session figures as nullable fields with plain getters and setters: calendar
 * date, body data, location, activity totals and goal thresholds. Six threshold fields go through
 * a custom Gson JsonAdapter. The recalculate flag is excluded from both serialization directions,
 * so it exists only in memory. toString prints every field except recalculate.
 */
package com.dradatro.android.network.sample.data.dailysession;

import com.google.gson.annotations.JsonAdapter;
import com.dradatro.android.network.base.jsonadapter.ExcludeIfNullAdapterInteger;
import com.dradatro.android.network.base.jsonadapter.ExcludeIfNullAdapterLong;
import com.dradatro.android.network.sample.data.base.SessionAttributes;

import java.util.List;

import app.ui.SerializationOptions;

public class DailySessionAttributes extends SessionAttributes {
    private Long activeTime;
    /**
     * Gson uses the named adapter class for this field instead of its default handling. The same
     * pairing is applied to all six threshold fields, using the Long or Integer variant that
     * matches each field's type.
     */
    @JsonAdapter(ExcludeIfNullAdapterLong.class)
    private Long activeTimeThreshold;
    private Integer age;
    private Integer bmr;
    /**
     * Day, month and year are three separate Integers with no range check, so nothing here rejects
     * a day of 0 or 32.
     */
    private Integer calendarDay;
    private Integer calendarMonth;
    private Integer calendarYear;
    private Integer calories;
    @JsonAdapter(ExcludeIfNullAdapterInteger.class)
    private Integer caloriesGoalThreshold;
    /**
     * The setter stores this list without copying and the getter returns it, so the caller and
     * this object share one list.
     */
    private List<DailyValueCalculationState> dailyValueCalculationState;
    private Integer distance;
    @JsonAdapter(ExcludeIfNullAdapterInteger.class)
    private Integer distanceGoalThreshold;
    private Long frozenAt;
    private String gender;
    private Integer height;
    /**
     * Latitude and longitude are Float, which keeps about seven significant digits, so a
     * coordinate such as 48.123456 may come back slightly rounded.
     */
    private Float latitude;
    private Integer liquidDrunken;
    private Float longitude;
    /**
     * Both serialize and deserialize are false, so this flag is never read from or written to
     * JSON. As a primitive it defaults to false and changes only through setRecalculate.
     */
    @SerializationOptions(deserialize = false, serialize = false)
    private boolean recalculate;
    /**
     * Time values and their thresholds are Long while the other counts are Integer, so each
     * threshold keeps the same type as the value it pairs with.
     */
    private Long sleepTime;
    @JsonAdapter(ExcludeIfNullAdapterLong.class)
    private Long sleepTimeThreshold;
    private Integer stepLength;
    private Integer steps;
    @JsonAdapter(ExcludeIfNullAdapterInteger.class)
    private Integer stepsGoalThreshold;
    private Float weight;

    /**
     * Getters return the boxed field as it is, so any value never set or absent from the JSON
     * comes back null, and unboxing it to a primitive throws NullPointerException.
     */
    public Long getActiveTime() {
        return this.activeTime;
    }

    public Long getActiveTimeThreshold() {
        return this.activeTimeThreshold;
    }

    public Integer getAge() {
        return this.age;
    }

    public Integer getBmr() {
        return this.bmr;
    }

    public Integer getCalendarDay() {
        return this.calendarDay;
    }

    public Integer getCalendarMonth() {
        return this.calendarMonth;
    }

    public Integer getCalendarYear() {
        return this.calendarYear;
    }

    public Integer getCalories() {
        return this.calories;
    }

    public Integer getCaloriesGoalThreshold() {
        return this.caloriesGoalThreshold;
    }

    public List<DailyValueCalculationState> getDailyValueCalculationState() {
        return this.dailyValueCalculationState;
    }

    public Integer getDistance() {
        return this.distance;
    }

    public Integer getDistanceGoalThreshold() {
        return this.distanceGoalThreshold;
    }

    public Long getFrozenAt() {
        return this.frozenAt;
    }

    public String getGender() {
        return this.gender;
    }

    public Integer getHeight() {
        return this.height;
    }

    public Float getLatitude() {
        return this.latitude;
    }

    public Integer getLiquidDrunken() {
        return this.liquidDrunken;
    }

    public Float getLongitude() {
        return this.longitude;
    }

    public Long getSleepTime() {
        return this.sleepTime;
    }

    public Long getSleepTimeThreshold() {
        return this.sleepTimeThreshold;
    }

    public Integer getStepLength() {
        return this.stepLength;
    }

    public Integer getSteps() {
        return this.steps;
    }

    public Integer getStepsGoalThreshold() {
        return this.stepsGoalThreshold;
    }

    public Float getWeight() {
        return this.weight;
    }

    /**
     * This accessor has no get or is prefix, unlike the other accessors, so JavaBeans-style
     * lookups for isRecalculate will not find it.
     */
    public boolean recalculate() {
        return this.recalculate;
    }

    /**
     * Setters accept null, which clears the field. For the six threshold fields, the adapter then
     * decides how that null is written.
     */
    public void setActiveTime(Long activeTime) {
        this.activeTime = activeTime;
    }

    public void setActiveTimeThreshold(Long activeTimeThreshold) {
        this.activeTimeThreshold = activeTimeThreshold;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public void setBmr(Integer bmr) {
        this.bmr = bmr;
    }

    public void setCalendarDay(Integer calendarDay) {
        this.calendarDay = calendarDay;
    }

    public void setCalendarMonth(Integer calendarMonth) {
        this.calendarMonth = calendarMonth;
    }

    public void setCalendarYear(Integer calendarYear) {
        this.calendarYear = calendarYear;
    }

    public void setCalories(Integer calories) {
        this.calories = calories;
    }

    public void setCaloriesGoalThreshold(Integer caloriesGoalThreshold) {
        this.caloriesGoalThreshold = caloriesGoalThreshold;
    }

    public void setDailyValueCalculationState(List<DailyValueCalculationState> dailyValueCalculationState) {
        this.dailyValueCalculationState = dailyValueCalculationState;
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    public void setDistanceGoalThreshold(Integer distanceGoalThreshold) {
        this.distanceGoalThreshold = distanceGoalThreshold;
    }

    public void setFrozenAt(Long frozenAt) {
        this.frozenAt = frozenAt;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setLatitude(Float latitude) {
        this.latitude = latitude;
    }

    public void setLiquidDrunken(Integer liquidDrunken) {
        this.liquidDrunken = liquidDrunken;
    }

    public void setLongitude(Float longitude) {
        this.longitude = longitude;
    }

    public void setRecalculate(boolean recalculate) {
        this.recalculate = recalculate;
    }

    public void setSleepTime(Long sleepTime) {
        this.sleepTime = sleepTime;
    }

    public void setSleepTimeThreshold(Long sleepTimeThreshold) {
        this.sleepTimeThreshold = sleepTimeThreshold;
    }

    public void setStepLength(Integer stepLength) {
        this.stepLength = stepLength;
    }

    public void setSteps(Integer steps) {
        this.steps = steps;
    }

    public void setStepsGoalThreshold(Integer stepsGoalThreshold) {
        this.stepsGoalThreshold = stepsGoalThreshold;
    }

    public void setWeight(Float weight) {
        this.weight = weight;
    }

    @Override
    public String toString() {
        // Prints 24 of the 25 fields in its own order rather than declaration order, leaving out
        // recalculate. The daily value calculation state is printed through the list's own
        // toString.
        return "DailySessionAttributes [calendarDay=" + this.calendarDay + ", calendarMonth=" + this.calendarMonth + ", calendarYear=" + this.calendarYear + ", frozenAt=" + this.frozenAt + ", gender=" + this.gender + ", age=" + this.age + ", height=" + this.height + ", weight=" + this.weight + ", bmr=" + this.bmr + ", latitude=" + this.latitude + ", longitude=" + this.longitude + ", stepLength=" + this.stepLength + ", steps=" + this.steps + ", calories=" + this.calories + ", distance=" + this.distance + ", activeTime=" + this.activeTime + ", sleepTime=" + this.sleepTime + ", liquidDrunken=" + this.liquidDrunken + ", stepsGoalThreshold=" + this.stepsGoalThreshold + ", caloriesGoalThreshold=" + this.caloriesGoalThreshold + ", distanceGoalThreshold=" + this.distanceGoalThreshold + ", activeTimeThreshold=" + this.activeTimeThreshold + ", sleepTimeThreshold=" + this.sleepTimeThreshold + ", dailyValueCalculationState=" + this.dailyValueCalculationState + "]";
    }
}
