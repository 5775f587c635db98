/*
 * Lets the presenter call FriendRequestContract.View even while no view is attached. Every method
 * becomes a non-persistent Action with an id and is passed to ViewProxy.dispatch, and getView
 * returns the proxy itself.
 */
package com.dradatro.android.friends.friendrequest;

import com.dradatro.android.mvp.view.proxy.ViewProxy;

import java.util.List;

import app.ui.FriendListItem;
import app.ui.ListItem;

/**
 * The name is the View class name plus ViewProxy (ViewProxy.create). Each call reaches the attached
 * view, or waits for the next attach; loading and list calls keep only the latest pending one.
 */
public class FriendRequestContract$ViewViewProxy extends ViewProxy<FriendRequestContract.View> implements FriendRequestContract.View {

    private interface Call {
        void perform(FriendRequestContract.View view);
    }

    private void send(final int id, final Call call) {
        dispatch(new Action<FriendRequestContract.View>() {
            @Override
            public int getId() {
                return id;
            }

            @Override
            public boolean isPersistent() {
                return false;
            }

            @Override
            public void apply(FriendRequestContract.View view) {
                call.perform(view);
            }
        });
    }

    @Override
    public FriendRequestContract.View getView() {
        return this;
    }

    @Override
    public void showLoading() {
        // showLoading and hideLoading share id 1, so ViewProxy groups the two as one kind of call.
        send(1, FriendRequestContract.View::showLoading);
    }

    @Override
    public void hideLoading() {
        send(1, FriendRequestContract.View::hideLoading);
    }

    @Override
    public void showFriendData(List<? extends ListItem> items) {
        // Replacing the whole list has its own id 2, separate from the id 0 used for appending
        // items and updating a single item.
        send(2, view -> view.showFriendData(items));
    }

    @Override
    public void addFriendData(List<? extends ListItem> items) {
        send(0, view -> view.addFriendData(items));
    }

    @Override
    public void updateListItem(FriendListItem friend) {
        send(0, view -> view.updateListItem(friend));
    }
}
