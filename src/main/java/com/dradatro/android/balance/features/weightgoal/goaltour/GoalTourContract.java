/*
 * Declares the goal tour's three roles. The interactor is a WeightGoalSource with save and
 * restore, up-navigation and tour start and finish hooks. The View is what the proxy mirrors, and
 * the abstract presenter is bound to that View and also receives child tour presenters and context
 * attach and detach events.
 */
package com.dradatro.android.balance.features.weightgoal.goaltour;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.StringRes;

import app.ui.BaseTourPresenter;
import app.ui.BaseView;
import app.ui.GoalTourPresenter;
import app.ui.UserGoalData;
import app.ui.WeightGoalSource;

public interface GoalTourContract {

    /**
     * The interactor is itself a WeightGoalSource and redeclares getDataSource to return
     * UserGoalData.
     */
    interface GoalTourInteractor extends WeightGoalSource {
        void onSaveInstanceState(Bundle outState);

        void onCreate(Bundle savedInstanceState);

        boolean isUpNavigationEnabled();

        @Override
        UserGoalData getDataSource();

        void onStartTour();
        void onFinishTour();

        void onContextAttached(Context context);
    }

    interface View extends BaseView {

        /**
         * Each View method must also be implemented in GoalTourContract$ViewViewProxy, which
         * implements this interface, so adding one here means adding a matching action there.
         */
        void openFragment(GoalTourPresenter.Step step);

        void setCtaButton(@StringRes int buttonTextRes, boolean buttonEnabled);

        void verifyContent();

        void enableUpNavigation(boolean enable);

        void finish(boolean finish);
    }

    abstract class Presenter extends app.ui.Presenter<View> {
        public Presenter() {
            // Passes the View interface class to the base presenter, tying this presenter to
            // GoalTourContract.View.
            super(View.class);
        }

        public abstract void onSaveInstanceState(Bundle outState);

        public abstract void onCreate(Bundle savedInstanceState);

        public abstract boolean onBackPressed();

        public abstract void onUpNavigationChanged(boolean enableUpNav);

        public abstract UserGoalData getTourNavigator();

        public abstract void onInteractorAttached(BaseTourPresenter<?> child);

        public abstract void openFragment2(GoalTourPresenter.Step step);

        public abstract void onPresenterAttached(BaseTourPresenter<?> presenter);

        public abstract void onContextAttached(Context context);

        public abstract void onContextDetached(Context context);
    }
}
