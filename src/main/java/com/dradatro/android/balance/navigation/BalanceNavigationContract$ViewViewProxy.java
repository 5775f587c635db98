/*
 * Forwards every BalanceNavigationContract.View call through ViewProxy: each of the six view
 * methods builds a ViewProxy.ViewAction holding its argument, if any, and passes it to dispatch.
 * The action's execute casts the object it receives to BalanceNavigationContract.View and makes
 * the same call with the stored value. Every action here reports subject 0 and false from
 * isPersistent, so the actions don't differ in those two values. getView returns the proxy itself
 * rather than a real view.
 */
package com.dradatro.android.balance.navigation;

import com.dradatro.android.mvp.view.proxy.ViewProxy;

import java.util.Calendar;

import com.dradatro.android.balance.meal.TrackingMeal;

public class BalanceNavigationContract$ViewViewProxy extends ViewProxy<BalanceNavigationContract.View> implements BalanceNavigationContract.View {
    @Override
    public BalanceNavigationContract.View getView() {
        return this;
    }

    @Override
    public void setDashboardTrackingDay(Calendar date) {
        // SetDashboardDayAction keeps this Calendar by reference. If the caller changes date after
        // this call, execute later passes on the changed value.
        this.dispatch(new SetDashboardDayAction(date, (byte) 0));
    }

    @Override
    public void setDashboardTrackingMeal(TrackingMeal trackingMeal) {
        this.dispatch(new SetDashboardMealAction(trackingMeal, (byte) 0));
    }

    @Override
    public void onNavigationLoaded() {
        this.dispatch(new NavigationLoadedAction((byte) 0));
    }

    @Override
    public void showApiDeprecatedDialog() {
        this.dispatch(new ShowApiDeprecatedAction((byte) 0));
    }

    @Override
    public void showPremiumWelcomeDialog() {
        this.dispatch(new ShowPremiumWelcomeAction((byte) 0));
    }

    @Override
    public void showDiaryForDay(Calendar day) {
        // As with setDashboardTrackingDay, the day is kept by reference until execute runs.
        this.dispatch(new ShowDiaryDayAction(day, (byte) 0));
    }

    static final class ShowDiaryDayAction implements ViewProxy.ViewAction {
        private final Calendar day;

        @Override
        public final int getSubject() {
            return 0;
        }

        @Override
        public final boolean isPersistent() {
            return false;
        }

        private ShowDiaryDayAction(Calendar day) {
            this.day = day;
        }

        /**
         * The cast is unchecked here: an object that does not implement
         * BalanceNavigationContract.View makes it throw ClassCastException.
         */
        @Override
        public final void execute(Object obj) {
            ((BalanceNavigationContract.View) obj).showDiaryForDay(this.day);
        }

        /**
         * Ignores the byte; every call in this proxy passes (byte) 0, and it simply delegates to
         * the private constructor.
         */
        ShowDiaryDayAction(Calendar x0, byte b) {
            this(x0);
        }
    }

    static final class ShowPremiumWelcomeAction implements ViewProxy.ViewAction {
        @Override
        public final int getSubject() {
            return 0;
        }

        @Override
        public final boolean isPersistent() {
            return false;
        }

        /**
         * Holds no state, so the private constructor is empty and every instance behaves the same.
         */
        private ShowPremiumWelcomeAction() {
        }

        @Override
        public final void execute(Object obj) {
            ((BalanceNavigationContract.View) obj).showPremiumWelcomeDialog();
        }

        ShowPremiumWelcomeAction(byte b) {
            this();
        }
    }

    static final class ShowApiDeprecatedAction implements ViewProxy.ViewAction {
        @Override
        public final int getSubject() {
            return 0;
        }

        @Override
        public final boolean isPersistent() {
            return false;
        }

        private ShowApiDeprecatedAction() {
        }

        @Override
        public final void execute(Object obj) {
            ((BalanceNavigationContract.View) obj).showApiDeprecatedDialog();
        }

        ShowApiDeprecatedAction(byte b) {
            this();
        }
    }

    static final class NavigationLoadedAction implements ViewProxy.ViewAction {
        @Override
        public final int getSubject() {
            return 0;
        }

        @Override
        public final boolean isPersistent() {
            return false;
        }

        private NavigationLoadedAction() {
        }

        @Override
        public final void execute(Object obj) {
            ((BalanceNavigationContract.View) obj).onNavigationLoaded();
        }

        NavigationLoadedAction(byte b) {
            this();
        }
    }

    static final class SetDashboardMealAction implements ViewProxy.ViewAction {
        /**
         * The field is final, so the action cannot be pointed at another meal after dispatch, but
         * the TrackingMeal object itself is held by reference, not copied.
         */
        private final TrackingMeal meal;

        @Override
        public final int getSubject() {
            return 0;
        }

        @Override
        public final boolean isPersistent() {
            return false;
        }

        private SetDashboardMealAction(TrackingMeal meal) {
            this.meal = meal;
        }

        @Override
        public final void execute(Object obj) {
            ((BalanceNavigationContract.View) obj).setDashboardTrackingMeal(this.meal);
        }

        SetDashboardMealAction(TrackingMeal x0, byte b) {
            this(x0);
        }
    }

    static final class SetDashboardDayAction implements ViewProxy.ViewAction {
        private final Calendar day;

        @Override
        public final int getSubject() {
            return 0;
        }

        @Override
        public final boolean isPersistent() {
            return false;
        }

        private SetDashboardDayAction(Calendar day) {
            this.day = day;
        }

        @Override
        public final void execute(Object obj) {
            ((BalanceNavigationContract.View) obj).setDashboardTrackingDay(this.day);
        }

        SetDashboardDayAction(Calendar x0, byte b) {
            this(x0);
        }
    }
}
