/*
 * Routes every FoodContract.View call through ViewProxy.dispatch as a Call wrapping a lambda.
 * getView returns the proxy itself, so the presenter never reaches a screen directly. Beyond the
 * ids in the class comment, showFoodName uses id 6 and setupAmountPicker id 7, both persistent,
 * and returnConsumption is the only call with id 0 and no persistence.
 */
package com.dradatro.android.balance.features.food;

import com.dradatro.android.contentProvider.sample.tables.ConsumptionSample;
import com.dradatro.android.mvp.view.proxy.ViewProxy;
import com.dradatro.android.network.nutrition.domain.Nutrients;
import com.dradatro.android.network.nutrition.domain.Serving;

import java.util.List;

import app.ui.BalanceError;
import app.ui.EntityChangeType;
import app.ui.ServingListElement;

// Forwards each view call as an action dispatched through the ViewProxy. Id 1: progress and error,
// id 2: the serving list, id 3: the amount, id 4: nutrients, id 5: premium content (all persistent);
// the name and the returned row are replayed once.
public class FoodContract$ViewViewProxy extends ViewProxy<FoodContract.View> implements FoodContract.View {
    @Override
    public FoodContract.View getView() {
        return this;
    }

    @Override
    public void showProgress() {
        dispatch(new Call(1, true, view -> view.showProgress()));
    }

    @Override
    public void hideProgress() {
        // hideProgress and showError share id 1 with showProgress, so progress and error form one
        // piece of state.
        dispatch(new Call(1, true, view -> view.hideProgress()));
    }

    @Override
    public void showError(BalanceError error) {
        dispatch(new Call(1, true, view -> view.showError(error)));
    }

    @Override
    public void showFoodName(String name) {
        dispatch(new Call(6, true, view -> view.showFoodName(name)));
    }

    @Override
    public void showServingUnits(List<ServingListElement> servings, Serving selected) {
        dispatch(new Call(2, true, view -> view.showServingUnits(servings, selected)));
    }

    /**
     * unitAmount and amount are both captured, so applying the action sets up the picker with this
     * call's values.
     */
    @Override
    public void setupAmountPicker(double unitAmount, double amount) {
        dispatch(new Call(7, true, view -> view.setupAmountPicker(unitAmount, amount)));
    }

    @Override
    public void showServingAmount(double amount, String unit) {
        dispatch(new Call(3, true, view -> view.showServingAmount(amount, unit)));
    }

    @Override
    public void showNutrients(Nutrients nutrients, boolean animate) {
        dispatch(new Call(4, true, view -> view.showNutrients(nutrients, animate)));
    }

    @Override
    public void invalidatePremiumContent(boolean isPremium) {
        dispatch(new Call(5, true, view -> view.invalidatePremiumContent(isPremium)));
    }

    /**
     * The lambda captures the row, the food id and the change type, carrying all three to the view
     * when applied.
     */
    @Override
    public void returnConsumption(ConsumptionSample.Row consumption, String foodId, EntityChangeType changeType) {
        dispatch(new Call(0, false, view -> view.returnConsumption(consumption, foodId, changeType)));
    }

    private interface ViewCall {
        void applyTo(FoodContract.View view);
    }

    /**
     * This Action is not generic: apply takes an Object and casts it to FoodContract.View, so a
     * view of another type throws ClassCastException.
     */
    static class Call implements ViewProxy.Action {
        private final int id;
        private final boolean persistent;
        private final ViewCall call;

        private Call(int id, boolean persistent, ViewCall call) {
            this.id = id;
            this.persistent = persistent;
            this.call = call;
        }

        @Override
        public void apply(Object view) {
            call.applyTo((FoodContract.View) view);
        }

        @Override
        public int getId() {
            return id;
        }

        @Override
        public boolean isPersistent() {
            return persistent;
        }
    }
}
