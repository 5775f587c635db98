package com.dradatro.android.balance.goaltour.resultgoal;

import common.InteractorDependencies;
import common.StepInteractor;
import common.WeightGoal;
import common.StepPresenter;
import common.BaseView;

public interface ResultGoalContract {

    interface View extends BaseView {

        void setMaxAllowedCalories(double v);
    }

    abstract class Presenter extends StepPresenter<View> {

        public Presenter() {
            super(View.class);
        }
    }

    abstract class Interactor extends StepInteractor {

        public Interactor(InteractorDependencies interactorDeps) {
            super(interactorDeps);
        }

        /**
         * Returns a double, the type View.setMaxAllowedCalories takes, so the result passes on
         * without conversion.
         */
        public abstract double calculateMaxCalories(WeightGoal weightGoal);
    }
}
