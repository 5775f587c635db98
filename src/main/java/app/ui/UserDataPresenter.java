/*
 * Presenter that holds gender, birth date, weight and height in a profile while the user edits
 * them, and pushes each change to the view. It validates and saves these values through the
 * interactor. loadLastState rebuilds the profile from the interactor's goal data;
 * persistCurrentState writes the edits back. The weight and height pickers carry their own unit,
 * which is copied to the stored unit when a value is picked and can be reset from it.
 */
package app.ui;

import com.dradatro.android.balance.features.weightgoal.goaltour.userdata.UserDataContract;

import java.util.Calendar;

public class UserDataPresenter extends UserDataContract.UserDataPresenter {
    /**
     * Replaced wholesale by restoreFromGoalData, so any reference to an earlier profile goes stale
     * after loadLastState.
     */
    private UserProfile userProfile = new UserProfile();
    private UserDataContract.UserDataInteractor interactor;

    public UserDataPresenter(final UserDataContract.UserDataInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public void destroy() {
    }

    @Override
    public boolean isValid() {
        return validateFields();
    }

    @Override
    public UserProfile getUserData() {
        return userProfile;
    }

    @Override
    public void setGender(final String gender) {
        userProfile.setGender(gender);
        updateGenderView();
    }

    @Override
    public void setBirthDate(final Calendar birthDate) {
        userProfile.setBirthDate(birthDate);
        updateBirthDateView();
    }

    @Override
    public void setWeight(final float weight) {
        // The unit is copied from the picker before the value is stored, so the weight is read in
        // the unit the picker showed.
        userProfile.setWeightUnit(userProfile.getWeightPickerUnit());
        userProfile.setWeight(weight);
        updateWeightView();
    }

    @Override
    public void setHeight(final float height) {
        userProfile.setHeightUnit(userProfile.getHeightPickerUnit());
        userProfile.setHeight(height);
        updateHeightView();
    }

    @Override
    public void switchWeightPickerUnit() {
        // toggles the unit offered in the weight picker
        int weightPickerUnit = (userProfile.getWeightPickerUnit() == 0) ? 1 : 0;
        // Unit 0 becomes 1 and any other value becomes 0. The picker reopens with the current
        // weight and a flag for whether the new unit is 1.
        userProfile.setWeightPickerUnit(weightPickerUnit);
        view.showWeightPicker(userProfile.getWeight(), weightPickerUnit == 1);
    }

    @Override
    public void switchHeightPickerUnit() {
        // toggles the unit offered in the height picker
        int heightPickerUnit = (userProfile.getHeightPickerUnit() == 1) ? 2 : 1;
        // Unit 1 becomes 2 and any other value becomes 1, so the two toggles use different unit
        // codes.
        userProfile.setHeightPickerUnit(heightPickerUnit);
        view.showHeightPicker(userProfile.getHeight(), heightPickerUnit == 1);
    }

    @Override
    public void resetHeightPickerUnit() {
        // Sets the picker unit back to the stored unit, undoing any switch made since the last
        // picked value.
        userProfile.setHeightPickerUnit(userProfile.getHeightUnit());
    }

    @Override
    public void onHeightClicked() {
        float defaultHeight = userProfile.getHeight();
        // A height of zero or less counts as unset: a male profile opens the picker at 1.8, any
        // other at 1.65.
        if (defaultHeight <= 0) {
            defaultHeight = userProfile.isMale() ? 1.8f : 1.65f;
        }
        view.showHeightPicker(defaultHeight, userProfile.isHeightUnitCm());
    }

    @Override
    public void onWeightClicked() {
        float defaultWeight = userProfile.getWeight();
        // The same rule applies to weight: an unset weight opens at 75 for a male profile, 60
        // otherwise.
        if (defaultWeight <= 0) {
            defaultWeight = userProfile.isMale() ? 75 : 60;
        }
        view.showWeightPicker(defaultWeight, userProfile.isWeightUnitPounds());
    }

    @Override
    public void resetWeightPickerUnit() {
        userProfile.setWeightPickerUnit(userProfile.getWeightUnit());
    }

    @Override
    public void loadLastState() {
        restoreFromGoalData();
    }

    @Override
    public void persistCurrentState() {
        UserGoalData userGoalData = interactor.getDataSource();
        // A weight or height of zero, or a null birth date or gender, counts as unset and leaves
        // the stored value as it is.
        if (userProfile.getWeight() != 0) {
            userGoalData.setCurrentWeight(userProfile.getWeight());
            userGoalData.setHeight(userProfile.getWeightUnit());
        }
        if (userProfile.getHeight() != 0) {
            userGoalData.setActivityLevel(userProfile.getHeight());
            userGoalData.setActivityMinutes(userProfile.getHeightUnit());
        }
        if (userProfile.getBirthDate() != null) {
            userGoalData.setBirthDate(userProfile.getBirthDate());
        }
        if (userProfile.getGender() != null) {
            userGoalData.setGender(userProfile.getGender());
        }
        // For the stay-healthy goal the target equals the current weight, which may have just been
        // updated above.
        if (userGoalData.getGoalType() == GoalType.STAY_HEALTHY) {
            userGoalData.setTargetWeight(userGoalData.getCurrentWeight());
        }
    }

    private void restoreFromGoalData() {
        UserGoalData userGoalData = interactor.getDataSource();
        // A fresh profile discards any unsaved edits held in the old one.
        userProfile = new UserProfile();
        userProfile.setWeight(userGoalData.getCurrentWeight());
        userProfile.setWeightUnit(userGoalData.getHeight());
        userProfile.setHeight(userGoalData.getActivityLevel());
        userProfile.setHeightUnit(userGoalData.getActivityMinutes());
        userProfile.setBirthDate(userGoalData.getBirthDate());
        userProfile.setGender(userGoalData.getGender());
        // The view is updated only for fields that hold a value, so empty fields show no error
        // flag yet.
        if (userProfile.getGender() != null) {
            updateGenderView();
        }
        if (userProfile.getBirthDate() != null) {
            updateBirthDateView();
        }
        if (userProfile.getWeight() != 0) {
            updateWeightView();
        }
        if (userProfile.getHeight() != 0) {
            updateHeightView();
        }
    }

    private boolean validateFields() {
        // Every check runs even after a failure, so each invalid field shows its error at once.
        boolean isValid = true;
        if (!interactor.isGenderValid(userProfile.getGender())) {
            isValid = false;
            view.showGenderError(true);
        }
        if (!interactor.isBirthDateValid(userProfile.getBirthDate())) {
            isValid = false;
            view.showBirthDateError(true);
        }
        if (!interactor.isWeightValid(userProfile.getWeight())) {
            isValid = false;
            view.showWeightError(true);
        }
        if (!interactor.isHeightValid(userProfile.getHeight())) {
            isValid = false;
            view.showHeightError(true);
        }
        return isValid;
    }

    private void updateGenderView() {
        // The second argument is the error flag: true when the interactor rejects the gender.
        view.updateGender(userProfile.getGender(), !interactor.isGenderValid(userProfile.getGender()));
    }

    private void updateBirthDateView() {
        view.updateBirthDate(userProfile.getBirthDate(), !interactor.isBirthDateValid(userProfile.getBirthDate()));
    }

    private void updateWeightView() {
        float weightValue = userProfile.getWeight();
        if (userProfile.isWeightUnitPounds()) {
            // Scaled by pounds per kilogram: 75 becomes about 165.3.
            weightValue *= 2.2046f;
        }
        view.updateWeight(weightValue, userProfile.isWeightUnitPounds());
    }

    private void updateHeightView() {
        if (userProfile.isHeightUnitCm()) {
            // Converts metres to whole centimetres, truncating: 1.8 gives 180.
            view.updateHeight((int) (userProfile.getHeight() * 100));
        } else {
            // Converts metres to inches, then splits into feet and remaining inches, both
            // truncated: 1.8 m is about 70.87 in, shown as 5 ft 10 in.
            float heightInches = userProfile.getHeight() * 39.37008f;
            view.updateHeight((int) (heightInches / 12), (int) (heightInches % 12));
        }
    }
}
