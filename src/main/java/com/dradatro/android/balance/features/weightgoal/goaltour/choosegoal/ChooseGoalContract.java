/*
 * Declares the choose-goal step's parts: a view, an interactor built on a WeightGoalSource that
 * exposes the active weight goal as an Observable of rows, and a presenter told which goal type
 * was selected.
 */
package com.dradatro.android.balance.features.weightgoal.goaltour.choosegoal;

import app.ui.BaseTourInteractor;
import app.ui.BaseTourPresenter;
import app.ui.BaseView;
import app.ui.NutritionWeightGoalContract;
import app.ui.GoalType;
import app.ui.WeightGoalSource;
import io.reactivex.Observable;

public abstract interface ChooseGoalContract {

    public abstract interface View extends BaseView {
        
        public abstract void showCustomCaloriesOverrideWarning(boolean isVisible);
        
        public abstract void onNavigateForwardClicked();
    }

    public static abstract class Interactor extends BaseTourInteractor {
        
        public Interactor(WeightGoalSource weightGoalDataProvider) {
            super(weightGoalDataProvider);
        }
        
        /**
         * Each subclass supplies the stream; the contract fixes only its element type, a
         * NutritionWeightGoalContract row.
         */
        public abstract Observable<NutritionWeightGoalContract.Row> activeWeightGoal();
    }

    public static abstract class Presenter extends BaseTourPresenter<View> {
        
        public Presenter() {
            // Like GoalTourContract's presenter, this passes the View class to its base, here
            // BaseTourPresenter.
            super(View.class);
        }
        
        public abstract void onGoalTypeSelected(GoalType type);
    }
}
