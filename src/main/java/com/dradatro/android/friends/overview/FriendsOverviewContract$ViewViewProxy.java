/*
 * Routes every FriendsOverviewContract.View call through the inherited ViewProxy dispatch instead
 * of calling a view directly. Each method captures its arguments in a lambda, and send wraps that
 * lambda in a non-persistent Action tagged with an id. Ids 1 to 5 give friends, requests,
 * suggestions, load errors and other errors one kind each. The two state setters, connectFacebook
 * and the permission dialog all use id 0.
 */
package com.dradatro.android.friends.overview;

import com.dradatro.android.friends.model.data.Friend;
import com.dradatro.android.mvp.view.proxy.ViewProxy;

import java.util.List;

/**
 * The name is the View class name plus ViewProxy; ViewProxy.create depends on this exact spelling.
 * Each call reaches the attached view, or waits for the next attach; list and error calls keep
 * only the latest pending one of their kind.
 */
public class FriendsOverviewContract$ViewViewProxy extends ViewProxy<FriendsOverviewContract.View> implements FriendsOverviewContract.View {

    /**
     * One captured view method call, which apply runs once dispatch hands it a view.
     */
    private interface Call {
        void perform(FriendsOverviewContract.View view);
    }

    /**
     * Builds the Action: getId reports the given kind, isPersistent is false, and apply runs the
     * captured call. The lambda holds the same references the caller passed, such as the list
     * object itself.
     */
    private void send(final int id, final Call call) {
        dispatch(new Action<FriendsOverviewContract.View>() {
            @Override
            public int getId() {
                return id;
            }

            @Override
            public boolean isPersistent() {
                return false;
            }

            @Override
            public void apply(FriendsOverviewContract.View view) {
                call.perform(view);
            }
        });
    }

    @Override
    public FriendsOverviewContract.View getView() {
        // Returns the proxy itself, so code asking for the view gets these dispatching methods
        // rather than a real view.
        return this;
    }

    @Override
    public void setFriends(List<Friend> friends) {
        // Each list setter has its own id, 1 for friends, 2 for requests and 3 for suggestions, so
        // dispatch can tell the three lists apart.
        send(1, view -> view.setFriends(friends));
    }

    @Override
    public void setRequests(List<Friend> requests) {
        send(2, view -> view.setRequests(requests));
    }

    @Override
    public void setSuggestions(List<Friend> suggestions) {
        send(3, view -> view.setSuggestions(suggestions));
    }

    @Override
    public void setFriendState(Friend friend, FriendsOverviewContract.FriendState state) {
        // Id 0 is shared by both state setters, connectFacebook and the permission dialog, unlike
        // the list and error calls.
        send(0, view -> view.setFriendState(friend, state));
    }

    @Override
    public void setRequestState(Friend friend, FriendsOverviewContract.RequestState state) {
        send(0, view -> view.setRequestState(friend, state));
    }

    @Override
    public void showLoadError(int messageResId) {
        send(4, view -> view.showLoadError(messageResId));
    }

    @Override
    public void showError(int messageResId) {
        // The id 5 keeps general errors apart from load errors, which use 4.
        send(5, view -> view.showError(messageResId));
    }

    @Override
    public void connectFacebook() {
        send(0, FriendsOverviewContract.View::connectFacebook);
    }

    @Override
    public void showContactsPermissionDialog(boolean fromUser) {
        send(0, view -> view.showContactsPermissionDialog(fromUser));
    }
}
