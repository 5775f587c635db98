/*
 * Loads the current user's friendships and incoming requests from the social API page by page, and
 * passes accept, deny and request actions on to FriendsRepository. Each page request is filtered
 * by an updated-since time. When a page's meta reports more data, that page is emitted and the
 * next request starts from the meta's lastUpdatedAt. The load methods fetch on the io scheduler,
 * deliver on the Android main thread, and fold the per-page friend lists into one Single.
 */
package app.ui;

import com.dradatro.android.friends.model.data.Friend;
import com.dradatro.android.friends.overview.FriendsOverviewContract;
import com.dradatro.android.network.social.data.friendship.FriendshipFilter;
import com.dradatro.android.network.social.data.friendship.FriendshipMeta;
import com.dradatro.android.network.social.data.friendship.FriendshipPage;
import com.dradatro.android.network.social.data.friendship.FriendshipStructure;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public final class FriendsInteractor implements FriendsOverviewContract.Interactor {
    private final String acceptedStatus;
    private final String pendingStatus;

    public FriendsInteractor() {
        acceptedStatus = "accepted";
        pendingStatus = "pending";
    }

    /**
     * Reads the stored user id as a long and returns its decimal string, which is the form that
     * the API and repository calls here are given.
     */
    public String getCurrentUserId() {
        return String.valueOf(((Number) UserPreferences.getInstance().userId.get()).longValue());
    }

    /**
     * Builds one request for all friendships changed since lastUpdatedAt, with no status filter,
     * default page parameters and "updated_at" as the final argument; status filtering happens
     * later, in AcceptedFriendsMapper.
     */
    private final Single<FriendshipStructure> getFriendshipsPage(long lastUpdatedAt) {
        SocialApi api = SocialApi.Companion.getInstance();
        String userId = String.valueOf(((Number) UserPreferences.getInstance().userId.get()).longValue());
        FriendshipFilter filters = new FriendshipFilter();
        filters.setUpdatedSince(lastUpdatedAt);
        Map<String, String> filter = filters.toMap();
        Map<String, String> pages = new FriendshipPage().toMap();
        return api.getFriendshipsV1(userId, filter, pages, "updated_at");

    }

    /**
     * The next page's request is created only inside the concatMap function, after the current
     * page has arrived. concatMap and concatWith keep the pages in fetch order.
     */
    private final Observable<FriendshipStructure> getFriendships(long lastUpdatedAt) {
        Observable recurse = getFriendshipsPage(lastUpdatedAt)
            .toObservable()
            .concatMap((Function) (new Function() {
                @Override
                public Object apply(Object page) {
                    return this.expandPages((FriendshipStructure) page);
                }

                public final Observable<FriendshipStructure> expandPages(FriendshipStructure it) {
                    Observable result;
                    // Example: a first page with moreDataAvailable true and lastUpdatedAt 500 is
                    // emitted, and then a new page is fetched with updatedSince 500; when that
                    // page reports false, the stream completes after two pages.
                    if (!((FriendshipMeta) it.getMeta()).moreDataAvailable) {
                        result = Observable.just(it);
                    } else {
                        Observable current = Observable.just(it);
                        FriendsInteractor interactor = FriendsInteractor.this;
                        Long nextUpdatedAt = ((FriendshipMeta) it.getMeta()).lastUpdatedAt;
                        // continue with the pages updated after this one
                        result = current.concatWith((ObservableSource) interactor.getFriendships(nextUpdatedAt.longValue()));
                    }

                    return result;
                }
            }));
        return recurse;
    }

    @Override
    public Single<List<Friend>> loadFriendships() {
        // The stream emits at least one page whenever the first request succeeds, so reduce has a
        // value and toSingle does not fail for emptiness. Per-page lists such as [a, b] and [c]
        // fold into [a, b, c], and any request error fails the whole Single.
        Single friends = this.getFriendships(0L).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map((Function) AcceptedFriendsMapper.INSTANCE).reduce((BiFunction) FriendListCombiner.INSTANCE).toSingle();
        return friends;
    }

    /**
     * Matches the friendship page request, except that it is restricted to pendingStatus and has
     * the initiator filter set to false.
     */
    private final Single<FriendshipStructure> getRequestsPage(long lastUpdatedAt) {
        SocialApi api = SocialApi.Companion.getInstance();
        String userId = String.valueOf(((Number) UserPreferences.getInstance().userId.get()).longValue());
        FriendshipFilter filters = new FriendshipFilter();
        filters.setStatus(this.pendingStatus);
        filters.setInitiator(false);
        filters.setUpdatedSince(lastUpdatedAt);
        Map<String, String> filterMap = filters.toMap();
        Map<String, String> pageMap = new FriendshipPage().toMap();
        return api.getFriendshipsV1(userId, filterMap, pageMap, "updated_at");

    }

    /**
     * Recurses into itself rather than into getFriendships, so every later page keeps the pending
     * and initiator filters.
     */
    private final Observable<FriendshipStructure> getRequestsAndNext(long lastUpdatedAt) {
        Observable recurse = this.getRequestsPage(lastUpdatedAt)
            .toObservable()
            .concatMap((Function) (new Function() {
                @Override
                public Object apply(Object page) {
                    return this.expandPages((FriendshipStructure) page);
                }

                public final Observable<FriendshipStructure> expandPages(FriendshipStructure it) {
                    Observable result;
                    if (!((FriendshipMeta) it.getMeta()).moreDataAvailable) {
                        result = Observable.just(it);
                    } else {
                        Observable current = Observable.just(it);
                        FriendsInteractor interactor = FriendsInteractor.this;
                        Long nextUpdatedAt = ((FriendshipMeta) it.getMeta()).lastUpdatedAt;
                        // continue with the pages updated after this one
                        result = current.concatWith((ObservableSource) interactor.getRequestsAndNext(nextUpdatedAt.longValue()));
                    }

                    return result;
                }
            }));
        return recurse;
    }

    @Override
    public Single<List<Friend>> loadRequests() {
        // Uses PendingFriendsMapper and FriendListMerger, so the result holds only status-4
        // entries that have a first name, across all pages in fetch order.
        Single requests = this.getRequestsAndNext(0L).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map((Function) PendingFriendsMapper.INSTANCE).reduce((BiFunction) FriendListMerger.INSTANCE).toSingle();
        return requests;
    }

    @Override
    public Single<FriendshipStructure> acceptFriendShip(Friend friend) {
        return FriendsRepository.Companion.acceptFriendship(this.getCurrentUserId(), friend);
    }

    @Override
    public Single<FriendshipStructure> denyFriendShip(Friend friend) {
        return FriendsRepository.Companion.denyFriendship(this.getCurrentUserId(), friend);
    }

    @Override
    public Completable requestFriendship(Friend friend) {
        return FriendsRepository.Companion.requestFriendship(this.getCurrentUserId(), friend);
    }
}
