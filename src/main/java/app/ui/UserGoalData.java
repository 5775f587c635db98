/*
 * Holds the answers collected across the goal tour as a plain serializable bean and derives a
 * recommended daily calorie figure from them. Fields start at Java defaults, so goalType is null
 * and the numbers are 0 until set.
 */
package app.ui;

import java.io.Serializable;
import java.util.Calendar;

public class UserGoalData implements Serializable {
    private String gender;
    private GoalType goalType;
    private Calendar birthDate;
    private float targetWeight;
    private float currentWeight;
    private int height;
    private float activityLevel;
    private int activityMinutes;
    private boolean firstStart;

    public GoalType getGoalType() {
        return goalType;
    }

    public void setGoalType(GoalType goalType) {
        this.goalType = goalType;
    }

    public boolean isFirstStart() {
        return firstStart;
    }

    public void setFirstStart(boolean firstStart) {
        this.firstStart = firstStart;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public Calendar getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(Calendar birthDate) {
        this.birthDate = birthDate;
    }

    public float getCurrentWeight() {
        return currentWeight;
    }

    public void setCurrentWeight(float currentWeight) {
        this.currentWeight = currentWeight;
    }

    public float getTargetWeight() {
        return targetWeight;
    }

    public void setTargetWeight(float targetWeight) {
        this.targetWeight = targetWeight;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public float getActivityLevel() {
        return activityLevel;
    }

    public void setActivityLevel(float activityLevel) {
        this.activityLevel = activityLevel;
    }

    public int getActivityMinutes() {
        return activityMinutes;
    }

    public void setActivityMinutes(int activityMinutes) {
        this.activityMinutes = activityMinutes;
    }

    public double getRecommendedCalories() {
        // Without a birth date the age passed on is 0. Only "M", in any case, counts as male, so
        // null or any other value is treated as not male.
        int userAge = birthDate != null ? CalorieCalculator.getAge(birthDate) : 0;
        boolean isMale = "M".equalsIgnoreCase(gender);
        double calories = CalorieCalculator.estimateCalories(activityLevel, currentWeight, userAge, isMale);
        // goalType must be set, or this throws NullPointerException. The offset is added after
        // narrowing the estimate to float; for example, 2000 plus 500 gives 2500 for GAIN_WEIGHT.
        final float calculatedAmount = (float) calories + goalType.getCalorieDelta();
        // For LOSE_WEIGHT the result has a floor: an estimate of 1700 gives 1200, which is raised
        // to 1300. Other goals are not clamped.
        if (goalType == GoalType.LOSE_WEIGHT) {
            //we're making sure users don't drop below 1300 cals
            return Math.max(1300, calculatedAmount);
        }
        return calculatedAmount;
    }
}
