/*
 * Stands in for the goal tour view. Each view call is wrapped in a small action object that holds
 * its arguments and is passed to dispatch; the action's apply later makes the same call on a real
 * view. All five action types report isPersistent false and id 0. getView returns the proxy
 * itself, so code asking for the view receives the proxy.
 */
package com.dradatro.android.balance.features.weightgoal.goaltour;

import com.dradatro.android.mvp.view.proxy.ViewProxy;

import app.ui.GoalTourPresenter;

public class GoalTourContract$ViewViewProxy extends ViewProxy<GoalTourContract.View> implements GoalTourContract.View {

    @Override
    public GoalTourContract.View getView() {
        // Returns the proxy rather than a wrapped view, so calls made through getView still go
        // through dispatch.
        return this;
    }

    @Override
    public void openFragment(GoalTourPresenter.Step step) {
        // The Step is captured when the call is made, not when the action is applied.
        dispatch(new OpenFragmentAction(step));
    }

    @Override
    public void setCtaButton(int buttonTextRes, boolean buttonEnabled) {
        dispatch(new SetCtaButtonAction(buttonTextRes, buttonEnabled));
    }

    @Override
    public void verifyContent() {
        dispatch(new VerifyContentAction());
    }

    @Override
    public void enableUpNavigation(boolean enable) {
        dispatch(new EnableUpNavigationAction(enable));
    }

    @Override
    public void finish(boolean finish) {
        dispatch(new FinishAction(finish));
    }

    /**
     * The field is named fragment but holds the Step to open.
     */
    static class OpenFragmentAction implements ViewProxy.Action<GoalTourContract.View> {

        private final GoalTourPresenter.Step fragment;

        private OpenFragmentAction(GoalTourPresenter.Step fragment) {
            this.fragment = fragment;
        }

        @Override
        public void apply(GoalTourContract.View view) {
            view.openFragment(fragment);
        }

        /**
         * Each action type sets its own flag; every one in this proxy returns false, while
         * ChooseGoal's warning action returns true.
         */
        @Override
        public boolean isPersistent() {
            return false;
        }

        /**
         * All actions in this proxy share id 0, so the id alone does not tell them apart.
         */
        @Override
        public int getId() {
            return 0;
        }
    }

    static class SetCtaButtonAction implements ViewProxy.Action<GoalTourContract.View> {

        private final int buttonTextRes;
        private final boolean buttonEnabled;

        private SetCtaButtonAction(int buttonTextRes, boolean buttonEnabled) {
            this.buttonTextRes = buttonTextRes;
            this.buttonEnabled = buttonEnabled;
        }

        @Override
        public void apply(GoalTourContract.View view) {
            view.setCtaButton(buttonTextRes, buttonEnabled);
        }

        @Override
        public boolean isPersistent() {
            return false;
        }

        @Override
        public int getId() {
            return 0;
        }
    }

    /**
     * Carries no arguments, so every instance applies the identical call.
     */
    static class VerifyContentAction implements ViewProxy.Action<GoalTourContract.View> {

        private VerifyContentAction() {
        }

        @Override
        public void apply(GoalTourContract.View view) {
            view.verifyContent();
        }

        @Override
        public boolean isPersistent() {
            return false;
        }

        @Override
        public int getId() {
            return 0;
        }
    }

    static class EnableUpNavigationAction implements ViewProxy.Action<GoalTourContract.View> {

        private final boolean enabled;

        private EnableUpNavigationAction(boolean enabled) {
            this.enabled = enabled;
        }

        @Override
        public void apply(GoalTourContract.View view) {
            view.enableUpNavigation(enabled);
        }

        @Override
        public boolean isPersistent() {
            return false;
        }

        @Override
        public int getId() {
            return 0;
        }
    }

    /**
     * Passes the boolean unchanged to View.finish when applied.
     */
    static class FinishAction implements ViewProxy.Action<GoalTourContract.View> {

        private final boolean finished;

        private FinishAction(boolean finished) {
            this.finished = finished;
        }

        @Override
        public void apply(GoalTourContract.View view) {
            view.finish(finished);
        }

        @Override
        public boolean isPersistent() {
            return false;
        }

        @Override
        public int getId() {
            return 0;
        }
    }
}
