/*
 * Declares the result-goal step: a view that receives a calorie ceiling, a presenter bound to that
 * view, and an interactor that works that ceiling out from UserGoalData.
 */
package com.dradatro.android.balance.features.weightgoal.goaltour.resultgoal;

import app.ui.BaseTourInteractor;
import app.ui.BaseTourPresenter;
import app.ui.BaseView;
import app.ui.UserGoalData;
import app.ui.WeightGoalSource;

public interface ResultGoalContract {
    interface View extends BaseView {
        void setMaxAllowedCalories(double target);
    }

    abstract class Presenter extends BaseTourPresenter<View> {
        public Presenter() {
            // Hands the View interface's Class object to BaseTourPresenter.
            super(View.class);
        }
    }

    abstract class MaxCaloriesInteractor extends BaseTourInteractor{
        public MaxCaloriesInteractor(WeightGoalSource weightGoalSource){
            super(weightGoalSource);
        }

        public abstract double calculateMaxCalories(UserGoalData userGoalData);
    }
}
