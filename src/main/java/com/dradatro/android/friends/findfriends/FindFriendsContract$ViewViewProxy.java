/*
 * Lets the presenter call FindFriendsContract.View even while no view is attached. Each method
 * wraps its call in a non-persistent Action tagged with an id and passes it to ViewProxy.dispatch,
 * and getView returns the proxy itself. Calls that share an id form one group for ViewProxy.
 */
package com.dradatro.android.friends.findfriends;

import com.dradatro.android.mvp.view.proxy.ViewProxy;

import java.util.List;

import app.ui.FriendListItem;
import app.ui.ListItem;

/**
 * The name is the View class name plus ViewProxy (ViewProxy.create). Each call reaches the attached
 * view, or waits for the next attach; result and error calls keep only the latest pending one.
 */
public class FindFriendsContract$ViewViewProxy extends ViewProxy<FindFriendsContract.View> implements FindFriendsContract.View {

    private interface Call {
        void perform(FindFriendsContract.View view);
    }

    /**
     * Every action here is non-persistent, so the id is the only thing that sets one call apart
     * from another for dispatch.
     */
    private void send(final int id, final Call call) {
        dispatch(new Action<FindFriendsContract.View>() {
            @Override
            public int getId() {
                return id;
            }

            @Override
            public boolean isPersistent() {
                return false;
            }

            @Override
            public void apply(FindFriendsContract.View view) {
                call.perform(view);
            }
        });
    }

    @Override
    public FindFriendsContract.View getView() {
        return this;
    }

    @Override
    public void showProgress() {
        send(0, FindFriendsContract.View::showProgress);
    }

    @Override
    public void showResults(List<ListItem> results, String query) {
        // Shares id 1 with showEmptyState, so results and an empty state fall into one group.
        send(1, view -> view.showResults(results, query));
    }

    @Override
    public void showEmptyState() {
        send(1, FindFriendsContract.View::showEmptyState);
    }

    @Override
    public void showSearchError(int messageResId) {
        // Search errors use id 2 and friendship errors use id 3, so each kind is grouped on its
        // own.
        send(2, view -> view.showSearchError(messageResId));
    }

    @Override
    public void addItem(FriendListItem item) {
        // Uses id 0, like showProgress and onFriendshipRequested.
        send(0, view -> view.addItem(item));
    }

    @Override
    public void onFriendshipRequested() {
        send(0, FindFriendsContract.View::onFriendshipRequested);
    }

    @Override
    public void showRequestFriendshipError(int messageResId) {
        send(3, view -> view.showRequestFriendshipError(messageResId));
    }
}
