/*
 * Declares the target weight step. The View shows a weight and configures an amount picker, and
 * the Presenter receives the weight chosen on that picker. The Interactor supplies the picker's
 * minimum, maximum and step values, each computed from a UserGoalData.
 */
package com.dradatro.android.balance.goaltour.targetweight;

import android.support.annotation.NonNull;

import com.dradatro.android.balance.goaltour.InteractorDependencies;
import com.dradatro.android.balance.goaltour.StepInteractor;
import app.ui.UserGoalData;
import app.ui.BaseTourPresenter;
import app.ui.BaseView;

public interface TargetWeightContract {

    interface View extends BaseView {

        void showTargetWeight(float weight);

        /**
         * Three float limits and an int precision are passed together in one call, so the view can
         * set up the picker at once.
         */
        void setupAmountPicker(float minWeight, float maxWeight, float stepWeight, int precision);

        void requestTargetWeightUpdate();
    }

    abstract class Presenter extends BaseTourPresenter<View> {

        public Presenter() {
            super(View.class);
        }

        public abstract void onTargetWeightChanged(float targetWeight);
    }

    abstract class Interactor extends StepInteractor {

        public Interactor(InteractorDependencies interactorDeps) {
            super(interactorDeps);
        }

        public abstract float getMinWeight(@NonNull UserGoalData goal);

        public abstract float getMaxWeight(@NonNull UserGoalData goal);

        public abstract float getStepWeight(@NonNull UserGoalData goal);
    }


}
