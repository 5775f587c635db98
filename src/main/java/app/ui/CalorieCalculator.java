/*
 * Estimates daily calories: a gender-selected coefficient array turns height, weight and age into
 * a base rate, which estimateCalories multiplies by a fixed activity factor. getAge supplies whole
 * years from a birthday.
 */
package app.ui;

import java.util.Calendar;

public class CalorieCalculator {

    public static double calculateCalories(UserPreferences userPrefs) {
        return estimateCalories(userPrefs.height.get().floatValue(), userPrefs.weight.get().floatValue(), userPrefs.getAgeInYears(), userPrefs.isMale());
    }

    public static float estimateBmr(float height, float weight, int age, boolean isMale) {
        // Height is multiplied by 100 before use, e.g. 1.8 becomes 180.
        float heightCm = height * 100;
        float[] calibration;
        if (isMale) {
            calibration = DeviceConstants.scaleCalibration;
        } else {
            calibration = DeviceConstants.wearableCalibration;
        }

        // Computes c0 + c1·weight + c2·heightCm − c3·age, so the chosen array must hold at least
        // four entries.
        return calibration[0] + ((calibration[1]) * weight) + ((calibration[2]) * heightCm) - ((calibration[3]) * age);
    }

    public static double estimateCalories(float height, float weight, int age, boolean isMale) {
        double levelOfActivity;
        if (isMale) {
            levelOfActivity = 1.4;
        } else {
            levelOfActivity = 1.35;
        }

        return estimateBmr(height, weight, age, isMale) * levelOfActivity;
    }

    public static int getAge(Calendar birthday) {
        int age;
        Calendar today = Calendar.getInstance();

        age = today.get(Calendar.YEAR) - birthday.get(Calendar.YEAR);

        // Subtracts one while this year's birthday is still ahead, compared by month and then by
        // day. E.g. a birthday on 10 June checked on 9 June gives one less than the year
        // difference.
        if (today.get(Calendar.MONTH) < birthday.get(Calendar.MONTH)) {
            age--;
        } else if (today.get(Calendar.MONTH) == birthday.get(Calendar.MONTH)) {
            if (today.get(Calendar.DAY_OF_MONTH) < birthday.get(Calendar.DAY_OF_MONTH)) {
                age--;
            }
        }
        return age;
    }
}
