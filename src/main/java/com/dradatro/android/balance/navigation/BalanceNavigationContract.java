/*
 * Declares the balance navigation contract. The view sets the dashboard's tracking day and meal,
 * signals that navigation loaded, shows two dialogs and shows a given day's diary. The interactor
 * adds the following to the shared navigation interactor: day state in milliseconds, tracking-meal
 * and user loading, a premium check, plan requests, and resume and stop hooks.
 */
package com.dradatro.android.balance.navigation;

import at.dradatro.server.comm.resources.data.user.MeResponse;

import com.dradatro.android.navigation.NavigationContract;

import java.util.Calendar;

import app.ui.BaseView;
import com.dradatro.android.balance.plan.PlanRequest;
import com.dradatro.android.balance.meal.TrackingMeal;
import io.reactivex.Observable;

public interface BalanceNavigationContract extends NavigationContract {
    public interface View extends BaseView {
        void setDashboardTrackingDay(Calendar date);

        void setDashboardTrackingMeal(TrackingMeal trackingMeal);

        void onNavigationLoaded();

        void showApiDeprecatedDialog();

        void showPremiumWelcomeDialog();

        void showDiaryForDay(Calendar day);
    }

    public interface BalanceNavigationInteractor extends com.dradatro.android.navigation.NavigationContract.Interactor {
        /**
         * Day state goes in and out as a long of milliseconds, whereas loadTrackingMeal takes a
         * Calendar.
         */
        long getDayMillis();

        void setDayMillis(long j);

        Observable<TrackingMeal> loadTrackingMeal(Calendar calendar);

        Observable<MeResponse> loadMe();

        boolean isPremium();

        void onPlanRequested(PlanRequest planRequest);

        void onResume();

        void onStop();
    }
}
