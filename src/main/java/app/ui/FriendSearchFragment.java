/*
 * Searches users by name and lets the user send a friend request to each result. The presenter
 * comes from a PresenterLoader started at the end of onViewCreated; onPresenterReady keeps it and
 * attaches this fragment as its view, after which the search action and the adapter's request
 * callback forward to it. The presenter answers through the FindFriendsContract.View methods,
 * which toggle the progress and empty views, fill the adapter and show errors in a snackbar. A
 * sent request sets the activity's result to RESULT_OK, and the presenter is detached both when
 * the view is destroyed and on detach.
 */
package app.ui;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dradatro.android.balance.lite.R;
import com.dradatro.android.friends.findfriends.FindFriendsContract;

import java.util.ArrayList;
import java.util.List;

/**
 * Finding friends by name: the typed name is searched on the search action, and each found user
 * can be sent a friend request.
 */
public final class FriendSearchFragment extends BaseFriendsFragment implements FindFriendsContract.View, PresenterLoader.Callback {

    /** The hosting activity sets up the fragment's toolbar. */
    public interface SearchListener {
        /**
         * Called from onViewCreated with the toolbar of the fragment's own layout, and only when
         * the hosting activity implements this interface.
         */
        void setupActionBar(Toolbar toolbar);
    }

    /**
     * Stays null until onPresenterReady runs, which is why the detach paths check it.
     */
    private FindFriendsContract.Presenter presenter;
    private FriendAdapter friendAdapter;

    /**
     * A null args becomes an empty Bundle, so an instance made here always has arguments.
     */
    public static FriendSearchFragment newInstance(Bundle args) {
        FriendSearchFragment fragment = new FriendSearchFragment();
        fragment.setArguments(args == null ? new Bundle() : args);
        return fragment;
    }

    @Override
    public Object createPresenter() {
        return new FriendSearchPresenter(new FindFriendsInteractor(), FriendsCacheManager.getInstance(getContext()));
    }

    @Override
    public void onPresenterReady(Object presenter) {
        // The loader hands back an Object, so the cast relies on createPresenter's
        // FriendSearchPresenter implementing FindFriendsContract.Presenter.
        this.presenter = (FindFriendsContract.Presenter) presenter;
        this.presenter.onViewAttached(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_friend_search, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When the activity is not a SearchListener, the toolbar is left unconfigured.
        if (getActivity() instanceof SearchListener) {
            ((SearchListener) getActivity()).setupActionBar((Toolbar) view.findViewById(R.id.friendSearchToolbar));
        }
        // The adapter starts empty; showResults and showEmptyState replace its items and addItem
        // updates single rows.
        friendAdapter = new FriendAdapter(new ArrayList<>(), new FriendAdapter.FriendItemCallback() {
            @Override
            public void onFriendShipRequestedClicked(FriendListItem friend) {
                presenter.requestFriendShip(friend.friend);
            }

            @Override
            public void onProfileClicked(FriendListItem friend) {
                FriendsUtils.openProfile(getContext(), friend.friend.friendsUser, "search");
            }
        });
        RecyclerView list = view.findViewById(R.id.friendSearchList);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(friendAdapter);
        ((TextView) view.findViewById(R.id.friendSearchInput)).setOnEditorActionListener((TextView input, int actionId, KeyEvent event) -> {
            // Returning false for other actions or for blank input leaves the event to default
            // handling, so text such as "   " never starts a search.
            if (actionId != EditorInfo.IME_ACTION_SEARCH || input.getText().toString().trim().isEmpty()) {
                return false;
            }
            // The query is trimmed, so "  anna " is searched as "anna", starting at page 1.
            presenter.findFriends(input.getText().toString().trim(), 1);
            return true;
        });
        // Loading comes last so the list, adapter and input listener exist before the presenter is
        // attached to this view.
        new PresenterLoader<>(this, this).load();
    }

    @Override
    public void onDetach() {
        if (presenter != null) {
            presenter.onViewDetached();
        }
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        // The presenter is attached again from onViewCreated when a new view is created.
        if (presenter != null) {
            presenter.onViewDetached();
        }
        super.onDestroyView();
    }

    @Override
    public void showProgress() {
        // Showing progress also hides the empty message, so the two are never visible together.
        getView().findViewById(R.id.friendSearchProgress).setVisibility(View.VISIBLE);
        getView().findViewById(R.id.friendSearchEmpty).setVisibility(View.GONE);
    }

    @Override
    public void showResults(List<ListItem> results, String query) {
        getView().findViewById(R.id.friendSearchProgress).setVisibility(View.GONE);
        // Only the progress is hidden; the empty view keeps its current visibility while the
        // adapter's items are replaced by the results.
        friendAdapter.setItems(results);
    }

    @Override
    public void showEmptyState() {
        getView().findViewById(R.id.friendSearchProgress).setVisibility(View.GONE);
        getView().findViewById(R.id.friendSearchEmpty).setVisibility(View.VISIBLE);
        // Clearing the adapter removes rows of an earlier search so they don't remain under the
        // empty message.
        friendAdapter.setItems(new ArrayList<ListItem>());
    }

    @Override
    public void showSearchError(int messageResId) {
        getView().findViewById(R.id.friendSearchProgress).setVisibility(View.GONE);
        Snackbar.make(getView(), messageResId, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void addItem(FriendListItem item) {
        // The item goes to the adapter's updateItem rather than being appended to the list.
        friendAdapter.updateItem(item);
    }

    @Override
    public void onFriendshipRequested() {
        // The activity can already be gone when the request completes, so the result is set only
        // while one is attached.
        if (getActivity() != null) {
            getActivity().setResult(android.app.Activity.RESULT_OK);
        }
    }

    @Override
    public void showRequestFriendshipError(int messageResId) {
        // Unlike showSearchError, this leaves the progress view as it is.
        Snackbar.make(getView(), messageResId, Snackbar.LENGTH_LONG).show();
    }
}
