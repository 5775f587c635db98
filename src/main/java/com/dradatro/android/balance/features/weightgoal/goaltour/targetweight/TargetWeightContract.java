/*
 * Defines the target-weight step of the goal tour. It has a view that shows the weight and sets up
 * an amount picker, an interactor that derives a minimum, a maximum and a step from UserGoalData,
 * and a presenter that accepts the chosen weight.
 */
package com.dradatro.android.balance.features.weightgoal.goaltour.targetweight;

import android.support.annotation.NonNull;

import app.ui.BaseTourInteractor;
import app.ui.BaseTourPresenter;
import app.ui.BaseView;
import app.ui.UserGoalData;
import app.ui.WeightGoalSource;

public interface TargetWeightContract {
    interface View extends BaseView {
        void showTargetWeight(float weight);

        void setupAmountPicker(float minWeight, float maxWeight, float step, int maxDecimalCount);

        void requestTargetWeightUpdate();
    }

    abstract class TargetWeightInteractor extends BaseTourInteractor {

        public TargetWeightInteractor(WeightGoalSource source){
            super(source);
        }

        /**
         * Callers must pass non-null user data to each of the three getters.
         */
        public abstract float getMinTargetWeight(@NonNull UserGoalData userData);

        public abstract float getMaxTargetWeight(@NonNull UserGoalData userData);

        public abstract float getTargetWeightStep(@NonNull UserGoalData userData);
    }

    abstract class TargetWeightPresenter extends BaseTourPresenter<View> {
        public TargetWeightPresenter() {
            // Binds the presenter to this contract's View interface through its Class object.
            super(View.class);
        }

        public abstract void setTargetWeight(float weightGoal);
    }

}
