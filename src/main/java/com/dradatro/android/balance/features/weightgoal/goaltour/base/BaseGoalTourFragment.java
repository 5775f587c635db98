package com.dradatro.android.balance.features.weightgoal.goaltour.base;

import app.ui.BaseTourFragment;
import app.ui.BaseTourPresenter;
import app.ui.WeightGoalSource;

/**
 * Goal tour step whose presenter arrives typed: subclasses create and receive their own presenter
 * type and name their screen for tracking.
 */
public abstract class BaseGoalTourFragment<P extends BaseTourPresenter> extends BaseTourFragment<P> {

    @Override
    public abstract P createPresenter();

    public abstract void onPresenterReady(P presenter);

    @Override
    public final void onPresenterReady(Object presenter) {
        onPresenterReady((P) presenter);
    }

    protected WeightGoalSource getWeightGoalDataProvider() {
        return getDataProvider();
    }

    protected String getScreenNameForTracking() {
        return null;
    }

    @Override
    protected String getScreenName() {
        return getScreenNameForTracking();
    }
}
