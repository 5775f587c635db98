/*
 * Stands in for a MealContract.View: each of its three view methods wraps the call and its
 * argument in a ViewProxy.ViewAction and hands that to dispatch instead of reaching a real view.
 * An action's execute later repeats the same call on whatever object it is given, cast to
 * MealContract.View, so the argument captured at dispatch time is the one delivered. getView
 * returns the proxy itself, so anything asking for the view gets this forwarding object.
 */
package com.dradatro.android.balance.meal;

import com.dradatro.android.contentProvider.sample.tables.ConsumptionSample;
import com.dradatro.android.mvp.view.proxy.ViewProxy;

import app.ui.Meal;

public class MealContract$ViewViewProxy extends ViewProxy<MealContract.View> implements MealContract.View {
    @Override
    public MealContract.View getView() {
        return this;
    }

    @Override
    public void showMeal(Meal meal) {
        this.dispatch(new ShowMealAction(meal, (byte) 0));
    }

    @Override
    public void onConsumptionItemClicked(ConsumptionSample.Row row) {
        this.dispatch(new ConsumptionClickAction(row, (byte) 0));
    }

    @Override
    public void openDashboard() {
        this.dispatch(new OpenDashboardAction((byte) 0));
    }

    static final class OpenDashboardAction implements ViewProxy.ViewAction {
        @Override
        public final int getSubject() {
            return 0;
        }

        @Override
        public final boolean isPersistent() {
            return false;
        }

        private OpenDashboardAction() {
        }

        @Override
        public final void execute(Object obj) {
            ((MealContract.View) obj).openDashboard();
        }

        OpenDashboardAction(byte b) {
            this();
        }
    }

    static final class ConsumptionClickAction implements ViewProxy.ViewAction {
        private final ConsumptionSample.Row row;

        @Override
        public final int getSubject() {
            return 0;
        }

        @Override
        public final boolean isPersistent() {
            return false;
        }

        private ConsumptionClickAction(ConsumptionSample.Row row) {
            this.row = row;
        }

        @Override
        public final void execute(Object obj) {
            ((MealContract.View) obj).onConsumptionItemClicked(this.row);
        }

        ConsumptionClickAction(ConsumptionSample.Row x0, byte b) {
            this(x0);
        }
    }

    static final class ShowMealAction implements ViewProxy.ViewAction {
        private final Meal meal;

        @Override
        public final int getSubject() {
            // Reports subject 1, the value of MealContract.View.SUBJECT_MEAL, and is the only
            // action in this proxy whose isPersistent returns true; the other two report subject 0
            // and false.
            return 1;
        }

        @Override
        public final boolean isPersistent() {
            return true;
        }

        private ShowMealAction(Meal meal) {
            this.meal = meal;
        }

        @Override
        public final void execute(Object obj) {
            ((MealContract.View) obj).showMeal(this.meal);
        }

        /**
         * The byte argument is ignored; the proxy passes (byte) 0, and this constructor only
         * delegates to the private one-argument constructor.
         */
        ShowMealAction(Meal x0, byte b) {
            this(x0);
        }
    }
}
