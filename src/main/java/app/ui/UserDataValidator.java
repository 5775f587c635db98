/*
 * Checks user data input: gender and birth date go to DataCheck, while height and weight are
 * compared against fixed inclusive bounds.
 */
package app.ui;

import com.dradatro.android.balance.features.weightgoal.goaltour.userdata.UserDataContract;

import java.util.Calendar;

public class UserDataValidator extends UserDataContract.UserDataInteractor {

    public UserDataValidator(final WeightGoalSource dataProvider) {
        super(dataProvider);
    }

    @Override
    public boolean isGenderValid(final String gender) {
        return DataCheck.isGenderValid(gender);
    }

    @Override
    public boolean isBirthDateValid(final Calendar value) {
        return DataCheck.isBirthDateValid(value);
    }

    @Override
    public boolean isHeightValid(final float value) {
        // Height is scaled by 100, so 1.75 becomes 175 and passes while 2.5 becomes 250 and fails.
        float heightValue = value * 100f;
        return (heightValue >= 120f) && (heightValue <= 220f);
    }

    @Override
    public boolean isWeightValid(final float value) {
        return (value >= 15f) && (value <= 349f);
    }
}
