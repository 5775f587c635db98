package com.dradatro.android.balance.goaltour.choosegoal;

import com.dradatro.android.balance.data.local.weightgoal.WeightGoalType;

import common.InteractorDependencies;
import common.StepInteractor;
import common.StepPresenter;
import common.BaseView;

/**
 * Contract for the step where a WeightGoalType is chosen. Its Presenter and Interactor build on
 * the shared step base classes.
 */
public interface ChooseGoalContract {

    interface View extends BaseView {

        void onNavigateForwardClicked();
    }

    abstract class Presenter extends StepPresenter<View> {

        public Presenter() {
            super(View.class);
        }

        public abstract void onGoalTypeSelected(WeightGoalType weightGoalType);
    }

    abstract class Interactor extends StepInteractor {

        public Interactor(InteractorDependencies interactorDeps) {
            super(interactorDeps);
        }

    }

}
