/*
 * Declares the result goal step: the View receives a maximum calorie figure, the Presenter only
 * binds to View.class, and the Interactor must compute that figure from a UserGoalData through
 * calculateMaxCalories.
 */
package com.dradatro.android.balance.goaltour.resultgoal;

import com.dradatro.android.balance.goaltour.InteractorDependencies;
import com.dradatro.android.balance.goaltour.StepInteractor;
import app.ui.UserGoalData;
import app.ui.BaseTourPresenter;
import app.ui.BaseView;

public interface ResultGoalContract {

    interface View extends BaseView {

        void setMaxAllowedCalories(double v);
    }

    abstract class Presenter extends BaseTourPresenter<View> {

        public Presenter() {
            super(View.class);
        }
    }

    abstract class Interactor extends StepInteractor {

        public Interactor(InteractorDependencies interactorDeps) {
            super(interactorDeps);
        }

        public abstract double calculateMaxCalories(UserGoalData weightGoal);
    }
}
