/*
 * Declares the friends overview screen's MVP pieces. An Interactor loads friends and requests and
 * sends accept, deny and request calls as RxJava Singles and a Completable. The presenter drives
 * the View, and the abstract Presenter is bound to that View type. FriendState marks a friend
 * while accepting or declining, and RequestState marks a friendship request being sent or done.
 */
package com.dradatro.android.friends.overview;

import com.dradatro.android.friends.model.data.Friend;
import com.dradatro.android.network.social.data.friendship.FriendshipStructure;

import java.util.List;

import app.ui.BaseView;
import app.ui.Presenter;
import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * The friends overview: accepted friends, incoming requests and suggestions.
 */
public interface FriendsOverviewContract {

    /**
     * DEFAULT is the resting state, and the other two values mark an accept or a decline in
     * progress.
     */
    enum FriendState {DEFAULT, ACCEPTING, DECLINING}

    /**
     * REQUESTING marks the time the request is being sent. SUCCESS marks a request that went
     * through.
     */
    enum RequestState {DEFAULT, REQUESTING, SUCCESS}

    interface Interactor {
        Single<List<Friend>> loadFriendships();

        Single<List<Friend>> loadRequests();

        /**
         * Accept and deny yield the server's friendship structure, while requestFriendship only
         * signals completion or failure.
         */
        Single<FriendshipStructure> acceptFriendShip(Friend friend);

        Single<FriendshipStructure> denyFriendShip(Friend friend);

        Completable requestFriendship(Friend friend);
    }

    interface View extends BaseView {
        void setFriends(List<Friend> friends);

        void setRequests(List<Friend> requests);

        void setSuggestions(List<Friend> suggestions);

        void setFriendState(Friend friend, FriendState state);

        void setRequestState(Friend friend, RequestState state);

        void showLoadError(int messageResId);

        void showError(int messageResId);

        void connectFacebook();

        void showContactsPermissionDialog(boolean fromUser);
    }

    abstract class Presenter extends app.ui.Presenter<View> {
        public Presenter() {
            // Hands the base presenter the View class object, which the erased type parameter
            // cannot supply at runtime.
            super(View.class);
        }

        public abstract void loadFriendsAndRequests();

        public abstract void loadSuggestions();

        /**
         * These two checks return at once, unlike the load and click methods, which return nothing
         * and answer through the View.
         */
        public abstract boolean hasFacebookPermission();

        public abstract boolean hasContactsPermission();

        public abstract void onDeclineClicked(Friend friend);

        public abstract void onAcceptClicked(Friend friend);

        public abstract void onConnectFacebookClicked();

        public abstract void onConnectContactsClicked();

        public abstract void onRequestClicked(Friend friend);
    }
}
