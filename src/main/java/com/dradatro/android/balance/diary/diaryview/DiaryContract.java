/*
 * Gathers the diary screen's contract: the View a screen implements, the abstract DiaryPresenter
 * that drives it and also listens for DiaryEvents, and DiaryPresenterApi, the data calls a
 * presenter can make. DiaryPresenter hands View.class to Presenter at construction.
 */
package com.dradatro.android.balance.diary.diaryview;

import com.dradatro.android.balance.data.local.plan.tables.NutritionPlan;
import com.dradatro.android.balance.data.local.weightgoal.tables.NutritionWeightGoal;
import com.dradatro.android.contentProvider.sample.tables.ConsumptionSample;

import java.util.Calendar;
import java.util.List;

import com.dradatro.android.balance.dashboard.AsyncResult;
import app.ui.Presenter;
import app.ui.BaseView;
import app.ui.DailySessions.DailySession;
import com.dradatro.android.balance.diary.diaryview.DaySummaries;
import com.dradatro.android.balance.diary.diaryview.DiaryDate;
import com.dradatro.android.balance.diary.diaryview.DiaryEvents;
import com.dradatro.android.balance.diary.diaryview.DiaryListener;
import com.dradatro.android.balance.diary.diaryview.SessionItem;

public interface DiaryContract {

    interface View extends BaseView {

        /**
         * Subject reported by the proxy's daily session action; the other proxied actions report
         * 0.
         */
        public static final int SUBJECT_DAILY_SESSION = 1;

        void showDailySession(DailySession session, boolean asNotification);

        void openMeal(Calendar requestedDate, DiaryListener listener);

        void showError(Throwable throwable);

        void openTrackingDashboard(Calendar calendar, DiaryListener listener);

        void showWeightPicker(float currentWeightKg, boolean isTargetWeight);

        void invalidateIsUserPremiumState(boolean hideAds);
    }

    abstract class DiaryPresenter extends Presenter<View> implements DiaryEvents.Listener {
        public DiaryPresenter() {
            super(View.class);
        }

        public abstract void refreshDiary();

        public abstract void onWeightChanged(float currentWeightKg);

        public abstract void onTargetWeightChanged(float targetWeightKg);
    }

    /**
     * Loads return AsyncResult, while hasDailySession, setTargetWeight, getTargetWeight,
     * updateDaySummary and selectSession return directly. loadWeightGoal and loadNutritionPlan
     * take a user id, the kind getCurrentUserId yields asynchronously.
     */
    interface DiaryPresenterApi {

        AsyncResult<List<ConsumptionSample.Row>> loadConsumptions(DiaryDate date);

        AsyncResult<DaySummaries.Summary> loadDaySummary(DiaryDate date);

        AsyncResult<Boolean> isUserPremium();

        boolean hasDailySession();

        AsyncResult<NutritionWeightGoal.Row> loadWeightGoal(long userId);

        void setTargetWeight(float targetWeightKg);

        float getTargetWeight();

        AsyncResult<Long> getCurrentUserId();

        void updateDaySummary(DaySummaries.Summary summary);

        AsyncResult<NutritionPlan.Row> loadNutritionPlan(long userId);

        void selectSession(SessionItem selectedSession);
    }
}
