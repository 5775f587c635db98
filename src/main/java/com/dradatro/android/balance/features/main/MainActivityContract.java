/*
 * Declares the main screen's contract: the View calls a presenter may make, a Presenter base bound
 * to that View type, the Interactor supplying data, tracking and stored flags, and the
 * MainPresenter operations.
 */
package com.dradatro.android.balance.features.main;

import android.support.annotation.Nullable;

import at.dradatro.server.comm.resources.data.user.MeResponse;

import app.ui.BalanceSync;
import app.ui.BaseView;
import app.ui.DashboardOpenEventData;
import org.threeten.bp.LocalDate;
import io.reactivex.Observable;
import io.reactivex.Single;
import app.ui.MealTab;
import app.ui.MealType;
import app.ui.Presenter;

public interface MainActivityContract {

    interface View extends BaseView {

        void showDiaryForDay(LocalDate today);

        void showApiDeprecatedDialog();

        void showPremiumWelcomeDialog();

        /**
         * Either argument may be null.
         */
        void openDashboard(@Nullable MealType mealType, @Nullable LocalDate day);

        void setSoftInputModeToResize();

        void setSoftInputModeToPan();

        void navigateToTab(MealTab mealTab);

        void showTab(MealTab day);

    }

    abstract class MainViewBase extends Presenter<View> {

        /**
         * Passes View.class so that the presenter base is bound to this contract's View interface.
         */
        public MainViewBase() {
            super(View.class);
        }

    }

    interface Interactor {

        void trackDashboardOpened(DashboardOpenEventData data);

        /**
         * Emits one meal type for the given date.
         */
        Single<MealType> getFirstMealTypeWithoutConsumptions(LocalDate date);

        /**
         * A time in milliseconds, paired with the setter below that stores it.
         */
        long getLastTimePleaseUpdateYourAppDialogWasShown();

        void setLastTimePleaseUpdateYourAppDialogWasShown(long timeInMillis);

        boolean shouldShowPremiumWelcomeDialog();

        void setPremiumDialogShown();

        Observable<MeResponse> getUsersMeObservable();

        Observable<BalanceSync.SyncState> getSyncStateObservable();
    }

    interface MainPresenter {

        boolean isLoggedIn();

        Observable<MeResponse> getMeResponse();

        Observable<BalanceSync.SyncState> getDiaryData();

        /**
         * The selected day is held as a long, matching setSelectedDay.
         */
        long getSelectedDay();

        void setSelectedDay(long selectedDay);

        void onResume();

        void onTabSelected(MealTab event);

        Single<MealType> loadDashboard(LocalDate now);
    }

}
