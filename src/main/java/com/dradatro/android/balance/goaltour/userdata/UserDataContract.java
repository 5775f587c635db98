/*
 * Declares the user data step of the goal tour. The View receives values for gender, birth date,
 * weight and height, along with picker requests and a separate error flag per field. The Presenter
 * takes the matching user input events and exposes the UserProfile being built. The Interactor
 * checks each field with its own validity method.
 */
package com.dradatro.android.balance.goaltour.userdata;

import java.util.Calendar;

import app.ui.UserProfile;
import com.dradatro.android.balance.goaltour.InteractorDependencies;
import com.dradatro.android.balance.goaltour.StepInteractor;
import app.ui.BaseTourPresenter;
import app.ui.BaseView;

public interface UserDataContract {

    interface View extends BaseView {

        void updateGender(String gender, boolean focusNext);

        void updateBirthDate(Calendar birthDate, boolean focusNext);

        void updateWeight(float weight, boolean focusNext);

        /**
         * Height is set either as one int, which the view names cm, or as feet and inches through
         * the second overload below.
         */
        void updateHeight(int cm);

        void updateHeight(int feet, int inch);

        /**
         * Both picker calls pair a float value with a flag named imperial, so one method serves
         * either unit system.
         */
        void showWeightPicker(float value, boolean imperial);

        void showHeightPicker(float value, boolean imperial);

        void showHeightError(boolean error);

        void showWeightError(boolean error);

        void showGenderError(boolean error);

        void showBirthDateError(boolean error);
    }

    abstract class Presenter extends BaseTourPresenter<View> {

        public Presenter() {
            super(View.class);
        }

        public abstract UserProfile getUserProfile();

        public abstract void onNextClicked();

        public abstract void onGenderChanged(String gender);

        public abstract void onBirthDateChanged(Calendar birthDate);

        public abstract void onWeightChanged(float weight);

        /**
         * The presenter receives height as a float, while both view updateHeight overloads take
         * ints.
         */
        public abstract void onHeightChanged(float height);

        public abstract void onBirthDateClicked();

        public abstract void onWeightClicked();

        public abstract void onHeightClicked();

        public abstract void onBackClicked();

        public abstract void onDone();
    }

    abstract class Interactor extends StepInteractor {

        public Interactor(InteractorDependencies interactorDeps) {
            super(interactorDeps);
        }

        /**
         * There is one boolean check per field, which lines up with the per-field show...Error
         * calls on the View.
         */
        public abstract boolean isValidGender(String gender);

        public abstract boolean isValidBirthDate(Calendar birthDate);

        public abstract boolean isValidWeight(float weight);

        public abstract boolean isValidHeight(float height);
    }


}
