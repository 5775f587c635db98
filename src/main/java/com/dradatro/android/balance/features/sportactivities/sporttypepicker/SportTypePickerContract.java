package com.dradatro.android.balance.features.sportactivities.sporttypepicker;

import com.dradatro.android.balance.features.sportactivities.sporttypepicker.view.SportTypeItem;

import java.util.List;

import io.reactivex.Observable;

/**
 * MVP contract of the sport type list: the types matching a query, and the one picked.
 */
public interface SportTypePickerContract {

    interface View extends app.ui.BaseView {

        void showSportTypes(List<SportTypeItem> sportTypes);

        void onSportTypeSelected(int sportType);
    }

    abstract class Presenter extends app.ui.Presenter<View> {
        public Presenter() {
            super(View.class);
        }

        public abstract void onQueryTextChange(String query);
    }

    interface Interactor {

        /** The sport types whose name holds the query; all of them for a null query. */
        Observable<List<Integer>> getAllSportTypes(String query);
    }
}
