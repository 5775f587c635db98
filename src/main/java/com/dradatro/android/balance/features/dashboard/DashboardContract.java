/*
 * Declares the dashboard's View, Interactor and Presenter base. The interactor returns RxJava
 * types: Single for lookups that give one result or an error, Maybe for paging and suggestions
 * that may complete with nothing, and Observable for the oldest tracked timestamp. The Presenter
 * base keeps Kotlin delegated properties in a single Bundle. savedList and savedValue key each
 * value by its property name, getState exposes that Bundle, and passing it back to the constructor
 * restores every value.
 */
package com.dradatro.android.balance.features.dashboard;

import android.os.Bundle;
import android.os.Parcelable;

import com.dradatro.android.contentProvider.sample.tables.ConsumptionSample;
import com.dradatro.android.network.nutrition.domain.response.FoodSearchResponse;
import com.dradatro.android.network.nutrition.domain.response.FoodSuggestionsResponse;

import org.threeten.bp.LocalDate;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.ui.BalanceError;
import app.ui.BaseView;
import app.ui.DashboardItem;
import app.ui.MealType;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * The food tracking dashboard: meal, day, search with paging, suggestions and the rows added.
 */
public interface DashboardContract {

    interface View extends BaseView {
        void showProgress();

        void hideProgress();

        void showLoadingMoreProgress();

        void showLoadingMoreError();

        void hideLoadingMoreAndError();

        void showDashboardItems(List<? extends DashboardItem<?>> primaryItems, List<? extends DashboardItem<?>> secondaryItems);

        void showTotalCalories(double totalCalories);

        void showNewSearchItems(List<? extends DashboardItem<?>> items);

        void showMoreSearchItems(List<? extends DashboardItem<?>> items);

        /**
         * The Function0 is a callback from the presenter that the view can invoke from the error
         * it shows.
         */
        void showError(BalanceError error, Function0<Unit> response);

        void showSearchState();

        void showDatePicker(LocalDate current, LocalDate minDate, LocalDate maxDate);

        void clearSearch();

        void showClearSearchButton();

        void hideClearSearchButton();

        void startBarcodeScannerActivity();

        /**
         * Overloaded with the Row version further down: this one starts from search text, the
         * other from an existing row.
         */
        void openCalorieConsumption(String searchQuery);

        /**
         * amount is a boxed Double, so null is allowed here.
         */
        void openDetailWithActionAdd(String servingId, String language, Double amount);

        void openDetailToEdit(ConsumptionSample.Row consumptionRow);

        void showMealType(MealType mealType);

        void showDate(LocalDate day);

        void showAdjustedRda(float adjustedRda);

        void quickAdd();

        void finishActivityWithDay(LocalDate day, MealType mealType);

        void openCalorieConsumption(ConsumptionSample.Row consumptionRow);

        void hideHeaderControls();

        void showHeaderControls();
    }

    interface Interactor {
        Single<MealType> getFirstMealTypeWithoutConsumptions(LocalDate date);

        Single<List<ConsumptionSample.Row>> getCopiedMeal(MealType mealType, LocalDate date);

        /** The food id of the row's serving, asked of the backend; the row itself is saved with the meal. */
        Single<String> addConsumption(ConsumptionSample.Row consumption);

        Observable<Long> getOldestTrackedTimeStamp();

        /** The day's calorie allowance adjusted to the weight goal. */
        Single<Float> getWeightGoal(LocalDate date);

        Single<FoodSearchResponse> searchFood(String query);

        /** The next page of the last search, by its link. */
        Maybe<FoodSearchResponse> getMoreFoodItems();

        Maybe<FoodSuggestionsResponse> getFoodSuggestions(MealType mealType);

        String getLanguage();

        String getSearchTrackingInfo();

        String getSearchTrackingDetail();

        void track(Object eventData);

        void trackSearchResultsShown();

        void trackSearchError(Throwable error);

        void trackSave();
    }

    /**
     * Base of the dashboard presenter. Its savedList / savedValue properties live in a Bundle that
     * getState() hands out and the constructor takes back, so they outlive the view.
     */
    abstract class Presenter extends app.ui.Presenter<View> {
        /**
         * Backing store shared by every delegate made here, so the keys of savedList and
         * savedValue properties all live in one namespace of property names.
         */
        private final Bundle state;

        public Presenter(Parcelable initialState) {
            super(View.class);
            // Anything that is not a Bundle starts empty, including null, because instanceof is
            // false for null.
            state = initialState instanceof Bundle ? (Bundle) initialState : new Bundle();
        }

        /**
         * Returns the live Bundle, not a snapshot, so property writes made after this call also
         * show up in it.
         */
        public Parcelable getState() {
            return state;
        }

        protected <T extends Parcelable> ReadWriteProperty savedList(ArrayList<T> initial) {
            return new ReadWriteProperty<Object, ArrayList<T>>() {
                @Override
                public ArrayList<T> getValue(Object thisRef, KProperty<?> property) {
                    // The first read with no entry stores initial under the property name, and
                    // later reads return the stored list. For example, the first read of a
                    // property named items puts initial under "items".
                    if (!state.containsKey(property.getName())) {
                        state.putParcelableArrayList(property.getName(), initial);
                    }
                    return state.getParcelableArrayList(property.getName());
                }

                @Override
                public void setValue(Object thisRef, KProperty<?> property, ArrayList<T> value) {
                    state.putParcelableArrayList(property.getName(), value);
                }
            };
        }

        protected <T extends Serializable> ReadWriteProperty savedValue(T initial) {
            return new ReadWriteProperty<Object, T>() {
                @Override
                @SuppressWarnings("unchecked")
                public T getValue(Object thisRef, KProperty<?> property) {
                    // Unlike savedList, a missing key returns initial without storing it. A key
                    // written with null reads back null, not initial, because containsKey is then
                    // true. A value of another type under the key throws ClassCastException where
                    // T is used.
                    return state.containsKey(property.getName()) ? (T) state.getSerializable(property.getName()) : initial;
                }

                @Override
                public void setValue(Object thisRef, KProperty<?> property, T value) {
                    state.putSerializable(property.getName(), value);
                }
            };
        }
    }
}
