/*
 * Declares the three roles of the find-friends screen. The Interactor supplies the user id, a
 * paged name search and friendship creation as RxJava Singles. The Presenter takes the screen's
 * requests, and the View shows progress, results, errors and added items. The Presenter hands
 * View.class to its base class.
 */
package com.dradatro.android.friends.findfriends;

import com.dradatro.android.friends.model.data.Friend;
import com.dradatro.android.network.social.data.friendship.FriendshipStructure;
import com.dradatro.android.network.users.data.usersearch.UserSearchStructure;

import java.util.List;

import app.ui.BaseView;
import app.ui.FriendListItem;
import app.ui.ListItem;
import io.reactivex.Single;

/**
 * Finding friends by name: search the users, request a friendship with one of them.
 */
public interface FindFriendsContract {

    interface Interactor {
        String getUserId();

        /**
         * pageNumber and pageSize select which slice of the matches the Single emits.
         */
        Single<UserSearchStructure> searchByName(String input, int pageNumber, int pageSize);

        Single<FriendshipStructure> requestFriendship(Friend friend);
    }

    interface View extends BaseView {
        void showProgress();

        void showResults(List<ListItem> results, String query);

        void showEmptyState();

        void showSearchError(int messageResId);

        void addItem(FriendListItem item);

        void onFriendshipRequested();

        void showRequestFriendshipError(int messageResId);
    }

    abstract class Presenter extends app.ui.Presenter<View> {
        public Presenter() {
            super(View.class);
        }

        public abstract void findFriends(String query, int page);

        public abstract void onBottomReached(String query, int page);

        public abstract void requestFriendShip(Friend friend);
    }
}
