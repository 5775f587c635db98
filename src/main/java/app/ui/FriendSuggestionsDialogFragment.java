package app.ui;

import com.dradatro.android.balance.lite.R;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.dradatro.android.friends.FriendsConfiguration;
import com.dradatro.android.friends.model.data.Friend;
import com.dradatro.android.friends.suggestions.dialog.FriendSuggestionsDialogContract;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(mv = {1, 1, 11},
          d1 = {"\0q\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010!\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\b\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\b\n\u0002\b\u0004*\u0001\u0007\b\0\u0018\0 -2\u00020\u00012\u00020\u00022\b\u0012\u0004\u0012\u00020\u00040\u0003:\u0001-B\u0005\u00a2\u0006\u0002\u0010\u0005J\b\u0010\u0012\u001a\u00020\u0004H\u0016J\b\u0010\u0013\u001a\u00020\u0014H\u0016J&\u0010\u0015\u001a\u0004\u0018\u00010\u00162\u0006\u0010\u0017\u001a\u00020\u00182\b\u0010\u0019\u001a\u0004\u0018\u00010\u001a2\b\u0010\u001b\u001a\u0004\u0018\u00010\u001cH\u0016J\b\u0010\u001d\u001a\u00020\u0014H\u0016J\b\u0010\u001e\u001a\u00020\u0014H\u0016J\u0010\u0010\u001f\u001a\u00020\u00142\u0006\u0010 \u001a\u00020\u0004H\u0016J\u001a\u0010!\u001a\u00020\u00142\u0006\u0010\"\u001a\u00020\u00162\b\u0010\u001b\u001a\u0004\u0018\u00010\u001cH\u0016J\u0016\u0010#\u001a\u00020\u00142\f\u0010$\u001a\b\u0012\u0004\u0012\u00020&0%H\u0016J\b\u0010'\u001a\u00020\u0014H\u0016J\u0012\u0010(\u001a\u00020\u00142\b\b\u0001\u0010)\u001a\u00020*H\u0016J\u0010\u0010+\u001a\u00020\u00142\u0006\u0010,\u001a\u00020&H\u0016R\u0010\u0010\u0006\u001a\u00020\u0007X\u0082\u0004\u00a2\u0006\u0004\n\u0002\u0010\bR\u000e\u0010\t\u001a\u00020\nX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\fX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\u000eX\u0082.\u00a2\u0006\u0002\n\0R\u0016\u0010\u000f\u001a\n\u0012\u0004\u0012\u00020\u0011\u0018\u00010\u0010X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006."},
          d2 = {"Lcom/dradatro/android/friends/suggestions/dialog/view/FriendSuggestionsDialogFragment;",
                  "Lcom/dradatro/android/friends/view/BaseFriendsFragment;",
                  "Lcom/dradatro/android/friends/suggestions/dialog/FriendSuggestionsDialogContract$View;",
                  "Lcom/dradatro/android/mvp/presenter/PresenterLoader$Callback;",
                  "Lcom/dradatro/android/friends/suggestions/dialog/presenter/FriendSuggestionsDialogPresenter;", "()V",
                  "adapterCallback",
                  "com/dradatro/android/friends/suggestions/dialog/view/FriendSuggestionsDialogFragment$adapterCallback$1",
                  "Lcom/dradatro/android/friends/suggestions/dialog/view/FriendSuggestionsDialogFragment$adapterCallback$1;",
                  "friendAdapter", "Lcom/dradatro/android/friends/view/adapter/FriendAdapter;", "linearLayoutManager",
                  "Landroid/support/v7/widget/LinearLayoutManager;", "presenter",
                  "Lcom/dradatro/android/friends/suggestions/dialog/FriendSuggestionsDialogContract$Presenter;", "suggestions",
                  "", "Lcom/dradatro/android/friends/model/data/Friend;", "createPresenter", "hideProgress", "", "onCreateView",
                  "Landroid/view/View;", "inflater", "Landroid/view/LayoutInflater;", "container", "Landroid/view/ViewGroup;",
                  "savedInstanceState", "Landroid/os/Bundle;", "onDestroyView", "onDetach", "onPresenterReady",
                  "friendSuggestionsDialogPresenter", "onViewCreated", "view", "showFriendData", "items", "",
                  "Lcom/dradatro/android/friends/presenter/items/ListItem;", "showProgress", "showSearchError", "error", "",
                  "updateListItem", "item", "Companion", "friends_release"})
public final class FriendSuggestionsDialogFragment extends BaseFriendsFragment implements FriendSuggestionsDialogContract.View, PresenterLoader.Callback {
    public static final FriendSuggestionsDialogFragment.Companion companion = new FriendSuggestionsDialogFragment.Companion((DefaultConstructorMarker)null);
    private FriendSuggestionsDialogContract.Presenter presenter;
    private List<Friend> friends;
    private final LinearLayoutManager linearLayoutManager;
    private final FriendAdapter.FriendItemCallback adapterCallback;
    private final FriendAdapter friendAdapter;
    
    public static final FriendSuggestionsDialogContract.Presenter access$getPresenter$p(FriendSuggestionsDialogFragment fragment) {
        final FriendSuggestionsDialogContract.Presenter presenter = fragment.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        return presenter;
    }
    
    public static final FriendAdapter access$getFriendAdapter$p(FriendSuggestionsDialogFragment fragment) {
        return fragment.friendAdapter;
    }
    
    @Override
    @NotNull
    public Object createPresenter() {
        return (Object)this.newPresenter();
    }
    
    @Override
    public void onPresenterReady(Object friendSuggestionsDialogPresenter) {
        this.attachPresenter((FriendSuggestionsDialogPresenter)friendSuggestionsDialogPresenter);
    }
    
    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_dialog_friend_suggestions, container, false);
    }
    
    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        final RecyclerView suggestionsList = (RecyclerView)this.getView().findViewById(R.id.friendSuggestionsDialogList);
        suggestionsList.setLayoutManager((RecyclerView.LayoutManager)this.linearLayoutManager);
        suggestionsList.setAdapter((RecyclerView.Adapter)this.friendAdapter);
        // Collapses the header while scrolling; once only the title bar is left, it gets elevation (API 21+) or a shadow view
        suggestionsList.addOnScrollListener((RecyclerView.OnScrollListener)(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@Nullable RecyclerView recyclerView, int dx, int dy) {
                LinearLayout layout = (LinearLayout)FriendSuggestionsDialogFragment.this.getView().findViewById(R.id.friendSuggestionsDialogHeader);
                Intrinsics.checkExpressionValueIsNotNull(layout, "friendSuggestionsDialogHeader");
                int maxOffset = layout.getHeight();
                layout = (LinearLayout)FriendSuggestionsDialogFragment.this.getView().findViewById(R.id.friendSuggestionsDialogHeaderTitlebar);
                Intrinsics.checkExpressionValueIsNotNull(layout, "friendSuggestionsDialogHeaderTitlebar");
                maxOffset -= layout.getHeight();
                if (recyclerView == null) {
                    Intrinsics.throwNpe();
                }
                int headerY = -Math.min(maxOffset, recyclerView.computeVerticalScrollOffset());
                layout = (LinearLayout)FriendSuggestionsDialogFragment.this.getView().findViewById(R.id.friendSuggestionsDialogHeader);
                Intrinsics.checkExpressionValueIsNotNull(layout, "friendSuggestionsDialogHeader");
                layout.setY((float)headerY);
                View view = FriendSuggestionsDialogFragment.this.getView().findViewById(R.id.friendSuggestionsDialogShadow);
                Intrinsics.checkExpressionValueIsNotNull(view, "friendSuggestionsDialogShadow");
                final LinearLayout titlebar = (LinearLayout)FriendSuggestionsDialogFragment.this.getView().findViewById(R.id.friendSuggestionsDialogHeaderTitlebar);
                Intrinsics.checkExpressionValueIsNotNull(titlebar, "friendSuggestionsDialogHeaderTitlebar");
                view.setY((float)titlebar.getHeight());
                if (Build.VERSION.SDK_INT >= 21) {
                    view = FriendSuggestionsDialogFragment.this.getView().findViewById(R.id.friendSuggestionsDialogShadow);
                    Intrinsics.checkExpressionValueIsNotNull(view, "friendSuggestionsDialogShadow");
                    view.setVisibility(8);
                    view = (LinearLayout)FriendSuggestionsDialogFragment.this.getView().findViewById(R.id.friendSuggestionsDialogHeader);
                    Intrinsics.checkExpressionValueIsNotNull(view, "friendSuggestionsDialogHeader");
                    int headerHeight = view.getHeight();
                    view = (LinearLayout)FriendSuggestionsDialogFragment.this.getView().findViewById(R.id.friendSuggestionsDialogHeaderTitlebar);
                    Intrinsics.checkExpressionValueIsNotNull(view, "friendSuggestionsDialogHeaderTitlebar");
                    if (headerY <= -(headerHeight - view.getHeight())) {
                        view = (LinearLayout)FriendSuggestionsDialogFragment.this.getView().findViewById(R.id.friendSuggestionsDialogHeader);
                        Intrinsics.checkExpressionValueIsNotNull(view, "friendSuggestionsDialogHeader");
                        view.setElevation(suggestionsList.getResources().getDimension(R.dimen.elevation_toolbar));
                    }
                    else {
                        view = (LinearLayout)FriendSuggestionsDialogFragment.this.getView().findViewById(R.id.friendSuggestionsDialogHeader);
                        Intrinsics.checkExpressionValueIsNotNull(view, "friendSuggestionsDialogHeader");
                        view.setElevation(0.0f);
                    }
                }
                else {
                    view = (LinearLayout)FriendSuggestionsDialogFragment.this.getView().findViewById(R.id.friendSuggestionsDialogHeader);
                    Intrinsics.checkExpressionValueIsNotNull(view, "friendSuggestionsDialogHeader");
                    int headerHeight = view.getHeight();
                    view = (LinearLayout)FriendSuggestionsDialogFragment.this.getView().findViewById(R.id.friendSuggestionsDialogHeaderTitlebar);
                    Intrinsics.checkExpressionValueIsNotNull(view, "friendSuggestionsDialogHeaderTitlebar");
                    if (headerY <= -(headerHeight - view.getHeight())) {
                        view = (View)FriendSuggestionsDialogFragment.this.getView().findViewById(R.id.friendSuggestionsDialogShadow);
                        Intrinsics.checkExpressionValueIsNotNull(view, "friendSuggestionsDialogShadow");
                        view.setVisibility(0);
                    }
                    else {
                        view = FriendSuggestionsDialogFragment.this.getView().findViewById(R.id.friendSuggestionsDialogShadow);
                        Intrinsics.checkExpressionValueIsNotNull(view, "friendSuggestionsDialogShadow");
                        view.setVisibility(8);
                    }
                }
            }
        }));
        final LinearLayout header = (LinearLayout)this.getView().findViewById(R.id.friendSuggestionsDialogHeader);
        Intrinsics.checkExpressionValueIsNotNull(header, "friendSuggestionsDialogHeader");
        // Once the header is measured, pads the list below it and attaches the adapter
        header.getViewTreeObserver().addOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener)(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                final RecyclerView list = (RecyclerView)FriendSuggestionsDialogFragment.this.getView().findViewById(R.id.friendSuggestionsDialogList);
                Intrinsics.checkExpressionValueIsNotNull(list, "friendSuggestionsDialogList");
                if (list.getViewTreeObserver() != null) {
                    final RecyclerView observedList = (RecyclerView)FriendSuggestionsDialogFragment.this.getView().findViewById(R.id.friendSuggestionsDialogList);
                    Intrinsics.checkExpressionValueIsNotNull(observedList, "friendSuggestionsDialogList");
                    observedList.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener)this);
                }
                final RecyclerView paddedList = (RecyclerView)FriendSuggestionsDialogFragment.this.getView().findViewById(R.id.friendSuggestionsDialogList);
                final LinearLayout headerLayout = (LinearLayout)FriendSuggestionsDialogFragment.this.getView().findViewById(R.id.friendSuggestionsDialogHeader);
                Intrinsics.checkExpressionValueIsNotNull(headerLayout, "friendSuggestionsDialogHeader");
                final int top = headerLayout.getHeight();
                paddedList.setPadding(0, top, 0, 0);
                final RecyclerView adapterList = (RecyclerView)FriendSuggestionsDialogFragment.this.getView().findViewById(R.id.friendSuggestionsDialogList);
                Intrinsics.checkExpressionValueIsNotNull(adapterList, "friendSuggestionsDialogList");
                adapterList.setAdapter((RecyclerView.Adapter)FriendSuggestionsDialogFragment.access$getFriendAdapter$p(FriendSuggestionsDialogFragment.this));
            }
        }));
        final Bundle arguments = this.getArguments();
        this.friends = (arguments != null) ? arguments.getParcelableArrayList("friendList") : null;
        new PresenterLoader<>((Fragment)this, (PresenterLoader.Callback)this).load();
        final TrackingProvider instance = TrackingProvider.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(instance, "TrackingProvider.getInstance()");
        instance.getActivityTracker().trackScreen((Context)this.getActivity(), "friend_suggestion_dialog");
    }
    
    @Override
    public void onDetach() {
        final FriendSuggestionsDialogContract.Presenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        presenter.onViewDetached();
        super.onDetach();
    }
    
    @Override
    public void onDestroyView() {
        ((ProgressBar)this.getView().findViewById(R.id.friendSuggestionsDialogProgress)).animate().cancel();
        super.onDestroyView();
    }
    
    @Override
    public void hideProgress() {
        ((ProgressBar)this.getView().findViewById(R.id.friendSuggestionsDialogProgress)).animate().alpha(0.0f).withEndAction((Runnable)new Runnable() {
            @Override
            public final void run() {
                final ProgressBar progressBar = (ProgressBar)FriendSuggestionsDialogFragment.this.getView().findViewById(R.id.friendSuggestionsDialogProgress);
                Intrinsics.checkExpressionValueIsNotNull(progressBar, "friendSuggestionsDialogProgress");
                progressBar.setVisibility(8);
            }
        });
    }
    
    @Override
    public void showFriendData(@NotNull final List<? extends ListItem> items) {
        Intrinsics.checkParameterIsNotNull(items, "items");
        this.friendAdapter.setItems(items);
    }
    
    @Override
    public void showSearchError(@StringRes final int error) {
        Snackbar.make((FrameLayout)this.getView().findViewById(R.id.friendSuggestionsDialogRoot), error, 0).show();
    }
    
    @Override
    public void updateListItem(@NotNull final ListItem item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        this.friendAdapter.updateItem(item);
    }
    
    @NotNull
    public FriendSuggestionsDialogPresenter newPresenter() {
        final Context context = this.getContext();
        if (context == null) {
            Intrinsics.throwNpe();
        }
        Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
        final FriendsConfiguration configuration = this.getConfiguration();
        Intrinsics.checkExpressionValueIsNotNull(configuration, "configuration");
        return new FriendSuggestionsDialogPresenter(context, configuration, this.friends);
    }
    
    public void attachPresenter(@NotNull final FriendSuggestionsDialogPresenter friendSuggestionsDialogPresenter) {
        Intrinsics.checkParameterIsNotNull(friendSuggestionsDialogPresenter, "friendSuggestionsDialogPresenter");
        this.presenter = (FriendSuggestionsDialogContract.Presenter)friendSuggestionsDialogPresenter;
        final FriendSuggestionsDialogContract.Presenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        presenter.onViewAttached((MvpView)this);
    }
    
    @NotNull
    public static final FriendSuggestionsDialogFragment newInstance(@Nullable Bundle oldArgs) {
        return FriendSuggestionsDialogFragment.companion.newInstance(oldArgs);
    }
    
    public FriendSuggestionsDialogFragment() {
        this.linearLayoutManager = new LinearLayoutManager((Context)this.getActivity());
        this.adapterCallback = new FriendAdapter.FriendItemCallback() {
            @Override
            public void onFriendShipRequestedClicked(@NotNull final FriendListItem friend) {
                Intrinsics.checkParameterIsNotNull(friend, "friend");
                final FriendSuggestionsDialogContract.Presenter presenter = FriendSuggestionsDialogFragment.access$getPresenter$p(FriendSuggestionsDialogFragment.this);
                final Friend friend2 = friend.friend;
                Intrinsics.checkExpressionValueIsNotNull(friend2, "friend.friend");
                presenter.onFriendShipRequestedClicked(friend2);
            }
            
            @Override
            public void onProfileClicked(@NotNull final FriendListItem friend) {
                Intrinsics.checkParameterIsNotNull(friend, "friend");
                FriendNavigator.openProfile(FriendSuggestionsDialogFragment.this.getContext(), friend.friend.friendsUser, "suggestions");
            }
        };
        this.friendAdapter = new FriendAdapter((List)new ArrayList(), (FriendAdapter.AdapterCallbackInterface)this.adapterCallback);
    }
    
    @Metadata(mv = {1, 1, 11},
              d1 = {"\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0012\u0010\u0003\u001a\u00020\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006H\u0007\u00a8\u0006\u0007"},
              d2 = {"Lcom/dradatro/android/friends/suggestions/dialog/view/FriendSuggestionsDialogFragment$Companion;", "", "()V", "newInstance", "Lcom/dradatro/android/friends/suggestions/dialog/view/FriendSuggestionsDialogFragment;", "oldArgs", "Landroid/os/Bundle;", "friends_release" })
    public static final class Companion
    {
        @NotNull
        public final FriendSuggestionsDialogFragment newInstance(@Nullable Bundle args) {
            if (args == null) {
                args = new Bundle();
            }
            final FriendSuggestionsDialogFragment fragment = new FriendSuggestionsDialogFragment();
            fragment.setArguments(args);
            return fragment;
        }
        
        private Companion() {
        }
        
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
