/*
 * Turns each MealContract.View call into a Call object and hands it to the inherited dispatch, so
 * the presenter talks to this proxy rather than to a view. Each Call captures the call's arguments
 * and repeats the call on whatever view apply receives. showMeal alone is persistent, with id 1.
 * The four navigation calls are one-shot, with id 0.
 */
package com.dradatro.android.balance.features.meal;

import app.ui.Meal;
import app.ui.MealType;

import com.dradatro.android.contentProvider.sample.tables.ConsumptionSample;
import com.dradatro.android.mvp.view.proxy.ViewProxy;

import org.threeten.bp.LocalDate;

/**
 * The proxy the meal presenter talks to: calls are applied while a view is attached and kept for
 * the next attach while none is; the shown meal stays for every later attach.
 */
public class MealContract$ViewViewProxy extends ViewProxy<MealContract.View> implements MealContract.View {

    /**
     * Hands out the proxy itself, so anything that gets the view through getView goes through
     * dispatch.
     */
    @Override
    public MealContract.View getView() {
        return this;
    }

    @Override
    public void showMeal(final Meal meal) {
        // The Call captures the meal reference, not a copy, so a replay passes the same object,
        // including any change made to it after this call.
        dispatch(new Call(1, true) {
            @Override
            public void apply(MealContract.View view) {
                view.showMeal(meal);
            }
        });
    }

    @Override
    public void openAddFood(final MealType mealType, final LocalDate date, final boolean openSearch) {
        // Opening the add-food screen is one-shot, like the other three opens: id 0 and not marked
        // persistent.
        dispatch(new Call(0, false) {
            @Override
            public void apply(MealContract.View view) {
                view.openAddFood(mealType, date, openSearch);
            }
        });
    }

    @Override
    public void openDashboard(final MealType mealType, final LocalDate date, final boolean isCopyMeal) {
        dispatch(new Call(0, false) {
            @Override
            public void apply(MealContract.View view) {
                view.openDashboard(mealType, date, isCopyMeal);
            }
        });
    }

    @Override
    public void openCalorieConsumptionEdit(final ConsumptionSample.Row consumption) {
        dispatch(new Call(0, false) {
            @Override
            public void apply(MealContract.View view) {
                view.openCalorieConsumptionEdit(consumption);
            }
        });
    }

    @Override
    public void openFoodDetail(final ConsumptionSample.Row consumption) {
        dispatch(new Call(0, false) {
            @Override
            public void apply(MealContract.View view) {
                view.openFoodDetail(consumption);
            }
        });
    }

    /**
     * Base for the anonymous actions: it fixes the id and persistence flag that ViewProxy reads
     * through getId and isPersistent, so each call site only supplies apply.
     */
    abstract static class Call implements ViewProxy.Action<MealContract.View> {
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
