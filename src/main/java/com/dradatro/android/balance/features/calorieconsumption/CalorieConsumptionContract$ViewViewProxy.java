/*
 * Wraps the quick calories view so that each call becomes an anonymous Call subclass passed to
 * ViewProxy.dispatch. Calls that set a piece of screen state are flagged persistent and get one id
 * per piece: 1 for the food name, 2 for the calories, 3 for the error shown or hidden, and 4 for
 * the add button's enabled state. The one-shot calls (focusing calories, returning the row and
 * exit) all use id 0 and are not persistent.
 */
package com.dradatro.android.balance.features.calorieconsumption;

import app.ui.EntityChangeType;

import com.dradatro.android.contentProvider.sample.tables.ConsumptionSample;
import com.dradatro.android.mvp.view.proxy.ViewProxy;

/**
 * The proxy the quick calories presenter talks to: calls are applied while a view is attached and
 * kept for the next attach while none is; the shown name, calories, error and button state stay.
 */
public class CalorieConsumptionContract$ViewViewProxy extends ViewProxy<CalorieConsumptionContract.View> implements CalorieConsumptionContract.View {

    /**
     * Returns the proxy, so every view call the presenter makes goes through dispatch.
     */
    @Override
    public CalorieConsumptionContract.View getView() {
        return this;
    }

    @Override
    public void showFoodName(final String name) {
        dispatch(new Call(1, true) {
            @Override
            public void apply(CalorieConsumptionContract.View view) {
                view.showFoodName(name);
            }
        });
    }

    @Override
    public void showCalories(final int calories) {
        dispatch(new Call(2, true) {
            @Override
            public void apply(CalorieConsumptionContract.View view) {
                view.showCalories(calories);
            }
        });
    }

    @Override
    public void focusOnCalories() {
        dispatch(new Call(0, false) {
            @Override
            public void apply(CalorieConsumptionContract.View view) {
                view.focusOnCalories();
            }
        });
    }

    @Override
    public void showError() {
        dispatch(new Call(3, true) {
            @Override
            public void apply(CalorieConsumptionContract.View view) {
                view.showError();
            }
        });
    }

    /**
     * Shares id 3 with showError; the pair forms one piece of state, told apart from the others
     * only by its id.
     */
    @Override
    public void hideError() {
        dispatch(new Call(3, true) {
            @Override
            public void apply(CalorieConsumptionContract.View view) {
                view.hideError();
            }
        });
    }

    @Override
    public void enableAddButton() {
        dispatch(new Call(4, true) {
            @Override
            public void apply(CalorieConsumptionContract.View view) {
                view.enableAddButton();
            }
        });
    }

    /**
     * Shares id 4 with enableAddButton, since both are states of the same button.
     */
    @Override
    public void disableAddButton() {
        dispatch(new Call(4, true) {
            @Override
            public void apply(CalorieConsumptionContract.View view) {
                view.disableAddButton();
            }
        });
    }

    /**
     * The anonymous class captures the row and the change type, so the action carries both until
     * it is applied.
     */
    @Override
    public void returnConsumption(final ConsumptionSample.Row consumption, final EntityChangeType changeType) {
        dispatch(new Call(0, false) {
            @Override
            public void apply(CalorieConsumptionContract.View view) {
                view.returnConsumption(consumption, changeType);
            }
        });
    }

    @Override
    public void exit() {
        dispatch(new Call(0, false) {
            @Override
            public void apply(CalorieConsumptionContract.View view) {
                view.exit();
            }
        });
    }

    /**
     * Base of every action here. It stores the id and the flag and leaves apply to the anonymous
     * subclass in each proxy method; its generic type lets apply take the view already typed, with
     * no cast.
     */
    abstract static class Call implements ViewProxy.Action<CalorieConsumptionContract.View> {
        private final int id;
        private final boolean persistent;

        Call(int id, boolean persistent) {
            this.id = id;
            this.persistent = persistent;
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
