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

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FriendSuggestionsDialogFragment extends BaseFriendsFragment implements FriendSuggestionsDialogContract.View, PresenterLoader.Callback {
    public static final FriendSuggestionsDialogFragment.Companion companion = new FriendSuggestionsDialogFragment.Companion((DefaultConstructorMarker)null);
    private FriendSuggestionsDialogContract.Presenter presenter;
    private List<Friend> friends;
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
        suggestionsList.setLayoutManager((RecyclerView.LayoutManager)new LinearLayoutManager(view.getContext()));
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
                    view.setVisibility(View.GONE);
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
                        view.setVisibility(View.VISIBLE);
                    }
                    else {
                        view = FriendSuggestionsDialogFragment.this.getView().findViewById(R.id.friendSuggestionsDialogShadow);
                        Intrinsics.checkExpressionValueIsNotNull(view, "friendSuggestionsDialogShadow");
                        view.setVisibility(View.GONE);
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
        instance.getTracker().trackScreen((Context)this.getActivity(), "friend_suggestion_dialog");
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
        if (this.presenter != null) {
            this.presenter.onViewDetached();
        }
        super.onDestroyView();
    }
    
    @Override
    public void hideProgress() {
        ((ProgressBar)this.getView().findViewById(R.id.friendSuggestionsDialogProgress)).animate().alpha(0.0f).withEndAction((Runnable)new Runnable() {
            @Override
            public final void run() {
                final ProgressBar progressBar = (ProgressBar)FriendSuggestionsDialogFragment.this.getView().findViewById(R.id.friendSuggestionsDialogProgress);
                Intrinsics.checkExpressionValueIsNotNull(progressBar, "friendSuggestionsDialogProgress");
                progressBar.setVisibility(View.GONE);
            }
        });
    }
    
    @Override
    public void showList(@NotNull final List<? extends ListItem> items) {
        Intrinsics.checkParameterIsNotNull(items, "items");
        this.friendAdapter.setItems(items);
    }
    
    @Override
    public void showError(@StringRes final int error) {
        Snackbar.make((FrameLayout)this.getView().findViewById(R.id.friendSuggestionsDialogRoot), error, 0).show();
    }
    
    @Override
    public void updateItem(@NotNull final ListItem item) {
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
        final FriendsConfiguration configuration = this.getFriendsConfiguration();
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
        presenter.onViewAttached(this);
    }
    
    @NotNull
    public static final FriendSuggestionsDialogFragment newInstance(@Nullable Bundle oldArgs) {
        return FriendSuggestionsDialogFragment.companion.newInstance(oldArgs);
    }
    
    public FriendSuggestionsDialogFragment() {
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
                FriendsUtils.openProfile(FriendSuggestionsDialogFragment.this.getContext(), friend.friend.friendsUser, "suggestions");
            }
        };
        this.friendAdapter = new FriendAdapter((List)new ArrayList(), (FriendAdapter.AdapterCallbackInterface)this.adapterCallback);
    }
    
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
