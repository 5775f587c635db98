/*
 * Groups the dashboard's contracts. The View, extending BaseView, declares display calls and the
 * subject numbers that tag them. An interactor registers listeners and returns AsyncResult
 * wrappers for searching, search results, adjusted RDA, meal type and timestamp lookups. An
 * abstract Presenter typed on that View declares handlers for loading, searching, meal and date
 * selection, editing and removing consumptions, paging, back presses and stopping.
 */
package com.dradatro.android.balance.dashboard;

import com.dradatro.android.balance.data.local.weightgoal.WeightGoalType;
import com.dradatro.android.contentProvider.sample.tables.ConsumptionSample;
import com.dradatro.android.network.nutrition.domain.FoodSearchResult;
import com.dradatro.android.network.nutrition.domain.response.FoodSearchResponse;

import java.util.Calendar;
import java.util.List;

import com.dradatro.android.balance.dashboard.AsyncResult;
import app.ui.Presenter;
import app.ui.BaseView;
import com.dradatro.android.balance.dashboard.DashboardListener;
import com.dradatro.android.balance.dashboard.DayListener;
import com.dradatro.android.balance.dashboard.ErrorState;
import app.ui.ListItem;
import com.dradatro.android.balance.dashboard.MealListener;
import app.ui.MealType;
import com.dradatro.android.balance.dashboard.NutritionListener;
import com.dradatro.android.balance.dashboard.ProfileListener;
import com.dradatro.android.balance.dashboard.SearchListener;

public interface DashboardContract {

    interface View extends BaseView {
        // subjects
        int SUBJECT_SHOW_SEARCH_RESULTS_PROGRESS = 1;
        /**
         * Subject numbers returned by the view proxy's events. Content updates (items, errors,
         * empty state, search state, search results) all share 2. The proxy's one-off events use
         * 0, which has no constant here.
         */
        int SUBJECT_CONTENT = 2;
        int SUBJECT_LOADING_MORE = 3;
        int SUBJECT_CLEAR_SEARCH_BUTTON = 4;
        int SUBJECT_MEAL_TYPE = 5;
        int SUBJECT_DATE = 6;
        int SUBJECT_TOTAL_CALORIES = 7;
        int SUBJECT_ADJUSTED_RDA = 8;

        void showEmptyState();

        void showProgress();

        void hideProgress();

        void showLoadingMoreProgress();

        void showLoadingMoreError();

        void hideLoadingMoreAndError();

        void showDashboardItems(List<? extends ListItem> list);

        void showTotalCalories(double totalCalories);

        void showSearchItems(List<ListItem> list);

        /**
         * The argument order (min, max, selected) must match the order the proxy stores and
         * replays.
         */
        void showDatePicker(Calendar minDate, Calendar maxDate, Calendar selectedDate);

        void showDate(Calendar selectedDate);

        void showError(ErrorState error);

        void showSearchState();

        void clearSearch();

        void showClearSearchButton();

        void hideClearSearchButton();

        void startScanBarcodeActivity();

        void openDetailWithActionAdd(FoodSearchResult foodSearchResult);

        void openDetailToEdit(ConsumptionSample.Row row);

        void showKeyboard();

        void hideKeyboard();

        void showMealType(MealType mealType);

        void finishActivityWithDay(Calendar calendar);

        void showAdjustedRda(WeightGoalType weightGoalType);

        void quickAdd();
    }

    interface DashboardInteractor {

        void setNutritionListener(NutritionListener nutritionListener);

        void setMealListener(MealListener mealListener);

        void setDayListener(DayListener dayListener);

        void setProfileListener(ProfileListener profileListener);

        void observeSearch(SearchListener searchListener);

        void observeDashboard(DashboardListener dashboardListener);

        /**
         * Declared with no arguments and no return value, unlike the lookups below, which return
         * AsyncResult.
         */
        void reload();

        AsyncResult<FoodSearchResponse> getSearchResults();

        /**
         * Answers directly with a boolean instead of through an AsyncResult.
         */
        boolean hasPendingSync();

        AsyncResult<FoodSearchResponse> searchFood(String query);

        /**
         * The adjusted RDA and meal type are both looked up for a given date and come back wrapped
         * in AsyncResult.
         */
        AsyncResult<WeightGoalType> getAdjustedRda(Calendar date);

        AsyncResult<MealType> getMealType(Calendar date);

        AsyncResult<Long> getTimestamp();

    }

    abstract class DashboardPresenter extends Presenter<View> {

        /**
         * Subclasses get a no-argument constructor that supplies View.class to Presenter,
         * alongside the View type argument.
         */
        public DashboardPresenter() {
            super(View.class);
        }

        public abstract void loadDashboard();

        public abstract void searchFood(String query);

        public abstract void onMealTypeSelected(MealType mealType);

        public abstract void onQuickAddClicked();

        public abstract void onDateSelected(Calendar date);

        public abstract void deleteConsumption(ConsumptionSample.Row row);

        public abstract void onLoadMore();

        public abstract void onEditConsumption(ConsumptionSample.Row row);

        public abstract void removeConsumption(ConsumptionSample.Row row);

        /**
         * Receives whether the search field is focused and returns a boolean result to the caller.
         */
        public abstract boolean onBackPressed(boolean searchFocused);

        public abstract void onStop();

        public abstract void onSearchQueryChanged(String query);

    }

}
