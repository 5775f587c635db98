/*
 * Declares the suggestions dialog's View and an abstract Presenter typed to it. The View shows a
 * list of ListItem rows, updates one row and reports errors. The Presenter's only action is
 * requesting a friendship with one Friend.
 */
package com.dradatro.android.friends.suggestions.dialog;

import com.dradatro.android.friends.model.data.Friend;

import java.util.List;

import app.ui.BaseView;
import app.ui.ListItem;

/**
 * The friend suggestions dialog: the suggestions it was opened with, each to request.
 */
public interface FriendSuggestionsDialogContract {

    interface View extends BaseView {
        void hideProgress();

        void showList(List<? extends ListItem> items);

        void updateItem(ListItem item);

        void showError(int messageResId);
    }

    abstract class Presenter extends app.ui.Presenter<View> {
        public Presenter() {
            super(View.class);
        }

        public abstract void onFriendShipRequestedClicked(Friend friend);
    }
}
