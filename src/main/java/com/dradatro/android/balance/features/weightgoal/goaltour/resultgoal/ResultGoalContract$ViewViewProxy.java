/*
 * Records calls on the result-goal view as action objects and passes each one to the inherited
 * dispatch method, so callers can use this proxy wherever a ResultGoalContract.View is expected.
 * Each action keeps its value and later replays it onto a real View through apply.
 */
package com.dradatro.android.balance.features.weightgoal.goaltour.resultgoal;

import com.dradatro.android.mvp.view.proxy.ViewProxy;

public class ResultGoalContract$ViewViewProxy extends ViewProxy<ResultGoalContract.View>
        implements ResultGoalContract.View {

    static class SetMaxAllowedCaloriesAction implements ViewProxy.Action<ResultGoalContract.View> {

        private final double calories;

        private SetMaxAllowedCaloriesAction(
                double calories) {
            this.calories = calories;
        }

        @Override
        public void apply(ResultGoalContract.View view) {
            view.setMaxAllowedCalories(calories);
        }

        @Override
        public int getId() {
            return 0;
        }

        @Override
        public boolean isPersistent() {
            return false;
        }
    }

    @Override
    public ResultGoalContract.View getView() {
        // The proxy returns itself, so the view it exposes is this recording object and not a
        // concrete view.
        return this;
    }

    @Override
    public void setMaxAllowedCalories(double target) {

        dispatch(new SetMaxAllowedCaloriesAction(target));
    }
}
