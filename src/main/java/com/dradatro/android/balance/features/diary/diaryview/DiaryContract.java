/*
 * Declares the diary day screen. View lists what the presenter can ask the screen to show or open,
 * Presenter holds the two tap callbacks, and DiaryInteractor supplies the data. Most interactor
 * reads are Observables, so the consumptions, weight goal, plan, RDA and premium state arrive as
 * streams. The two weight getters and updateUserWeight are plain synchronous calls.
 */
package com.dradatro.android.balance.features.diary.diaryview;

import android.view.View;

import app.ui.BaseView;
import app.ui.DashboardOpenEventData;
import app.ui.DiaryData;
import app.ui.MealType;
import app.ui.NutritionWeightGoalContract;

import com.dradatro.android.balance.features.plan.data.tables.NutritionPlan;
import com.dradatro.android.contentProvider.sample.tables.ConsumptionSample;

import org.threeten.bp.LocalDate;

import java.util.List;

import io.reactivex.Observable;

/**
 * MVP contract of one diary day: the view, the presenter base and the data the presenter reads.
 */
public interface DiaryContract {

    interface View extends BaseView {

        void showDiaryDay(DiaryData diaryData, boolean animate);

        void showWeightGoal(NutritionWeightGoalContract.Row weightGoal);

        void showError(Throwable throwable);

        void invalidateIsUserPremiumState(boolean isUserPremium);

        void openMeal(LocalDate date, MealType mealType, android.view.View sharedElement);

        void openTrackingDashboard(LocalDate date, MealType mealType, int x, int y);

        /**
         * The weight and the kg flag have the same types as the values returned by
         * getUserWeightInKg and getUserWeightUnitIsKg.
         */
        void showWeightPicker(float weight, boolean isWeightUnitInKg);

        void openManualSportActivity(LocalDate date);

        void showNewSportActivitiesNotification();

        void hideNewSportActivitiesNotification();

        void scrollToSportActivities();
    }

    abstract class Presenter extends app.ui.Presenter<View> {

        public Presenter() {
            super(View.class);
        }

        /**
         * Takes the tapped android.view.View, the same type that openMeal takes as its shared
         * element.
         */
        public abstract void onItemClicked(MealType mealType, android.view.View sharedElement);

        /**
         * The x and y here have the same form as the coordinates openTrackingDashboard takes.
         */
        public abstract void onActionClicked(MealType mealType, int x, int y);
    }

    interface DiaryInteractor {

        Observable<Long> getOldestConsumptionTrackedAtTime();

        boolean getUserWeightUnitIsKg();

        float getUserWeightInKg();

        Observable<Boolean> isUserPremium();

        Observable<NutritionWeightGoalContract.Row> getWeightGoal(LocalDate date);

        Observable<List<ConsumptionSample.Row>> getConsumptions(LocalDate day);

        Observable<NutritionPlan.Row> getPlan(LocalDate date);

        Observable<Float> getRda(LocalDate date);

        void trackDashboardOpened(DashboardOpenEventData data);

        void updateUserWeight(float weight);
    }
}
