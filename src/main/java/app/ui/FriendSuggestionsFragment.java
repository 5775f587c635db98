/*
 * Shows the friend suggestion list and hands user actions to a presenter in a view/presenter
 * split. onViewCreated reads the arguments, then starts a PresenterLoader, whose callbacks
 * createPresenter and onPresenterReady build the presenter and attach it. The presenter then
 * drives the screen through showProgress, hideProgress, showList, updateItem, showError,
 * showFindFriends and finish. Row clicks on friendship requests and add-all go back to the
 * presenter, while profile clicks open the profile directly. Until a presenter is attached,
 * adapter clicks, onDetach and permission results throw UninitializedPropertyAccessException.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.dradatro.android.deeplinking.engine.data.DeepLinkOpenType;
import com.dradatro.android.friends.FriendsConfiguration;
import com.dradatro.android.friends.model.data.Friend;
import com.dradatro.android.friends.suggestions.main.FriendSuggestionsContract;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FriendSuggestionsFragment extends BaseFriendsFragment implements FriendSuggestionsContract.View, PresenterLoader.Callback {
    /**
     * Holds the newInstance factory.
     */
    public static final Companion Companion                 = new Companion((DefaultConstructorMarker) null);
    /**
     * Null until attachPresenter runs; read through getPresenter or with explicit null checks.
     */
    private FriendSuggestionsContract.Presenter presenter;
    /**
     * Set in onViewCreated before the loader starts, so buildPresenter passes the value from the
     * arguments.
     */
    private boolean autoConnectFacebook;
    /**
     * Built while the fragment has no activity yet; onViewCreated replaces it before the list uses
     * it.
     */
    private LinearLayoutManager linearLayoutManager = new LinearLayoutManager((Context) getActivity());
    /**
     * Request and add-all clicks need an attached presenter; profile clicks do not touch the
     * presenter and tag the profile source as "suggestions".
     */
    private final FriendAdapter.SuggestionCallback adapterCallback = new FriendAdapter.SuggestionCallback() {
        @Override
        public void onFriendshipRequestClicked(FriendListItem friend) {
            Intrinsics.checkParameterIsNotNull(friend, "friend");
            FriendSuggestionsContract.Presenter suggestionsPresenter = FriendSuggestionsFragment.getPresenter(FriendSuggestionsFragment.this);
            Friend requestedFriend = friend.friend;
            // The adapter item must carry a Friend, otherwise this check throws before the
            // presenter is called.
            Intrinsics.checkExpressionValueIsNotNull(requestedFriend, "friend.friend");
            suggestionsPresenter.onFriendShipRequestedClicked(requestedFriend);
        }

        @Override
        public void onAddAllClicked() {
            FriendSuggestionsFragment.getPresenter(FriendSuggestionsFragment.this).onAddAllClicked();
        }

        @Override
        public void onProfileClicked(FriendListItem friend) {
            Intrinsics.checkParameterIsNotNull(friend, "friend");
            Context context = FriendSuggestionsFragment.this.getContext();
            Friend profileFriend = friend.friend;
            String source = "suggestions";
            FriendsUtils.openProfile(context, profileFriend.friendsUser, source);
        }
    };
    /**
     * Starts empty and is filled by showList; updateItem changes single rows afterwards.
     */
    private final FriendAdapter friendAdapter = new FriendAdapter((List) new ArrayList<>(), (FriendAdapter.Callback) adapterCallback);

    /**
     * Shared accessor for the inner callbacks; throws UninitializedPropertyAccessException when no
     * presenter has been attached.
     */
    public static final FriendSuggestionsContract.Presenter getPresenter(FriendSuggestionsFragment fragment) {
        FriendSuggestionsContract.Presenter fragmentPresenter = fragment.presenter;
        if (fragmentPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        return fragmentPresenter;
    }

    /**
     * Returns whichever manager is current, which changes on each onViewCreated.
     */
    public static final LinearLayoutManager getLinearLayoutManager(FriendSuggestionsFragment fragment) {
        return fragment.linearLayoutManager;
    }

    @Override
    public Object createPresenter() {
        return buildPresenter();
    }

    @Override
    public void onPresenterReady(Object loadedPresenter) {
        attachPresenter((FriendSuggestionsPresenter) loadedPresenter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_friend_suggestions, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        RecyclerView suggestionsList = (RecyclerView) this.getView().findViewById(R.id.friendSuggestionsList);
        // A layout manager serves one list only, so each new view gets its own.
        this.linearLayoutManager = new LinearLayoutManager(view.getContext());
        suggestionsList.setLayoutManager((android.support.v7.widget.RecyclerView.LayoutManager) this.linearLayoutManager);
        suggestionsList.setAdapter((android.support.v7.widget.RecyclerView.Adapter) this.friendAdapter);
        Toolbar toolbar = (Toolbar) this.getView().findViewById(R.id.friendSuggestionsToolbar);
        // The menu is inflated straight into the toolbar rather than through the options menu, so
        // its clicks come only through the listener set below.
        toolbar.inflateMenu(R.menu.menu_friend_suggestions);
        toolbar.setNavigationOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                FragmentActivity activity = FriendSuggestionsFragment.this.getActivity();
                if (activity != null) {
                    // The navigation icon acts as a back press when the fragment is attached and
                    // does nothing otherwise.
                    activity.onBackPressed();
                }
            }
        }));
        toolbar.setOnMenuItemClickListener((Toolbar.OnMenuItemClickListener) (new Toolbar.OnMenuItemClickListener() {
            @Override
            public final boolean onMenuItemClick(MenuItem menuItem) {
                Intrinsics.checkExpressionValueIsNotNull(menuItem, "menuItem");
                boolean handled;
                // Only the search item is consumed; any other id returns false so the click is not
                // treated as handled.
                if (menuItem.getItemId() == R.id.menu_friend_suggestions_search) {
                    FriendSuggestionsFragment.this.showFindFriends();
                    handled = true;
                } else {
                    handled = false;
                }
                return handled;
            }
        }));
        String modalOpenType = DeepLinkOpenType.Modal.name();
        Bundle arguments = this.getArguments();
        // Compares the enum name with the argument value, so missing arguments or a missing key
        // give null and keep the default icon, while "Modal" shows a close icon.
        if (Intrinsics.areEqual(modalOpenType, arguments != null ? arguments.get("EXTRA_DEEP_LINK_OPEN_TYPE") : null)) {
            toolbar.setNavigationIcon(R.drawable.ic_close_x);
        }

        Bundle currentArguments = this.getArguments();
        // Defaults to false when there are no arguments or no such key; it must be set before the
        // loader below asks for a presenter.
        this.autoConnectFacebook = currentArguments != null ? currentArguments.getBoolean("autoConnectFacebook", false) : false;
        (new PresenterLoader((Fragment) this, (PresenterLoader.Callback) this)).load();
    }

    @Override
    public void onDetach() {
        // Unlike onDestroyView, this throws UninitializedPropertyAccessException when the fragment
        // detaches before any presenter was attached.
        FriendSuggestionsContract.Presenter currentPresenter = this.presenter;
        if (currentPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        currentPresenter.onViewDetached();
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        ((ProgressBar) this.getView().findViewById(R.id.friendSuggestionsProgress)).animate().cancel();
        // The presenter is attached again from onViewCreated when a new view is created.
        if (this.presenter != null) {
            this.presenter.onViewDetached();
        }
        super.onDestroyView();
    }

    @Override
    public void showProgress() {
        // Resetting alpha to 0 before animating to 1 makes the bar fade in from fully transparent,
        // even if a fade-out had left it partly visible.
        ProgressBar progressView = (ProgressBar) this.getView().findViewById(R.id.friendSuggestionsProgress);
        ProgressBar progressBar = progressView;
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setAlpha(0.0F);
        // Passing null installs no end action for this fade-in.
        progressView.animate().alpha(1.0F).withEndAction((Runnable) null);
    }

    @Override
    public void hideProgress() {
        (((View) this.getView().findViewById(R.id.friendSuggestionsProgress)).animate().alpha(0.0F)).withEndAction((Runnable) (new Runnable() {
            @Override
            public final void run() {
                ProgressBar progressBar = (ProgressBar) FriendSuggestionsFragment.this.getView().findViewById(R.id.friendSuggestionsProgress);
                Intrinsics.checkExpressionValueIsNotNull(progressBar, "friendSuggestionsProgress");
                progressBar.setVisibility(View.GONE);
            }
        }));
    }

    @Override
    public void showList(final List<? extends ListItem> items) {
        Intrinsics.checkParameterIsNotNull(items, "items");
        // Replaces the adapter contents wholesale; single-row changes go through updateItem
        // instead.
        this.friendAdapter.setItems(items);
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            // -1 is Activity.RESULT_OK, so the calling screen learns that a list was loaded.
            activity.setResult(-1);
        }

        RecyclerView suggestionsList = (RecyclerView) this.getView().findViewById(R.id.friendSuggestionsList);
        Intrinsics.checkExpressionValueIsNotNull(suggestionsList, "friendSuggestionsList");
        // Scroll to the marked item once the list has been laid out
        suggestionsList.getViewTreeObserver().addOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) (new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on the first layout pass, so later layouts do not
                // scroll the list back to the marked item.
                RecyclerView observedList = (RecyclerView) FriendSuggestionsFragment.this.getView().findViewById(R.id.friendSuggestionsList);
                Intrinsics.checkExpressionValueIsNotNull(observedList, "friendSuggestionsList");
                if (observedList.getViewTreeObserver() != null) {
                    RecyclerView listToUnregister = (RecyclerView) FriendSuggestionsFragment.this.getView().findViewById(R.id.friendSuggestionsList);
                    Intrinsics.checkExpressionValueIsNotNull(listToUnregister, "friendSuggestionsList");
                    listToUnregister.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) this);
                }

                LinearLayoutManager layoutManager = FriendSuggestionsFragment.this.linearLayoutManager;
                // The list height is only known after layout, which is why the offset is worked
                // out here: the marked item's index goes to scrollToPositionWithOffset with an
                // offset from calculateCenterOffset based on that height.
                int markedIndex = FriendsUtils.findIndexOfMarkedItem(items);
                Activity hostActivity = FriendSuggestionsFragment.this.getActivity();
                RecyclerView measuredList = (RecyclerView) FriendSuggestionsFragment.this.getView().findViewById(R.id.friendSuggestionsList);
                Intrinsics.checkExpressionValueIsNotNull(measuredList, "friendSuggestionsList");
                layoutManager.scrollToPositionWithOffset(markedIndex, FriendsUtils.calculateCenterOffset(hostActivity, measuredList.getHeight()));
                measuredList = (RecyclerView) FriendSuggestionsFragment.this.getView().findViewById(R.id.friendSuggestionsList);
                Intrinsics.checkExpressionValueIsNotNull(measuredList, "friendSuggestionsList");
                measuredList.setLayoutManager((android.support.v7.widget.RecyclerView.LayoutManager) FriendSuggestionsFragment.this.linearLayoutManager);
            }
        }));
    }

    @Override
    public void showError(@StringRes int error) {
        // Duration 0 is Snackbar.LENGTH_LONG; error is a string resource id, not text.
        Snackbar.make((View) ((FrameLayout) this.getView().findViewById(R.id.friendSuggestionsRoot)), error, 0).show();
    }

    @Override
    public void updateItem(ListItem listItem) {
        Intrinsics.checkParameterIsNotNull(listItem, "listItem");
        // The adapter locates and refreshes the matching row itself.
        this.friendAdapter.updateItem(listItem);
    }

    @Override
    public void showFindFriends() {
        // Requires an attached activity; Intrinsics.throwNpe raises NullPointerException
        // otherwise.
        FragmentActivity hostActivity = this.getActivity();
        if (hostActivity == null) {
            Intrinsics.throwNpe();
        }

        Intrinsics.checkExpressionValueIsNotNull(hostActivity, "activity!!");
        Context activity = (Context) hostActivity;
        Intent searchIntent = new Intent(activity, FriendSearchActivity.class);
        // Copies this fragment's arguments, such as the deep link open type, so
        // FriendSearchActivity passes them on to FriendSearchFragment through its intent extras.
        searchIntent.putExtras(this.getArguments());
        hostActivity = this.getActivity();
        if (hostActivity == null) {
            Intrinsics.throwNpe();
        }

        Intrinsics.checkExpressionValueIsNotNull(hostActivity, "activity!!");
        activity = (Context) hostActivity;
        activity.startActivity(searchIntent);
    }

    @Override
    public void finish() {
        // A no-op when the fragment is no longer attached.
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            activity.finish();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkParameterIsNotNull(permissions, "permissions");
        Intrinsics.checkParameterIsNotNull(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Throws when no presenter is attached, even for an empty result.
        FriendSuggestionsContract.Presenter currentPresenter = this.presenter;
        if (currentPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        // An interrupted permission request delivers empty result arrays
        if (grantResults.length > 0) {
            // Only the first grant result is forwarded, and requestCode is not checked, so every
            // permission result reaches this presenter call.
            currentPresenter.onFindFriendsPermissionRequested(grantResults[0]);
        }
    }

    /**
     * Needs an attached activity (NullPointerException otherwise) and a non-null friends
     * configuration; autoConnectFacebook is fixed into the presenter at construction.
     */
    public FriendSuggestionsPresenter buildPresenter() {
        FragmentActivity hostActivity = this.getActivity();
        if (hostActivity == null) {
            Intrinsics.throwNpe();
        }

        Intrinsics.checkExpressionValueIsNotNull(hostActivity, "activity!!");
        Activity activity = (Activity) hostActivity;
        FriendsConfiguration configuration = this.getFriendsConfiguration();
        Intrinsics.checkExpressionValueIsNotNull(configuration, "configuration");
        return new FriendSuggestionsPresenter(activity, configuration, this.autoConnectFacebook);
    }

    /**
     * Stores the presenter before calling onViewAttached, so view calls the presenter makes during
     * attachment can already reach it through getPresenter.
     */
    public void attachPresenter(FriendSuggestionsPresenter friendSuggestionsPresenter) {
        Intrinsics.checkParameterIsNotNull(friendSuggestionsPresenter, "friendSuggestionsPresenter");
        FriendSuggestionsContract.Presenter attachedPresenter = (FriendSuggestionsContract.Presenter) friendSuggestionsPresenter;
        this.presenter = attachedPresenter;
        FriendSuggestionsContract.Presenter currentPresenter = this.presenter;
        if (currentPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        currentPresenter.onViewAttached(this);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * A null bundle becomes an empty one, so fragments made here always have arguments, and
         * showFindFriends can copy them into its intent.
         */
        public final FriendSuggestionsFragment newInstance(Bundle oldArgs) {
            Bundle args = oldArgs != null ? oldArgs : new Bundle();
            FriendSuggestionsFragment friendSuggestionsFragment = new FriendSuggestionsFragment();
            friendSuggestionsFragment.setArguments(args);
            return friendSuggestionsFragment;
        }

        /**
         * Lets the static Companion field be created through the private constructor.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
