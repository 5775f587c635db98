/*
 * Declares the contract for the goal tour screen as three parts. View lists what a presenter may
 * ask the screen to do. Presenter is the abstract base for the tour's presenter and binds itself
 * to View.class through its parent constructor. Navigator is the interface steps use to move
 * forward and back, report a GoalTourResult and take part in Bundle save and restore. Navigator
 * also supplies the weight goal by extending WeightGoalProvider.
 */
package com.dradatro.android.balance.goaltour;

import android.os.Bundle;
import android.support.annotation.StringRes;

import com.dradatro.android.balance.goaltour.GoalTourSteps;
import com.dradatro.android.balance.goaltour.GoalTourResult;
import com.dradatro.android.balance.goaltour.WeightGoalProvider;
import app.ui.UserGoalData;
import app.ui.BaseTourPresenter;
import app.ui.BaseView;

public interface GoalTourContract {

    interface View extends BaseView {

        void openFragment(GoalTourSteps.Step next);

        void enableUpNavigation(boolean enabled);

        void setCtaButton(@StringRes int ctaTextRes, boolean enabled);

        void verifyContent();

        void finish(boolean success);
    }

    /**
     * Passing View.class to the parent ties this presenter to the goal tour view type.
     */
    abstract class Presenter extends app.ui.Presenter<View> {

        public Presenter() {
            super(View.class);
        }

        /**
         * State moves through Bundle objects: saveState writes into outState and restoreState
         * reads savedInstanceState back.
         */
        public abstract void restoreState(Bundle savedInstanceState);

        public abstract void onFragmentRequested(GoalTourSteps.Step currentFragment);

        /**
         * Both attachSubPresenter and setSubPresenter take a BaseTourPresenter of any view type,
         * so per-step presenters can be plugged in without knowing their views.
         */
        public abstract void attachSubPresenter(BaseTourPresenter<?> subPresenter);

        public abstract void setSubPresenter(BaseTourPresenter<?> subPresenter);

        public abstract boolean isUpNavigationEnabled();

        public abstract void setUpNavigationEnabled(boolean enabled);

        public abstract UserGoalData getWeightGoal();

        public abstract void onResultReceived(GoalTourResult requestResult);

        public abstract void saveState(Bundle outState);
    }

    interface Navigator extends WeightGoalProvider {

        void goToNext();

        void goBack();

        void onResult(GoalTourResult requestResult);

        void onSave(Bundle outState);

        void onRestore(Bundle savedInstanceState);

        boolean isUpNavigationEnabled();

        @Override
        UserGoalData getWeightGoal();
    }
}
