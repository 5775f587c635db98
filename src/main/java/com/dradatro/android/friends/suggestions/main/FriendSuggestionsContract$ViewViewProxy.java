/*
 * Forwards each FriendSuggestionsContract.View call through ViewProxy dispatch as a non-persistent
 * Action built by send. Progress calls use id 1, lists use 2 and errors use 3. updateItem,
 * showFindFriends and finish all use 0.
 */
package com.dradatro.android.friends.suggestions.main;

import com.dradatro.android.mvp.view.proxy.ViewProxy;

import java.util.List;

import app.ui.ListItem;

/**
 * The name is the View class name plus ViewProxy (ViewProxy.create). Each call reaches the attached
 * view, or waits for the next attach; progress and list calls keep only the latest pending one.
 */
public class FriendSuggestionsContract$ViewViewProxy extends ViewProxy<FriendSuggestionsContract.View> implements FriendSuggestionsContract.View {

    private interface Call {
        void perform(FriendSuggestionsContract.View view);
    }

    /**
     * Wraps the call so that getId returns the given kind, isPersistent returns false and apply
     * performs it on the view dispatch supplies.
     */
    private void send(final int id, final Call call) {
        dispatch(new Action<FriendSuggestionsContract.View>() {
            @Override
            public int getId() {
                return id;
            }

            @Override
            public boolean isPersistent() {
                return false;
            }

            @Override
            public void apply(FriendSuggestionsContract.View view) {
                call.perform(view);
            }
        });
    }

    @Override
    public FriendSuggestionsContract.View getView() {
        // The proxy is its own view, so callers invoke these methods and never a real view
        // directly.
        return this;
    }

    @Override
    public void showProgress() {
        // showProgress and hideProgress share id 1, so dispatch sees the two as one kind of call.
        send(1, FriendSuggestionsContract.View::showProgress);
    }

    @Override
    public void hideProgress() {
        send(1, FriendSuggestionsContract.View::hideProgress);
    }

    @Override
    public void showList(List<? extends ListItem> items) {
        send(2, view -> view.showList(items));
    }

    @Override
    public void updateItem(ListItem item) {
        // Id 0 is shared by row updates, showFindFriends and finish.
        send(0, view -> view.updateItem(item));
    }

    @Override
    public void showError(int messageResId) {
        send(3, view -> view.showError(messageResId));
    }

    @Override
    public void showFindFriends() {
        send(0, FriendSuggestionsContract.View::showFindFriends);
    }

    @Override
    public void finish() {
        send(0, FriendSuggestionsContract.View::finish);
    }
}
