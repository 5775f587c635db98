/*
 * Declares the choose goal step of the tour: a View with one forward-navigation call, a Presenter
 * that takes the chosen WeightGoalType and binds to View.class, and an Interactor that only passes
 * its InteractorDependencies on to StepInteractor.
 */
package com.dradatro.android.balance.goaltour.choosegoal;

import com.dradatro.android.balance.data.local.weightgoal.WeightGoalType;

import com.dradatro.android.balance.goaltour.InteractorDependencies;
import com.dradatro.android.balance.goaltour.StepInteractor;
import app.ui.BaseTourPresenter;
import app.ui.BaseView;

public interface ChooseGoalContract {

    interface View extends BaseView {

        void onNavigateForwardClicked();
    }

    abstract class Presenter extends BaseTourPresenter<View> {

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
