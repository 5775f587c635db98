/*
 * Declares the meal screen's view commands, its presenter base and an interactor. The interactor
 * loads a meal's consumptions and the day's allowance, deletes entries and records tracking
 * events. MealContract$ViewViewProxy implements View by forwarding each call through dispatch.
 */
package com.dradatro.android.balance.features.meal;

import app.ui.Meal;
import app.ui.MealType;
import app.ui.PerformanceEvent;

import com.dradatro.android.contentProvider.sample.tables.ConsumptionSample;

import org.threeten.bp.LocalDate;

import java.util.List;

import io.reactivex.Observable;

/**
 * MVP contract of the meal screen: one meal of one day.
 */
public interface MealContract {

    interface View extends app.ui.BaseView {

        void showMeal(Meal meal);

        void openAddFood(MealType mealType, LocalDate date, boolean openSearch);

        void openDashboard(MealType mealType, LocalDate date, boolean isCopyMeal);

        void openCalorieConsumptionEdit(ConsumptionSample.Row consumption);

        void openFoodDetail(ConsumptionSample.Row consumption);

        /** Kotlin's default-argument helpers of View. */
        final class DefaultImpls {
            private DefaultImpls() {
            }

            /** Bit 4 of mask leaves openSearch at its default, false. */
            public static void openAddFood$default(View view, MealType mealType, LocalDate date, boolean openSearch, int mask, Object marker) {
                // Only the mask bit with value 4 matters, and marker is ignored. For example, mask
                // 4 with openSearch true calls openAddFood(mealType, date, false), while mask 0
                // passes true through unchanged.
                view.openAddFood(mealType, date, (mask & 4) != 0 ? false : openSearch);
            }
        }
    }

    abstract class Presenter extends app.ui.Presenter<View> {
        public Presenter() {
            super(View.class);
        }
    }

    interface Interactor {

        Observable<List<ConsumptionSample.Row>> getMealConsumptions(MealType mealType, LocalDate mealDate);

        /**
         * Unlike PlanDetailContract.Interactor.getRda, this one takes the meal's date.
         */
        Observable<Float> getRda(LocalDate mealDate);

        /**
         * The wildcard accepts a list of any Row subtype, so callers need not widen their list
         * type.
         */
        void deleteConsumptions(List<? extends ConsumptionSample.Row> consumptions);

        void trackPerformanceEvent(PerformanceEvent data);

        void trackCopyMealFromEvent(MealType mealType, long offset);
    }
}
