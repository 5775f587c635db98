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
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@Metadata(mv = {1, 1, 11}, d1 = "\u0000L\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010!\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0000\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0007\n\u0002\u0018\u0002\n\u0000\b\u0000\u0018\u00002\u00020\u0001B\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\b\u0010\f\u001a\u00020\rH\u0016J\u0018\u0010\u000e\u001a\u00020\r2\u0006\u0010\u000f\u001a\u00020\u00102\u0006\u0010\u0011\u001a\u00020\u0012H\u0016J\u0010\u0010\u0013\u001a\u00020\u00122\u0006\u0010\u0014\u001a\u00020\u0015H\u0002J\u0010\u0010\u0016\u001a\u00020\r2\u0006\u0010\u0014\u001a\u00020\u0015H\u0002J\u0010\u0010\u0017\u001a\u00020\r2\u0006\u0010\u0014\u001a\u00020\u0015H\u0002J&\u0010\u0018\u001a\u00020\r2\f\u0010\t\u001a\b\u0012\u0004\u0012\u00020\u000b0\n2\u0006\u0010\u0019\u001a\u00020\u00122\u0006\u0010\u000f\u001a\u00020\u0010H\u0002J\u0018\u0010\u001a\u001a\u00020\r2\u0006\u0010\u000f\u001a\u00020\u00102\u0006\u0010\u0019\u001a\u00020\u0012H\u0016J\u0010\u0010\u001b\u001a\u00020\r2\u0006\u0010\u001c\u001a\u00020\u001dH\u0016R\u000e\u0010\u0007\u001a\u00020\bX\u0082\u0004\u00a2\u0006\u0002\n\u0000R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\u0002\n\u0000R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\u0000R\u0014\u0010\t\u001a\b\u0012\u0004\u0012\u00020\u000b0\nX\u0082\u0004\u00a2\u0006\u0002\n\u0000\u00a8\u0006\u001e", d2 = {"Lcom/dradatro/android/friends/findfriends/presenter/FindFriendsPresenter;", "Lcom/dradatro/android/friends/findfriends/FindFriendsContract$Presenter;", "interactor", "Lcom/dradatro/android/friends/findfriends/FindFriendsContract$Interactor;", "friendsContentProviderManager", "Lcom/dradatro/android/friends/model/FriendsContentProviderManager;", "(Lcom/dradatro/android/friends/findfriends/FindFriendsContract$Interactor;Lcom/dradatro/android/friends/model/FriendsContentProviderManager;)V", "disposables", "Lio/reactivex/disposables/CompositeDisposable;", "results", "", "Lcom/dradatro/android/friends/presenter/items/ListItem;", "destroy", "", "findFriends", "input", "", "pageNumber", "", "getErrorText", "isNetwork", "", "handleRequestFriendshipError", "handleSearchError", "manageResults", "page", "onBottomReached", "requestFriendShip", "friend", "Lcom/dradatro/android/friends/model/data/Friend;", "friends_release"})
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
        this.disposables.add(this.interactor.searchUsers(str, i, 100).map(new Function<UserSearchStructure, List<Friend>>() {
            @Override
            public List<Friend> apply(UserSearchStructure it) {
                return UserSearchMapper.toFriendList(it, interactor.getUserId());
            }
        }).doOnNext(new Consumer<List<Friend>>() {
            @Override
            public void accept(List<Friend> list) {
                contentProviderManager.storeFriends(list, interactor.getUserId());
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
        }, new ErrorConsumer(new Function1<Boolean, Unit>() {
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
        }, new ErrorConsumer(new Function1<Boolean, Unit>() {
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
