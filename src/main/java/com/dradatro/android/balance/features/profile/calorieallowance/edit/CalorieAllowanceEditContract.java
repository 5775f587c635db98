package com.dradatro.android.balance.features.profile.calorieallowance.edit;

import com.dradatro.android.balance.features.profile.calorieallowance.CalorieAllowanceCalculationMode;
import com.dradatro.android.ui.components.slider.RtSlider;

import java.util.List;

import app.ui.BaseView;
import app.ui.NutritionWeightGoalContract;
import app.ui.RtSliderData;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Editing the daily calorie allowance on a slider: automatic (as the weight goal recommends) or a
 * custom value.
 */
public interface CalorieAllowanceEditContract {

    interface Interactor {
        /** The slider's zones around the user's allowance and its stepping. */
        Single<RtSliderData> getSliderData();

        Observable<NutritionWeightGoalContract.Row> getActiveWeightGoal();

        /** The day's allowance: the custom one where the goal has it. */
        Single<Integer> getUserRecommendedAllowance();

        /** The allowance the weight goal gives without a custom one. */
        Single<Integer> getUserAllowance();
    }

    interface View extends BaseView {
        void showSlider(List<RtSlider.SeekBarZone> zones, int stepping);

        void showUserAllowance(int allowance);

        void setAutomaticMode();

        void setManualMode();

        /** Hands the allowance the user set to whoever opened the edit. */
        void returnAllowance(int currentUserAllowance, CalorieAllowanceCalculationMode calculationMode);

        void exit();
    }

    abstract class Presenter extends app.ui.Presenter<View> {
        public Presenter() {
            super(View.class);
        }

        public abstract void onAllowanceChanged(int allowance);

        public abstract void onCalculationModeChanged(boolean isAutomatic);

        public abstract void onCtaClicked();
    }
}
