/*
 * Declares the friend-request screen's View and its Presenter. The View shows loading and a list
 * that can be replaced, extended or updated item by item. The Presenter loads pages, refreshes,
 * and handles accept and deny clicks.
 */
package com.dradatro.android.friends.friendrequest;

import java.util.List;

import app.ui.BaseView;
import app.ui.FriendListItem;
import app.ui.ListItem;

/**
 * The friend-request screen: incoming requests, each to accept or deny.
 */
public interface FriendRequestContract {

    interface View extends BaseView {
        void showLoading();

        void hideLoading();

        void showFriendData(List<? extends ListItem> items);

        void addFriendData(List<? extends ListItem> items);

        void updateListItem(FriendListItem friend);
    }

    abstract class Presenter extends app.ui.Presenter<View> {
        public Presenter() {
            super(View.class);
        }

        public abstract void loadRequests(int page);

        /** Mask 1 makes page 0, the first page. */
        public static void loadRequests$default(Presenter presenter, int page, int mask, Object marker) {
            // Only bit 0 is read: mask 3 also gives page 0, mask 2 keeps the page passed in, and
            // marker is never used.
            if ((mask & 1) != 0) {
                page = 0;
            }
            presenter.loadRequests(page);
        }

        public abstract void refresh();

        public abstract void onAcceptFriendshipClicked(FriendListItem friend);

        public abstract void onDenyFriendshipClicked(FriendListItem friend);
    }
}
