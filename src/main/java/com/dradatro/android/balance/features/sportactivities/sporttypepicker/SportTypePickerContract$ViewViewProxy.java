/*
 * Lets the presenter call the view at any time: each View method is wrapped in a Call holding an
 * id and a persistent flag, handed to dispatch, and replayed with its captured argument when apply
 * is given a view.
 */
package com.dradatro.android.balance.features.sportactivities.sporttypepicker;

import com.dradatro.android.balance.features.sportactivities.sporttypepicker.view.SportTypeItem;
import com.dradatro.android.mvp.view.proxy.ViewProxy;

import java.util.List;

/**
 * The proxy the sport type presenter talks to: the shown list stays for the next attach, a pick is
 * delivered once.
 */
public class SportTypePickerContract$ViewViewProxy extends ViewProxy<SportTypePickerContract.View> implements SportTypePickerContract.View {

    @Override
    public SportTypePickerContract.View getView() {
        // Returns the proxy itself, so whoever asks for the view gets these wrapping methods
        // instead of a view.
        return this;
    }

    @Override
    public void showSportTypes(final List<SportTypeItem> sportTypes) {
        // Id 1 and persistent true.
        dispatch(new Call(1, true) {
            @Override
            public void apply(SportTypePickerContract.View view) {
                view.showSportTypes(sportTypes);
            }
        });
    }

    @Override
    public void onSportTypeSelected(final int sportType) {
        // Id 0 and not persistent.
        dispatch(new Call(0, false) {
            @Override
            public void apply(SportTypePickerContract.View view) {
                view.onSportTypeSelected(sportType);
            }
        });
    }

    /**
     * The id tells the two methods apart.
     */
    abstract static class Call implements ViewProxy.Action<SportTypePickerContract.View> {
        private final int id;
        private final boolean persistent;

        Call(int id, boolean persistent) {
            this.id = id;
            this.persistent = persistent;
        }

        @Override
        public int getId() {
            return id;
        }

        @Override
        public boolean isPersistent() {
            return persistent;
        }
    }
}
