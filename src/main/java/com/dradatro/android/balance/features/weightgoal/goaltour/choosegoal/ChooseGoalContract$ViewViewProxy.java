/*
 * Mirrors the choose-goal view: each call becomes an action passed to dispatch and is made on a
 * real view through apply, and getView returns the proxy itself.
 */
package com.dradatro.android.balance.features.weightgoal.goaltour.choosegoal;

import com.dradatro.android.mvp.view.proxy.ViewProxy;

public class ChooseGoalContract$ViewViewProxy extends ViewProxy<ChooseGoalContract.View> implements ChooseGoalContract.View {

    @Override
    public ChooseGoalContract.View getView() {
        return this;
    }

    @Override
    public void onNavigateForwardClicked() {
        dispatch(new NavigateForwardAction());
    }

    @Override
    public void showCustomCaloriesOverrideWarning(boolean isVisible) {
        dispatch(new CustomCaloriesWarningAction(isVisible));
    }

    static class NavigateForwardAction implements ViewProxy.Action<ChooseGoalContract.View> {

        private NavigateForwardAction() {

        }

        @Override
        public void apply(ChooseGoalContract.View view) {
            // Lets a presenter trigger the view's own forward handling through the proxy.
            view.onNavigateForwardClicked();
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
     * Captures the visibility flag at call time and passes it unchanged to the real view.
     */
    static class CustomCaloriesWarningAction implements ViewProxy.Action<ChooseGoalContract.View> {
        private final boolean isVisible;

        private CustomCaloriesWarningAction(boolean isVisible) {
            this.isVisible = isVisible;
        }

        @Override
        public void apply(ChooseGoalContract.View view) {
            view.showCustomCaloriesOverrideWarning(isVisible);
        }

        @Override
        public boolean isPersistent() {
            // The only action in this proxy that reports persistent; both actions still share id
            // 0.
            return true;
        }

        @Override
        public int getId() {
            return 0;
        }
    }

}
