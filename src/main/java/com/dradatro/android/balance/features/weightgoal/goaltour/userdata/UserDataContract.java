/*
 * Declares the user-data step of the goal tour. Its view shows gender, birth date, weight and
 * height, each with an error flag, plus unit-aware pickers. Its interactor has one validity check
 * per field. Its presenter takes the entered values, switches or resets picker units, reacts to
 * weight and height clicks, and returns a UserProfile.
 */
package com.dradatro.android.balance.features.weightgoal.goaltour.userdata;

import java.util.Calendar;

import app.ui.BaseTourInteractor;
import app.ui.BaseTourPresenter;
import app.ui.BaseView;
import app.ui.UserProfile;
import app.ui.WeightGoalSource;

public interface UserDataContract {
    interface View extends BaseView {
        void updateGender(String gender, boolean showError);

        void updateBirthDate(Calendar birthDate, boolean showError);

        void updateWeight(float weight, boolean isPound);

        /**
         * Height comes as one int here or as feet and inches below. Unlike weight, neither form
         * takes a unit flag.
         */
        void updateHeight(int height);

        void updateHeight(int feet, int inches);

        void showWeightPicker(float weight, boolean isPound);

        void showHeightPicker(float height, boolean isMetric);

        void showHeightError(boolean show);

        void showWeightError(boolean show);

        void showGenderError(boolean show);

        void showBirthDateError(boolean show);
    }

    abstract class UserDataInteractor  extends BaseTourInteractor{
        public UserDataInteractor(WeightGoalSource weightGoalSource){
            super(weightGoalSource);
        }

        /**
         * Each check judges one field on its own, and none takes the other fields or a unit flag,
         * so height and weight arrive as bare floats.
         */
        public abstract boolean isBirthDateValid(Calendar birthDate);

        public abstract boolean isGenderValid(String gender);

        public abstract boolean isHeightValid(float height);

        public abstract boolean isWeightValid(float weight);
    }

    abstract class UserDataPresenter extends BaseTourPresenter<View> {
        public UserDataPresenter() {
            // Ties the presenter to this View interface through its Class object.
            super(View.class);
        }

        public abstract void resetWeightPickerUnit();

        public abstract void switchHeightPickerUnit();

        public abstract void setGender(String gender);

        public abstract void setBirthDate(Calendar date);

        public abstract void setWeight(float weightAmount);

        public abstract void setHeight(float height);

        /**
         * Returns a UserProfile, while the interactors in the other goal-tour contracts work with
         * UserGoalData.
         */
        public abstract UserProfile getUserData();

        public abstract void resetHeightPickerUnit();

        public abstract void switchWeightPickerUnit();

        public abstract void onHeightClicked();

        public abstract void onWeightClicked();

    }

}
