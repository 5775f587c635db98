package app.ui;

import com.dradatro.android.balance.features.profile.calorieallowance.CalorieAllowanceCalculationMode;

import io.reactivex.Observable;

/**
 * Contract of the calorie allowance setting of the personal plan.
 */
public interface CalorieAllowanceContract {

    interface Interactor {
        /** The day's allowance from the current weight goal. */
        Observable<Float> getAutomaticCalorieAllowance();

        /** The allowance the current weight goal recommends, without a custom allowance. */
        Observable<Float> getCalorieAllowance();

        Observable<Boolean> isPremiumUser();

        Observable<CalorieAllowanceCalculationMode> getCalculationMode();

        void saveCustomCalorieAllowance(int allowance, CalorieAllowanceCalculationMode calculationMode);

        void trackCalorieAllowanceChanged(CustomCalorieEditEventData event);
    }
}
