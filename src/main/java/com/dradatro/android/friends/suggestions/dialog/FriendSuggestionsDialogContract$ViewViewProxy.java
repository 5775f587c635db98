/*
 * Forwards the suggestions dialog's view calls through ViewProxy dispatch. Each method captures
 * its arguments in a lambda, and send wraps it in a non-persistent Action with an id.
 * hideProgress, showList and showError use ids 1, 2 and 3, while updateItem uses 0.
 */
package com.dradatro.android.friends.suggestions.dialog;

import com.dradatro.android.mvp.view.proxy.ViewProxy;

import java.util.List;

import app.ui.ListItem;

/**
 * The name is the View class name plus ViewProxy (ViewProxy.create). Each call reaches the attached
 * view, or waits for the next attach; list calls keep only the latest pending one.
 */
public class FriendSuggestionsDialogContract$ViewViewProxy extends ViewProxy<FriendSuggestionsDialogContract.View> implements FriendSuggestionsDialogContract.View {

    private interface Call {
        void perform(FriendSuggestionsDialogContract.View view);
    }

    /**
     * getId reports the kind passed in and isPersistent is false. apply runs the captured call on
     * whatever view dispatch supplies.
     */
    private void send(final int id, final Call call) {
        dispatch(new Action<FriendSuggestionsDialogContract.View>() {
            @Override
            public int getId() {
                return id;
            }

            @Override
            public boolean isPersistent() {
                return false;
            }

            @Override
            public void apply(FriendSuggestionsDialogContract.View view) {
                call.perform(view);
            }
        });
    }

    @Override
    public FriendSuggestionsDialogContract.View getView() {
        // Returns the proxy itself, so holders of the view reach these dispatching methods.
        return this;
    }

    @Override
    public void hideProgress() {
        send(1, FriendSuggestionsDialogContract.View::hideProgress);
    }

    @Override
    public void showList(List<? extends ListItem> items) {
        send(2, view -> view.showList(items));
    }

    @Override
    public void updateItem(ListItem item) {
        // Single-row updates use id 0 rather than a kind of their own.
        send(0, view -> view.updateItem(item));
    }

    @Override
    public void showError(int messageResId) {
        send(3, view -> view.showError(messageResId));
    }
}
