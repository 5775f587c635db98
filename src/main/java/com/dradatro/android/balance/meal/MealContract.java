/*
 * Declares the meal screen's parts. The view can show a Meal, react to a tapped consumption row
 * and open the dashboard. The abstract presenter is bound to that view type. The interactor loads
 * a day's weight goal and a meal's consumptions as Observables and saves consumptions, meals and
 * plan requests.
 */
package com.dradatro.android.balance.meal;

import com.dradatro.android.balance.data.local.weightgoal.WeightGoalType;
import com.dradatro.android.contentProvider.sample.tables.ConsumptionSample;

import java.util.Calendar;
import java.util.List;

import app.ui.Presenter;
import app.ui.BaseView;
import com.dradatro.android.balance.meal.ConsumptionRequest;
import app.ui.Meal;
import com.dradatro.android.balance.plan.PlanRequest;
import com.dradatro.android.balance.meal.TrackingMeal;
import io.reactivex.Observable;

public interface MealContract {

    interface View extends BaseView {
        int SUBJECT_MEAL = 1;

        void showMeal(Meal meal);

        void onConsumptionItemClicked(ConsumptionSample.Row row);

        void openDashboard();
    }

    abstract class MealPresenter extends Presenter<MealContract.View> {

        public MealPresenter() {
            // Hands the View interface class up to Presenter, matching the type argument
            // Presenter<MealContract.View>.
            super(MealContract.View.class);
        }

        abstract public void onLoad();
        abstract public void onUnload();
    }

    interface MealInteractor {
        Observable<WeightGoalType> loadWeightGoal(Calendar day);

        Observable<List<ConsumptionSample.Row>> loadConsumptions(TrackingMeal meal, Calendar day);

        void sendRequest(PlanRequest request);

        void saveConsumptions(List<ConsumptionSample.Row> consumptions);

        void saveMeal(ConsumptionRequest meal);
    }
}
