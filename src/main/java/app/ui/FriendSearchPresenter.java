package app.ui;

import com.dradatro.android.balance.lite.R;
import com.dradatro.android.friends.findfriends.FindFriendsContract;
import com.dradatro.android.friends.model.data.Friend;
import com.dradatro.android.friends.model.data.Friendship;
import com.dradatro.android.network.social.data.friendship.FriendshipStructure;
import com.dradatro.android.network.users.data.usersearch.UserSearchStructure;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FriendSearchPresenter extends FindFriendsContract.Presenter {
    private final CompositeDisposable disposables;
    private final FindFriendsContract.Interactor interactor;
    private final FriendsCacheManager contentProviderManager;
    private final List<ListItem> results;

    @Override
    public void destroy() {
        this.disposables.clear();
    }

    @Override
    public void onBottomReached(String str, int i) {
    }

    @Override
    public void findFriends(String str, int i) {
        if (i == 1) {
            this.results.clear();
        }
        view.showProgress();
        this.disposables.add(this.interactor.searchByName(str, i, 100).toObservable().map(new Function<UserSearchStructure, List<Friend>>() {
            @Override
            public List<Friend> apply(UserSearchStructure it) {
                return FriendMapper.fromUserSearch(it, interactor.getUserId());
            }
        }).doOnNext(new Consumer<List<Friend>>() {
            @Override
            public void accept(List<Friend> list) {
                contentProviderManager.updateFriendshipStatuses(list, interactor.getUserId());
            }
        }).map(new Function<List<Friend>, Disposable>() {
            @Override
            public Disposable apply(List<Friend> it) {
                // every found friend becomes a list item of the results
                return Observable.fromIterable(it).subscribe(new Consumer<Friend>() {
                    @Override
                    public void accept(Friend friend) {
                        results.add(new FriendListItem(friend));
                    }
                });
            }
        }).subscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) {
                showResults(results, i, str);
            }
        }, new NetworkErrorConsumer(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean isNetwork) {
                handleSearchError(isNetwork);
                return Unit.INSTANCE;
            }
        })));
    }

    private final void handleSearchError(boolean z) {
        view.showSearchError(getErrorText(z));
    }

    @Override
    public void requestFriendShip(Friend friend) {
        FriendListItem friendListItem = new FriendListItem(friend);
        friend.friendship.status = 4;
        friend.friendship.initiator = true;
        view.addItem(friendListItem);
        this.disposables.add(this.interactor.requestFriendship(friend).subscribe(new Consumer<FriendshipStructure>() {
            @Override
            public void accept(FriendshipStructure structure) {
                Friendship friendship = friend.friendship;
                friendship.status = 4;
                friendship.initiator = true;
                FindFriendsContract.View view = FriendSearchPresenter.this.view;
                if (view != null) {
                    view.onFriendshipRequested();
                }
            }
        }, new NetworkErrorConsumer(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean isNetwork) {
                handleRequestFriendshipError(isNetwork);
                return Unit.INSTANCE;
            }
        })));
    }

    private final void handleRequestFriendshipError(boolean z) {
        view.showRequestFriendshipError(getErrorText(z));
    }

    private final int getErrorText(boolean z) {
        return z ? R.string.no_connection : R.string.unknown_error;
    }

    private final void showResults(List<ListItem> list, int i, String str) {
        if (Boolean.valueOf(list.isEmpty() & (i == 1)).booleanValue()) {
            view.showEmptyState();
        } else {
            view.showResults(list, str);
        }
    }

    public FriendSearchPresenter(FindFriendsContract.Interactor interactor, FriendsCacheManager friendsCacheManager) {
        this.interactor = interactor;
        this.contentProviderManager = friendsCacheManager;
        this.results = new ArrayList();
        this.disposables = new CompositeDisposable();
    }
}
