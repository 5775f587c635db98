/*
 * Drives the tour as a state machine over Step, holding the current step and a GoalTourInteractor
 * whose UserGoalData the steps fill. openFragment2 is the single way to change steps: it asks the
 * view to show the step, records it, then refreshes up navigation and the CTA. Forward moves come
 * from onUpNavigationChanged after the view validates the page, and backward moves come from
 * onBackPressed. STAY_HEALTHY skips the target weight step in both directions.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;

import com.dradatro.android.balance.features.weightgoal.goaltour.GoalTourContract;
import com.dradatro.android.balance.lite.R;

public class GoalTourPresenter extends GoalTourContract.Presenter {
    private Step currentStep;
    private GoalTourContract.GoalTourInteractor dataProvider;

    GoalTourPresenter(GoalTourContract.GoalTourInteractor dataProvider) {
        this.dataProvider = dataProvider;
    }

    @Override
    public UserGoalData getTourNavigator() {
        return dataProvider.getDataSource();
    }

    @Override
    public boolean onBackPressed() {
        // currentStep must already be set, because a switch on a null enum throws
        // NullPointerException.
        switch (currentStep) {
            case CHOOSE_GOAL:
                view.finish(false);
                return false;
            case SET_USER_DATA:
                openFragment2(Step.CHOOSE_GOAL);
                break;
            case CHOOSE_TARGET_WEIGHT:
                openFragment2(Step.SET_USER_DATA);
                break;
            case RESULT_GOAL:
                if (dataProvider.getDataSource().getGoalType() == GoalType.STAY_HEALTHY) {
                    openFragment2(Step.SET_USER_DATA);
                } else {
                    openFragment2(Step.CHOOSE_TARGET_WEIGHT);
                }
                break;
        }
        return true;
    }

    @Override
    public void onContextAttached(Context context) {
        // On the input steps the CTA only triggers validation, which comes back through
        // onUpNavigationChanged. On the result step the data is handed to the provider and the
        // tour ends successfully, with isUpNavigationEnabled choosing between onFinishTour and
        // onStartTour.
        switch (currentStep) {
            case CHOOSE_GOAL:
            case SET_USER_DATA:
            case CHOOSE_TARGET_WEIGHT:
                view.verifyContent();
                break;
            case RESULT_GOAL:
                dataProvider.onContextAttached(context);
                if (dataProvider.isUpNavigationEnabled()) {
                    dataProvider.onFinishTour();
                } else {
                    dataProvider.onStartTour();
                }
                view.finish(true);
                break;
        }
    }

    @Override
    public void onPresenterAttached(BaseTourPresenter<?> presenter) {
        // Saves the input of the page being left; null, meaning a page with no tour presenter, is
        // ignored.
        if (presenter != null) {
            presenter.persistCurrentState();
        }
    }

    @Override
    public void onInteractorAttached(BaseTourPresenter<?> presenter) {
        if (presenter != null) {
            presenter.loadLastState();
        }
    }

    @Override
    public void onUpNavigationChanged(boolean navigationEnabled) {
        // An invalid page stays where it is, and from RESULT_GOAL the flow wraps to CHOOSE_GOAL.
        if (!navigationEnabled) return;
        switch (currentStep) {
            case CHOOSE_GOAL:
                openFragment2(Step.SET_USER_DATA);
                break;
            case SET_USER_DATA:
                if (dataProvider.getDataSource().getGoalType() == GoalType.STAY_HEALTHY) {
                    openFragment2(Step.RESULT_GOAL);
                } else {
                    openFragment2(Step.CHOOSE_TARGET_WEIGHT);
                }
                break;
            case CHOOSE_TARGET_WEIGHT:
                openFragment2(Step.RESULT_GOAL);
                break;
            case RESULT_GOAL:
                openFragment2(Step.CHOOSE_GOAL);
        }
    }

    @Override
    public void openFragment2(Step step) {
        // The view moves before currentStep changes. A null step skips the move but still
        // refreshes up navigation and the CTA.
        if (step != null) {
            view.openFragment(step);
            currentStep = step;
        }
        updateUpNavigation();
        updateCtaButton();
    }

    @Override
    public void destroy() {}

    @Override
    public void onCreate(Bundle savedState) {
        // A bundle without the key yields 0, which restores CHOOSE_GOAL; the provider is restored
        // before the step is reopened.
        currentStep = Step.values()[savedState.getInt("goalTourCurrentState")];
        dataProvider.onCreate(savedState);
        openFragment2(currentStep);
        updateUpNavigation();
        updateCtaButton();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The step is stored as an ordinal, so reordering Step changes what saved bundles restore
        // to.
        outState.putInt("goalTourCurrentState", currentStep.ordinal());
        dataProvider.onSaveInstanceState(outState);
    }

    @Override
    public void onContextDetached(Context context) {
        UserGoalData userData = dataProvider.getDataSource();
        // Skipping fills in STAY_HEALTHY with a current and target weight of 75 each, then hands
        // the data to the provider and finishes successfully.
        userData.setGoalType(GoalType.STAY_HEALTHY);
        userData.setCurrentWeight(75);
        userData.setTargetWeight(75);
        dataProvider.onContextAttached(context);
        view.finish(true);
    }

    private void updateUpNavigation() {
        if (currentStep == Step.CHOOSE_GOAL) {
            // On the first step the up arrow shows only when isUpNavigationEnabled is false,
            // matching the activity's initial toolbar setup.
            view().enableUpNavigation(!dataProvider.isUpNavigationEnabled());
        } else {
            //we'll always enable the nav bar for the remaining steps
            view().enableUpNavigation(true);
        }
    }

    private void updateCtaButton() {
        switch (currentStep) {
            case CHOOSE_GOAL:
                //currently there is no cta button needed
                view.setCtaButton(-1, false);
                break;
            case SET_USER_DATA:
                view.setCtaButton(R.string.goal_tour_user_data_cta, true);
                break;
            case CHOOSE_TARGET_WEIGHT:
                view.setCtaButton(R.string.goal_tour_target_weight_cta, true);
                break;
            case RESULT_GOAL:
                // isUpNavigationEnabled picks which of the two labels the result step's CTA gets.
                if(dataProvider.isUpNavigationEnabled()) {
                    view.setCtaButton(R.string.goal_tour_goal_cta_first, true);
                } else {
                    view.setCtaButton(R.string.goal_tour_goal_cta_inapp, true);
                }
                break;
        }
    }

    /**
     * The order matters: ordinals are saved in the bundle, and RESULT_GOAL's ordinal, 3, is the
     * pager id of the result page.
     */
    public enum Step {
        CHOOSE_GOAL,
        SET_USER_DATA,
        CHOOSE_TARGET_WEIGHT,
        RESULT_GOAL,
    }
}
