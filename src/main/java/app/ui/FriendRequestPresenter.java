/*
 * Loads pending friend requests from the interactor, wraps each one as a list item and hands them
 * to the view, and applies accept or decline results to single items. Every subscription goes into
 * one CompositeDisposable that destroy clears. listRequests holds the items loaded so far:
 * finishLoading appends to it, refresh clears it before reloading, and a successful accept or
 * decline removes the handled item.
 */
package app.ui;

import com.dradatro.android.friends.friendrequest.FriendRequestContract;
import com.dradatro.android.friends.model.data.Friend;
import com.dradatro.android.friends.overview.FriendsOverviewContract;
import com.dradatro.android.network.social.data.friendship.FriendshipStructure;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import kotlin.collections.CollectionsKt;

public final class FriendRequestPresenter extends FriendRequestContract.Presenter {
    private final FriendsOverviewContract.Interactor interactor;
    private final CompositeDisposable disposables;
    private final List<FriendListItem> listRequests;

    @Override
    public void loadRequests(int page) {
        // The page number is never sent to the interactor; it only decides in finishLoading
        // whether results replace or extend the shown list. Null entries are dropped, so an
        // emitted list of a, null and b yields two items. Failures are only logged.
        this.view.showLoading();
        List items = new ArrayList();
        this.disposables.add(this.interactor.loadRequests().subscribe(new Consumer<List<Friend>>() {
            @Override
            public void accept(List<Friend> it) {
                Iterable requests = CollectionsKt.filterNotNull(it);
                Iterator iterator = requests.iterator();
                while (iterator.hasNext()) {
                    Friend friend = (Friend) iterator.next();
                    items.add(new FriendListItem(friend));
                }
                FriendRequestPresenter.this.finishLoading(page, items);
            }
        }, LoadErrorLogger.INSTANCE));
    }

    @Override
    public void refresh() {
        // Cleared here because finishLoading only ever appends to this list.
        this.listRequests.clear();
        // loads with the default page argument
        FriendRequestContract.Presenter.loadRequests$default(this, 0, 1, null);
    }

    @Override
    public void onAcceptFriendshipClicked(FriendListItem friend) {
        // ignoreElement turns the call into a completion signal, so the item is changed only after
        // the accept has finished without error.
        this.disposables.add(this.interactor.acceptFriendShip(friend.friend).ignoreElement().subscribe(new Action() {
            @Override
            public final void run() {
                FriendRequestPresenter.this.listRequests.remove(friend);
                // The status is changed locally so the view can redraw the row without reloading.
                friend.friend.friendship.status = 2;
                FriendRequestPresenter.this.view.updateListItem(friend);
            }
        }, AcceptErrorLogger.INSTANCE));
    }

    @Override
    public void onDenyFriendshipClicked(FriendListItem friend) {
        this.disposables.add(this.interactor.denyFriendShip(friend.friend).subscribe(new Consumer<FriendshipStructure>() {
            @Override
            public void accept(FriendshipStructure structure) {
                FriendRequestPresenter.this.listRequests.remove(friend);
                // The returned structure is not read; the local status is set as on accept, with 8
                // instead of 2.
                friend.friend.friendship.status = 8;
                FriendRequestPresenter.this.view.updateListItem(friend);
            }
        }, DeclineErrorLogger.INSTANCE));
    }

    @Override
    public void destroy() {
        // clear disposes every pending subscription but leaves the container usable for later
        // calls.
        this.disposables.clear();
    }

    private final void finishLoading(int page, List<FriendListItem> items) {
        this.view.hideLoading();
        // Page 0 replaces the view's items; any other page appends them.
        if (page == 0) {
            this.view.showFriendData(items);
        } else {
            this.view.addFriendData(items);
        }
        this.listRequests.addAll(items);
    }

    public FriendRequestPresenter(FriendsOverviewContract.Interactor interactor) {
        super();
        this.interactor = interactor;
        this.disposables = new CompositeDisposable();
        this.listRequests = new ArrayList();
    }

    /**
     * Static accessors that let the anonymous callbacks reach private members.
     */
    public static final List access$getListRequests$p(FriendRequestPresenter presenter) {
        return presenter.listRequests;
    }

    public static final void access$finishLoading(FriendRequestPresenter presenter, int page, List items) {
        presenter.finishLoading(page, items);
    }

    public static final FriendRequestContract.View access$getView$p(FriendRequestPresenter presenter) {
        return presenter.view;
    }
}
