/*
 * Displays incoming friend requests in a swipe-to-refresh list and acts as the view half of a
 * presenter pair. Once the view exists, PresenterLoader obtains a presenter through
 * createPresenter and onPresenterReady, and attachPresenter registers this fragment with it and
 * starts the first load. The presenter then drives the screen by calling showLoading, hideLoading,
 * showFriendData, addFriendData and updateListItem. Adapter clicks and pull-to-refresh go back to
 * the presenter. The presenter field is shared by these paths and is detached from this view when
 * the view or the fragment goes away.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dradatro.android.friends.friendrequest.FriendRequestContract;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FriendRequestFragment extends BaseFriendsFragment implements FriendRequestContract.View, PresenterLoader.Callback {
    public static final Companion Companion = new Companion();
    /**
     * Null until attachPresenter runs; onDestroyView checks for that case before detaching.
     */
    private FriendRequestContract.Presenter presenter;
    /**
     * Created in onViewCreated with an empty list; every later data call from the presenter writes
     * into this adapter.
     */
    private FriendAdapter friendAdapter;
    /**
     * Routes row actions: accept and deny go to the presenter, which redraws the row after the
     * server call succeeds, while a tap on the row itself opens the friend's profile on its
     * overview section without involving the presenter.
     */
    private final FriendAdapter.Listener adapterCallback = new FriendAdapter.Listener() {
        @Override
        public void onAcceptClicked(FriendListItem friend) {
            access$getPresenter$p(FriendRequestFragment.this).onAcceptFriendshipClicked(friend);
        }

        @Override
        public void onDenyClicked(FriendListItem friend) {
            access$getPresenter$p(FriendRequestFragment.this).onDenyFriendshipClicked(friend);
        }

        @Override
        public void onFriendClicked(FriendListItem friend) {
            FriendsUtils.openProfile(FriendRequestFragment.this.getContext(), friend.friend.friendsUser, "overview");
        }
    };

    public static final class Companion {
        /**
         * A null bundle is replaced with an empty one, so getArguments on a fragment created here
         * is never null.
         */
        public final FriendRequestFragment newInstance(Bundle bundle) {
            FriendRequestFragment fragment = new FriendRequestFragment();
            fragment.setArguments(bundle == null ? new Bundle() : bundle);
            return fragment;
        }

        private Companion() {
        }
    }

    @Override
    public Object createPresenter() {
        return buildPresenter();
    }

    @Override
    public void onPresenterReady(Object presenter) {
        attachPresenter((FriendRequestContract.Presenter) presenter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_friend_request, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts presenter retrieval; the result arrives through createPresenter and
        // onPresenterReady, which attach the presenter and trigger the first load.
        new PresenterLoader<>((Fragment) this, (PresenterLoader.Callback) this).load();
        // The adapter begins empty and is filled by showFriendData or addFriendData once the
        // presenter delivers results.
        this.friendAdapter = new FriendAdapter(new ArrayList(), (FriendAdapter.Callback) this.adapterCallback);
        RecyclerView recyclerView = (RecyclerView) getView().findViewById(R.id.friendOverviewList);
        Context context = recyclerView.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        FriendAdapter friendAdapter = this.friendAdapter;
        recyclerView.setAdapter(friendAdapter);
        ((SwipeRefreshLayout) getView().findViewById(R.id.friendOverViewRefresh)).setColorSchemeResources(R.color.primary);
        ((SwipeRefreshLayout) getView().findViewById(R.id.friendOverViewRefresh)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                // The list is emptied first so stale rows disappear while reloading; the
                // presenter's refresh also clears its own copy before loading again.
                access$getFriendAdapter$p(FriendRequestFragment.this).setItems(CollectionsKt.emptyList());
                access$getPresenter$p(FriendRequestFragment.this).refresh();
            }
        });
        Toolbar toolbar = (Toolbar) getView().findViewById(R.id.friendOverviewToolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                // getActivity returns null once the fragment is detached, so the back press is
                // only forwarded while attached.
                FragmentActivity activity = FriendRequestFragment.this.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        });
        toolbar.setTitle(R.string.friend_requests);
    }

    @Override
    public void onDetach() {
        // Tells the presenter to stop calling this view before the fragment leaves its activity.
        FriendRequestContract.Presenter currentPresenter = this.presenter;
        currentPresenter.onViewDetached();
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        // The presenter is attached again from onViewCreated when a new view is created.
        FriendRequestContract.Presenter currentPresenter = this.presenter;
        if (currentPresenter != null) {
            currentPresenter.onViewDetached();
        }
        super.onDestroyView();
    }

    @Override
    public void showLoading() {
        // Shows the swipe spinner; the presenter calls this at the start of each load.
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) getView().findViewById(R.id.friendOverViewRefresh);
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) getView().findViewById(R.id.friendOverViewRefresh);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showFriendData(List<? extends ListItem> items) {
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) getView().findViewById(R.id.friendOverViewRefresh);
        swipeRefreshLayout.setRefreshing(false);
        FriendAdapter friendAdapter = this.friendAdapter;
        friendAdapter.setItems(items);
        hideLoading();
    }

    @Override
    public void addFriendData(List<? extends ListItem> items) {
        // Appends rather than replaces; the presenter uses this for any page other than 0.
        FriendAdapter friendAdapter = this.friendAdapter;
        friendAdapter.addItems(items);
        hideLoading();
    }

    @Override
    public void updateListItem(FriendListItem friend) {
        FriendAdapter friendAdapter = this.friendAdapter;
        // Redraws the row whose status the presenter has just changed after an accept or decline.
        friendAdapter.updateItem((ListItem) friend);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // -1 is Activity.RESULT_OK, so the host activity returns a successful result to
            // whoever started it once a request has been handled.
            activity.setResult(-1);
        }
    }

    public FriendRequestContract.Presenter buildPresenter() {
        // Each call creates a fresh presenter with its own interactor; it runs only when the
        // loader asks for a presenter.
        return new FriendRequestPresenter(new FriendsInteractor());
    }

    public void attachPresenter(FriendRequestContract.Presenter presenter) {
        // The presenter is stored first so the access helpers used by the click and refresh
        // listeners can find it, and this fragment is registered as its view before loading so the
        // loading calls have a view to reach.
        this.presenter = presenter;
        FriendRequestContract.Presenter currentPresenter = this.presenter;
        currentPresenter.onViewAttached(this);
        FriendRequestContract.Presenter loadingPresenter = this.presenter;
        // loads with the default page argument
        FriendRequestContract.Presenter.loadRequests$default(loadingPresenter, 0, 1, null);
    }

    /**
     * Static accessor that lets the anonymous listener classes read the private presenter field.
     */
    public static final FriendRequestContract.Presenter access$getPresenter$p(FriendRequestFragment $this) {
        FriendRequestContract.Presenter currentPresenter = $this.presenter;
        return currentPresenter;
    }

    /**
     * Same kind of accessor for the adapter, used by the refresh listener.
     */
    public static final FriendAdapter access$getFriendAdapter$p(FriendRequestFragment $this) {
        FriendAdapter friendAdapter = $this.friendAdapter;
        return friendAdapter;
    }
}
