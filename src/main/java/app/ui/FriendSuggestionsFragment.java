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

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata(mv = {1, 1, 11}, d1 = "\0\u007f\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\b\u0003\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010\b\n\0\n\u0002\u0010\u0011\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u0015\n\u0002\b\u0005\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0007*\u0001\u0007\b\0\u0018\0 62\u00020\u00012\u00020\u00022\b\u0012\u0004\u0012\u00020\u00040\u0003:\u00016B\u0005\u00a2\u0006\u0002\u0010\u0005J\b\u0010\u0011\u001a\u00020\u0004H\u0016J\b\u0010\u0012\u001a\u00020\u0013H\u0016J\b\u0010\u0014\u001a\u00020\u0013H\u0016J\b\u0010\u0015\u001a\u00020\u0013H\u0016J&\u0010\u0016\u001a\u0004\u0018\u00010\u00172\u0006\u0010\u0018\u001a\u00020\u00192\b\u0010\u001a\u001a\u0004\u0018\u00010\u001b2\b\u0010\u001c\u001a\u0004\u0018\u00010\u001dH\u0016J\b\u0010\u001e\u001a\u00020\u0013H\u0016J\b\u0010\u001f\u001a\u00020\u0013H\u0016J\u0010\u0010 \u001a\u00020\u00132\u0006\u0010!\u001a\u00020\u0004H\u0016J+\u0010\"\u001a\u00020\u00132\u0006\u0010#\u001a\u00020$2\f\u0010%\u001a\b\u0012\u0004\u0012\u00020'0&2\u0006\u0010(\u001a\u00020)H\u0016\u00a2\u0006\u0002\u0010*J\u001a\u0010+\u001a\u00020\u00132\u0006\u0010,\u001a\u00020\u00172\b\u0010\u001c\u001a\u0004\u0018\u00010\u001dH\u0016J\u0016\u0010-\u001a\u00020\u00132\f\u0010.\u001a\b\u0012\u0004\u0012\u0002000/H\u0016J\b\u00101\u001a\u00020\u0013H\u0016J\u0012\u00102\u001a\u00020\u00132\b\b\u0001\u00103\u001a\u00020$H\u0016J\u0010\u00104\u001a\u00020\u00132\u0006\u00105\u001a\u000200H\u0016R\u0010\u0010\u0006\u001a\u00020\u0007X\u0082\u0004\u00a2\u0006\u0004\n\u0002\u0010\bR\u000e\u0010\t\u001a\u00020\nX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\fX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\u000eX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u000f\u001a\u00020\u0010X\u0082.\u00a2\u0006\u0002\n\0\u00a8\u00067", d2 = {"Lcom/dradatro/android/friends/suggestions/main/view/FriendSuggestionsFragment;",
        "Lcom/dradatro/android/friends/view/BaseFriendsFragment;",
        "Lcom/dradatro/android/friends/suggestions/main/FriendSuggestionsContract$View;",
        "Lcom/dradatro/android/mvp/presenter/PresenterLoader$Callback;",
        "Lcom/dradatro/android/friends/suggestions/main/presenter/FriendSuggestionsPresenter;", "()V",
        "adapterCallback",
        "com/dradatro/android/friends/suggestions/main/view/FriendSuggestionsFragment$adapterCallback$1",
        "Lcom/dradatro/android/friends/suggestions/main/view/FriendSuggestionsFragment$adapterCallback$1;",
        "autoConnectFacebook", "", "friendAdapter", "Lcom/dradatro/android/friends/view/adapter/FriendAdapter;",
        "linearLayoutManager", "Landroid/support/v7/widget/LinearLayoutManager;", "presenter",
        "Lcom/dradatro/android/friends/suggestions/main/FriendSuggestionsContract$Presenter;", "createPresenter",
        "finish", "", "hideProgress", "launchFindFriendsActivity", "onCreateView", "Landroid/view/View;", "inflater",
        "Landroid/view/LayoutInflater;", "container", "Landroid/view/ViewGroup;", "savedInstanceState",
        "Landroid/os/Bundle;", "onDestroyView", "onDetach", "onPresenterReady", "friendSuggestionsPresenter",
        "onRequestPermissionsResult", "requestCode", "", "permissions", "", "", "grantResults", "",
        "(I[Ljava/lang/String;[I)V", "onViewCreated", "view", "showFriendData", "items", "",
        "Lcom/dradatro/android/friends/presenter/items/ListItem;", "showProgress", "showSearchError", "error",
        "updateListItem", "listItem", "Companion", "friends_release"})
public final class FriendSuggestionsFragment extends BaseFriendsFragment implements FriendSuggestionsContract.View, PresenterLoader.Callback {
    public static final Companion Companion                 = new Companion((DefaultConstructorMarker) null);
    private FriendSuggestionsContract.Presenter presenter;
    private boolean autoConnectFacebook;
    private final LinearLayoutManager linearLayoutManager = new LinearLayoutManager((Context) getActivity());
    private final FriendAdapter.SuggestionCallback adapterCallback = new FriendAdapter.SuggestionCallback() {
        @Override
        public void onFriendshipRequestClicked(FriendListItem friend) {
            Intrinsics.checkParameterIsNotNull(friend, "friend");
            FriendSuggestionsContract.Presenter suggestionsPresenter = FriendSuggestionsFragment.getPresenter(FriendSuggestionsFragment.this);
            Friend requestedFriend = friend.friend;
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
            FriendNavigator.openProfile(context, profileFriend.friendsUser, source);
        }
    };
    private final FriendAdapter friendAdapter = new FriendAdapter((List) new ArrayList<>(), (FriendAdapter.Callback) adapterCallback);

    public static final FriendSuggestionsContract.Presenter getPresenter(FriendSuggestionsFragment fragment) {
        FriendSuggestionsContract.Presenter fragmentPresenter = fragment.presenter;
        if (fragmentPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        return fragmentPresenter;
    }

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
        return inflater.inflate(R.layout.fragment_friend_suggestions, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        RecyclerView suggestionsList = (RecyclerView) this.getView().findViewById(R.id.friendSuggestionsList);
        suggestionsList.setLayoutManager((android.support.v7.widget.RecyclerView.LayoutManager) this.linearLayoutManager);
        suggestionsList.setAdapter((android.support.v7.widget.RecyclerView.Adapter) this.friendAdapter);
        Toolbar toolbar = (Toolbar) this.getView().findViewById(R.id.friendSuggestionsToolbar);
        toolbar.inflateMenu(R.menu.menu_friend_suggestions);
        toolbar.setNavigationOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                FragmentActivity activity = FriendSuggestionsFragment.this.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        }));
        toolbar.setOnMenuItemClickListener((Toolbar.OnMenuItemClickListener) (new Toolbar.OnMenuItemClickListener() {
            @Override
            public final boolean onMenuItemClick(MenuItem menuItem) {
                Intrinsics.checkExpressionValueIsNotNull(menuItem, "menuItem");
                boolean handled;
                if (menuItem.getItemId() == R.id.menu_friend_suggestions_search) {
                    FriendSuggestionsFragment.this.launchFindFriendsActivity();
                    handled = true;
                } else {
                    handled = false;
                }
                return handled;
            }
        }));
        String modalOpenType = DeepLinkOpenType.Modal.name();
        Bundle arguments = this.getArguments();
        if (Intrinsics.areEqual(modalOpenType, arguments != null ? arguments.get("EXTRA_DEEP_LINK_OPEN_TYPE") : null)) {
            toolbar.setNavigationIcon(R.drawable.ic_close_x);
        }

        Bundle currentArguments = this.getArguments();
        this.autoConnectFacebook = currentArguments != null ? currentArguments.getBoolean("autoConnectFacebook", false) : false;
        (new PresenterLoader((Fragment) this, (PresenterLoader.Callback) this)).load();
    }

    @Override
    public void onDetach() {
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
        super.onDestroyView();
    }

    @Override
    public void showProgress() {
        ProgressBar progressView = (ProgressBar) this.getView().findViewById(R.id.friendSuggestionsProgress);
        ProgressBar progressBar = progressView;
        progressBar.setVisibility(0);
        progressBar.setAlpha(0.0F);
        progressView.animate().alpha(1.0F).withEndAction((Runnable) null);
    }

    @Override
    public void hideProgress() {
        (((View) this.getView().findViewById(R.id.friendSuggestionsProgress)).animate().alpha(0.0F)).withEndAction((Runnable) (new Runnable() {
            @Override
            public final void run() {
                ProgressBar progressBar = (ProgressBar) FriendSuggestionsFragment.this.getView().findViewById(R.id.friendSuggestionsProgress);
                Intrinsics.checkExpressionValueIsNotNull(progressBar, "friendSuggestionsProgress");
                progressBar.setVisibility(8);
            }
        }));
    }

    @Override
    public void showFriendData(final List<? extends ListItem> items) {
        Intrinsics.checkParameterIsNotNull(items, "items");
        this.friendAdapter.setItems(items);
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            activity.setResult(-1);
        }

        RecyclerView suggestionsList = (RecyclerView) this.getView().findViewById(R.id.friendSuggestionsList);
        Intrinsics.checkExpressionValueIsNotNull(suggestionsList, "friendSuggestionsList");
        // Scroll to the marked item once the list has been laid out
        suggestionsList.getViewTreeObserver().addOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) (new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                RecyclerView observedList = (RecyclerView) FriendSuggestionsFragment.this.getView().findViewById(R.id.friendSuggestionsList);
                Intrinsics.checkExpressionValueIsNotNull(observedList, "friendSuggestionsList");
                if (observedList.getViewTreeObserver() != null) {
                    RecyclerView listToUnregister = (RecyclerView) FriendSuggestionsFragment.this.getView().findViewById(R.id.friendSuggestionsList);
                    Intrinsics.checkExpressionValueIsNotNull(listToUnregister, "friendSuggestionsList");
                    listToUnregister.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) this);
                }

                LinearLayoutManager layoutManager = FriendSuggestionsFragment.this.linearLayoutManager;
                int markedIndex = FriendNavigator.findIndexOfMarkedItem(items);
                Activity hostActivity = FriendSuggestionsFragment.this.getActivity();
                RecyclerView measuredList = (RecyclerView) FriendSuggestionsFragment.this.getView().findViewById(R.id.friendSuggestionsList);
                Intrinsics.checkExpressionValueIsNotNull(measuredList, "friendSuggestionsList");
                layoutManager.scrollToPositionWithOffset(markedIndex, FriendNavigator.calculateCenterOffset(hostActivity, measuredList.getHeight()));
                measuredList = (RecyclerView) FriendSuggestionsFragment.this.getView().findViewById(R.id.friendSuggestionsList);
                Intrinsics.checkExpressionValueIsNotNull(measuredList, "friendSuggestionsList");
                measuredList.setLayoutManager((android.support.v7.widget.RecyclerView.LayoutManager) FriendSuggestionsFragment.this.linearLayoutManager);
            }
        }));
    }

    @Override
    public void showSearchError(@StringRes int error) {
        Snackbar.make((View) ((FrameLayout) this.getView().findViewById(R.id.friendSuggestionsRoot)), error, 0).show();
    }

    @Override
    public void updateListItem(ListItem listItem) {
        Intrinsics.checkParameterIsNotNull(listItem, "listItem");
        this.friendAdapter.updateItem(listItem);
    }

    @Override
    public void launchFindFriendsActivity() {
        FragmentActivity hostActivity = this.getActivity();
        if (hostActivity == null) {
            Intrinsics.throwNpe();
        }

        Intrinsics.checkExpressionValueIsNotNull(hostActivity, "activity!!");
        Context activity = (Context) hostActivity;
        Intent searchIntent = new Intent(activity, FriendSearchActivity.class);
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
        FriendSuggestionsContract.Presenter currentPresenter = this.presenter;
        if (currentPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        // An interrupted permission request delivers empty result arrays
        if (grantResults.length > 0) {
            currentPresenter.onFindFriendsPermissionRequested(grantResults[0]);
        }
    }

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

    public void attachPresenter(FriendSuggestionsPresenter friendSuggestionsPresenter) {
        Intrinsics.checkParameterIsNotNull(friendSuggestionsPresenter, "friendSuggestionsPresenter");
        FriendSuggestionsContract.Presenter attachedPresenter = (FriendSuggestionsContract.Presenter) friendSuggestionsPresenter;
        this.presenter = attachedPresenter;
        FriendSuggestionsContract.Presenter currentPresenter = this.presenter;
        if (currentPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        currentPresenter.onViewAttached((MvpView) this);
    }

    @Metadata(mv = {1, 1, 11}, d1 = "\0\u001e\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0012\u0010\u0005\u001a\u00020\u00062\b\u0010\u0007\u001a\u0004\u0018\u00010\bH\u0007R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\t", d2 = {"Lcom/dradatro/android/friends/suggestions/main/view/FriendSuggestionsFragment$Companion;",
            "", "()V", "EXTRA_AUTO_CONNECT_FACEBOOK", "", "newInstance",
            "Lcom/dradatro/android/friends/suggestions/main/view/FriendSuggestionsFragment;", "oldArgs",
            "Landroid/os/Bundle;", "friends_release"})
    public static final class Companion {
        private Companion() {
        }

        public final FriendSuggestionsFragment newInstance(Bundle oldArgs) {
            Bundle args = oldArgs != null ? oldArgs : new Bundle();
            FriendSuggestionsFragment friendSuggestionsFragment = new FriendSuggestionsFragment();
            friendSuggestionsFragment.setArguments(args);
            return friendSuggestionsFragment;
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
