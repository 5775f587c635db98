/*
 * Stands in for the target-weight view. Each of its three View methods wraps its arguments in a
 * small action object and passes it to the inherited dispatch method. The action stores the
 * arguments unchanged, and its apply calls the matching View method on a real view with them.
 * Every action reports id 0 and is not persistent.
 */
package com.dradatro.android.balance.features.weightgoal.goaltour.targetweight;

import com.dradatro.android.mvp.view.proxy.ViewProxy;

public class TargetWeightContract$ViewViewProxy extends ViewProxy<TargetWeightContract.View>
        implements TargetWeightContract.View {

    static class ShowTargetWeightAction implements ViewProxy.Action<TargetWeightContract.View> {

        private final float weight;

        private ShowTargetWeightAction(
                float weight) {
            this.weight = weight;
        }

        @Override
        public void apply(TargetWeightContract.View view) {
            view.showTargetWeight(weight);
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

    /**
     * Holds the four picker settings in the order setupAmountPicker takes them, so apply forwards
     * minValue, maxValue, stepValue and precision by position.
     */
    static class SetupAmountPickerAction implements ViewProxy.Action<TargetWeightContract.View> {

        private final float minValue;

        private final float maxValue;

        private final float stepValue;

        private final int precision;

        private SetupAmountPickerAction(
                float minValue, float maxValue, float stepValue, int precision) {
            this.minValue = minValue;
            this.maxValue = maxValue;
            this.stepValue = stepValue;
            this.precision = precision;
        }

        @Override
        public void apply(TargetWeightContract.View view) {
            view.setupAmountPicker(minValue, maxValue, stepValue, precision);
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

    /**
     * Carries no data, so apply only triggers requestTargetWeightUpdate on the view.
     */
    static class RequestTargetWeightUpdateAction implements ViewProxy.Action<TargetWeightContract.View> {

        private RequestTargetWeightUpdateAction() {
        }

        @Override
        public void apply(TargetWeightContract.View view) {
            view.requestTargetWeightUpdate();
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
    public TargetWeightContract.View getView() {
        // Returns the proxy itself as the view.
        return this;
    }

    @Override
    public void showTargetWeight(float weight) {

        dispatch(new ShowTargetWeightAction(weight));
    }

    @Override
    public void setupAmountPicker(
            float minWeight, float maxWeight, float step, int maxDecimalCount) {
        // The names change here, with minWeight becoming minValue and maxDecimalCount becoming
        // precision, but the order is kept. Swapping two arguments would send them to the wrong
        // picker settings.
        dispatch(new SetupAmountPickerAction(minWeight, maxWeight, step, maxDecimalCount));
    }

    @Override
    public void requestTargetWeightUpdate() {

        dispatch(new RequestTargetWeightUpdateAction());
    }
}
