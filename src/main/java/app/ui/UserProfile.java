package app.ui;

import java.io.Serializable;
import java.util.Calendar;

/**
 * User body data. The weight unit holds 0 (kg) or 1 (lb), the height unit 1 (metric) or 2
 * (imperial), as the app stores them. The picker units are the ones the pickers offer next: the
 * weight picker unit follows the weight unit and the height picker unit the height unit, unless
 * they are set separately.
 */
public class UserProfile implements Serializable {
    private Calendar birthDate;
    private String gender;
    private float weight;
    private float height;
    private int weightUnit;
    private int heightUnit;
    private int weightPickerUnit;
    private int heightPickerUnit;

    /**
     * Only 1 counts as pounds.
     */
    public boolean isWeightUnitPounds() {
        return weightUnit == 1;
    }

    /**
     * Only 1 (metric) counts as centimetres.
     */
    public boolean isHeightUnitCm() {
        return heightUnit == 1;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(final String gender) {
        this.gender = gender;
    }

    /**
     * Only the exact string "M" counts. null or any other value gives false.
     */
    public boolean isMale() {
        return "M".equals(gender);
    }

    public Calendar getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(final Calendar birthDate) {
        this.birthDate = birthDate;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(final float weight) {
        this.weight = weight;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(final float height) {
        this.height = height;
    }

    public int getWeightUnit() {
        return weightUnit;
    }

    /**
     * This also overwrites weightPickerUnit, the weight picker's unit. Call setWeightPickerUnit
     * afterwards to keep a different saved value.
     */
    public void setWeightUnit(final int weightUnit) {
        this.weightUnit = weightUnit;
        this.weightPickerUnit = weightUnit;
    }

    public int getHeightPickerUnit() {
        return heightPickerUnit;
    }

    public void setHeightPickerUnit(final int heightPickerUnit) {
        this.heightPickerUnit = heightPickerUnit;
    }

    public int getWeightPickerUnit() {
        return weightPickerUnit;
    }

    public void setWeightPickerUnit(final int weightPickerUnit) {
        this.weightPickerUnit = weightPickerUnit;
    }

    public int getHeightUnit() {
        return heightUnit;
    }

    /**
     * This also overwrites heightPickerUnit, the height picker's unit, in the same way as
     * setWeightUnit.
     */
    public void setHeightUnit(final int heightUnit) {
        this.heightUnit = heightUnit;
        this.heightPickerUnit = heightUnit;
    }
}
