package com.dradatro.android.balance.goaltour.targetweight;

import android.support.annotation.NonNull;

import common.InteractorDependencies;
import common.StepInteractor;
import common.WeightGoal;
import common.StepPresenter;
import common.BaseView;

public interface TargetWeightContract {

    interface View extends BaseView {

        void showTargetWeight(float weight);

        void setupAmountPicker(float minWeight, float maxWeight, float stepWeight, int precision);

        /**
         * Takes no value, so the current target weight is not sent with the request.
         */
        void requestTargetWeightUpdate();
    }

    abstract class Presenter extends StepPresenter<View> {

        public Presenter() {
            super(View.class);
        }

        public abstract void onTargetWeightChanged(float targetWeight);
    }

    abstract class Interactor extends StepInteractor {

        public Interactor(InteractorDependencies interactorDeps) {
            super(interactorDeps);
        }

        public abstract float getMinWeight(@NonNull WeightGoal goal);

        public abstract float getMaxWeight(@NonNull WeightGoal goal);

        public abstract float getStepWeight(@NonNull WeightGoal goal);
    }


}
