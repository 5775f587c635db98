/*
 * Declares the suggestions screen's View and an abstract Presenter typed to it. The View toggles
 * progress, shows and updates ListItem rows and reports errors; it can also open a find-friends
 * step or finish. The Presenter takes a request for one friend or for all, and the int result of
 * the find-friends permission request.
 */
package com.dradatro.android.friends.suggestions.main;

import com.dradatro.android.friends.model.data.Friend;

import java.util.List;

import app.ui.BaseView;
import app.ui.ListItem;

/**
 * Friend suggestions from Facebook friends and the contacts' emails, each to request.
 */
public interface FriendSuggestionsContract {

    interface View extends BaseView {
        void showProgress();

        void hideProgress();

        void showList(List<? extends ListItem> items);

        void updateItem(ListItem item);

        void showError(int messageResId);

        void showFindFriends();

        void finish();
    }

    abstract class Presenter extends app.ui.Presenter<View> {
        public Presenter() {
            super(View.class);
        }

        public abstract void onAddAllClicked();

        public abstract void onFriendShipRequestedClicked(Friend friend);

        public abstract void onFindFriendsPermissionRequested(int result);
    }
}
