/*
 * Splits the quick calories screen into View, Presenter and Interactor. The presenter receives the
 * title and the calories as raw strings, while the view shows calories as an int. Parsing the text
 * therefore falls to the presenter implementation, and so does deciding when the add button or the
 * error changes.
 */
package com.dradatro.android.balance.features.calorieconsumption;

import app.ui.ConsumptionEvent;
import app.ui.EntityChangeType;

import com.dradatro.android.contentProvider.sample.tables.ConsumptionSample;

/**
 * MVP contract of the quick calories screen: a name and a whole number of calories.
 */
public interface CalorieConsumptionContract {

    interface View extends app.ui.BaseView {

        void showFoodName(String name);

        void showCalories(int calories);

        void focusOnCalories();

        void showError();

        void hideError();

        void enableAddButton();

        void disableAddButton();

        void returnConsumption(ConsumptionSample.Row consumption, EntityChangeType changeType);

        void exit();
    }

    abstract class Presenter extends app.ui.Presenter<View> {
        public Presenter() {
            super(View.class);
        }

        public abstract void onCloseScreen();

        public abstract void onSaveConsumption(String title, String calories);

        public abstract void onCaloriesTextChanged(String calories);

        public abstract void onDeleteRequested();
    }

    /**
     * Groups the language and default-name lookups with saving, deleting and tracking of a
     * ConsumptionSample.Row; each of these is a plain synchronous call.
     */
    interface Interactor {

        String getCustomLanguage();

        String getDefaultLanguage();

        String getDefaultFoodName();

        void saveConsumption(ConsumptionSample.Row consumption);

        void deleteConsumption(ConsumptionSample.Row consumption);

        void trackEvent(ConsumptionEvent event);
    }
}
