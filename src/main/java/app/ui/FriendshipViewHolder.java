package app.ui;

import com.dradatro.android.balance.lite.R;
import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.ViewInstrumentation;
import com.dradatro.android.friends.model.data.Friend;
import com.dradatro.android.friends.model.data.FriendsUser;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@Metadata(mv = {1, 1, 11}, d1 = {"\0N\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0003\n\u0002\u0010\u000e\n\u0002\b\u0002\b\0\u0018\u00002\u00020\u0001:\u0001\u001aB&\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0017\u0010\u0004\u001a\u0013\u0012\u0004\u0012\u00020\u0006\u0012\u0004\u0012\u00020\u00070\u0005\u00a2\u0006\u0002\b\b\u00a2\u0006\u0002\u0010\tJ\u0018\u0010\u0011\u001a\u00020\u00072\u0006\u0010\u0012\u001a\u00020\u00132\u0006\u0010\u0014\u001a\u00020\u0015H\u0016J\b\u0010\u0016\u001a\u00020\u0007H\u0002J\u0010\u0010\u0017\u001a\u00020\u00072\u0006\u0010\u0018\u001a\u00020\u0019H\u0002R\u000e\u0010\n\u001a\u00020\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\fX\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\u000eX\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u000f\u001a\u00020\u0010X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u001b"}, d2 = {"Lcom/dradatro/android/friends/view/adapter/viewHolder/FriendshipViewHolder;", "Lcom/dradatro/android/friends/view/adapter/viewHolder/BaseViewHolder;", "itemView", "Landroid/view/View;", "receiver", "Lkotlin/Function1;", "Lcom/dradatro/android/friends/view/adapter/viewHolder/FriendshipViewHolder$Callback;", "", "Lkotlin/ExtensionFunctionType;", "(Landroid/view/View;Lkotlin/jvm/functions/Function1;)V", "callback", "friend", "Lcom/dradatro/android/friends/model/data/Friend;", "friendItem", "Lcom/dradatro/android/friends/presenter/items/FriendItem;", "highlightAnimator", "Landroid/animation/ValueAnimator;", "bindData", "item", "Lcom/dradatro/android/friends/presenter/items/ListItem;", "highlight", "", "hideLabel", "setLabel", "label", "", "Callback", "friends_release"})
@Instrumented
public final class FriendshipViewHolder extends BaseViewHolder {
    private Friend friend;
    private FriendListItem friendItem;
    private Callback callback;
    private final ValueAnimator highlightAnimator;

    @Metadata(mv = {1, 1, 11}, d1 = {"\0\u001c\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\b\u0006\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u001a\u0010\b\u001a\u00020\u00062\u0012\u0010\t\u001a\u000e\u0012\u0004\u0012\u00020\u0005\u0012\u0004\u0012\u00020\u00060\u0004J\u000e\u0010\b\u001a\u00020\u00062\u0006\u0010\n\u001a\u00020\u0005J\u001a\u0010\u000b\u001a\u00020\u00062\u0012\u0010\t\u001a\u000e\u0012\u0004\u0012\u00020\u0005\u0012\u0004\u0012\u00020\u00060\u0004J\u000e\u0010\u000b\u001a\u00020\u00062\u0006\u0010\n\u001a\u00020\u0005R\u001c\u0010\u0003\u001a\u0010\u0012\u0004\u0012\u00020\u0005\u0012\u0004\u0012\u00020\u0006\u0018\u00010\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001c\u0010\u0007\u001a\u0010\u0012\u0004\u0012\u00020\u0005\u0012\u0004\u0012\u00020\u0006\u0018\u00010\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\f"}, d2 = {"Lcom/dradatro/android/friends/view/adapter/viewHolder/FriendshipViewHolder$Callback;", "", "()V", "_onListItemClicked", "Lkotlin/Function1;", "Lcom/dradatro/android/friends/presenter/items/FriendItem;", "", "_onRequestFriendshipClicked", "onListItemClicked", "listener", "friend", "onRequestFriendshipClicked", "friends_release"})
    public static final class Callback {
        private Function1<? super FriendListItem, Unit> onListItemClickedListener;
        private Function1<? super FriendListItem, Unit> onRequestFriendshipClickedListener;

        public final void onRequestFriendshipClicked(FriendListItem friend) {
            Function1<? super FriendListItem, Unit> listener = this.onRequestFriendshipClickedListener;
            if (listener != null) {
                Unit unit = listener.invoke(friend);
            }
        }

        public final void onListItemClicked(FriendListItem friend) {
            Function1<? super FriendListItem, Unit> listener = this.onListItemClickedListener;
            if (listener != null) {
                Unit unit = listener.invoke(friend);
            }
        }

        public final void setOnRequestFriendshipClickedListener(Function1<? super FriendListItem, Unit> listener) {
            this.onRequestFriendshipClickedListener = listener;
        }

        public final void setOnListItemClickedListener(Function1<? super FriendListItem, Unit> listener) {
            this.onListItemClickedListener = listener;
        }
    }

    public FriendshipViewHolder(View itemView, Function1<? super Callback, Unit> receiver) {
        super(itemView, null, 2, null);
        Callback newCallback = new Callback();
        receiver.invoke(newCallback);
        this.callback = newCallback;
        CropImageView action = (CropImageView) itemView.findViewById(R.id.itemFriendAction);
        final View.OnClickListener actionClickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                FriendshipViewHolder.getCallback(FriendshipViewHolder.this).onRequestFriendshipClicked(FriendshipViewHolder.getFriendItem(FriendshipViewHolder.this));
            }
        };
        // Views go through New Relic's instrumented listener registration
        if (action instanceof View) {
            ViewInstrumentation.setOnClickListener(action, actionClickListener);
        } else {
            action.setOnClickListener(actionClickListener);
        }
        final View.OnClickListener itemClickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                FriendshipViewHolder.getCallback(FriendshipViewHolder.this).onListItemClicked(FriendshipViewHolder.getFriendItem(FriendshipViewHolder.this));
            }
        };
        if (itemView instanceof View) {
            ViewInstrumentation.setOnClickListener(itemView, itemClickListener);
        } else {
            itemView.setOnClickListener(itemClickListener);
        }
        ValueAnimator createHighlightAnimator = ViewAnimationHelper.createHighlightAnimator(itemView.getContext());
        this.highlightAnimator = createHighlightAnimator;
    }

    public static final /* synthetic */ Callback getCallback(FriendshipViewHolder $this) {
        Callback callback = $this.callback;
        return callback;
    }

    public static final /* synthetic */ FriendListItem getFriendItem(FriendshipViewHolder $this) {
        FriendListItem friendListItem = $this.friendItem;
        return friendListItem;
    }

    @Override
    public void bindData(ListItem item, boolean highlight) {
        this.friendItem = (FriendListItem) item;
        FriendListItem friendListItem = this.friendItem;
        Friend friend = friendListItem.friend;
        this.friend = friend;
        View view = this.itemView;
        AvatarImageView avatarImageView = (AvatarImageView) view.findViewById(R.id.itemFriendAvatar);
        Friend friend2 = this.friend;
        avatarImageView.load(friend2.friendsUser.avatarUrl);
        view = this.itemView;
        TextView textView = (TextView) view.findViewById(R.id.itemFriendName);
        Friend friend3 = this.friend;
        FriendsUser friendsUser = friend3.friendsUser;
        textView.setText(friendsUser.getName());
        friend3 = this.friend;
        boolean isPending = friend3.friendship.status == 4;
        friend3 = this.friend;
        if (isPending & friend3.friendship.initiator) {
            view = this.itemView;
            String string = view.getContext().getString(R.string.friend_request_sent);
            setLabel(string);
        } else {
            hideLabel();
        }
        // The action is hidden for friendship statuses 2, 4 and 8
        friend3 = this.friend;
        boolean isNoFriend = friend3.friendship.status != 2;
        friend2 = this.friend;
        boolean isNotPending = isNoFriend & (friend2.friendship.status != 4);
        friend3 = this.friend;
        boolean showAction = isNotPending & (friend3.friendship.status != 8);
        view = this.itemView;
        CropImageView friendItemAction = (CropImageView) view.findViewById(R.id.itemFriendAction);
        if (showAction) {
            friendItemAction.setVisibility(0);
        } else {
            friendItemAction.setVisibility(8);
        }
        friend2 = this.friend;
        if (TextUtils.isEmpty(friend2.friendsUser.profileUrl)) {
            View view2 = this.itemView;
            view2.setClickable(false);
        } else {
            this.itemView.setClickable(true);
        }
        if (highlight) {
            ViewAnimationHelper.highlight(this.itemView, this.highlightAnimator);
            return;
        }
        this.highlightAnimator.end();
        ViewAnimationHelper.setViewIsNotHighlighted(this.itemView);
    }

    private final void setLabel(String label) {
        View view = this.itemView;
        TextView textView = (TextView) view.findViewById(R.id.itemFriendLabel);
        textView.setVisibility(0);
        view = this.itemView;
        TextView itemFriendLabel = (TextView) view.findViewById(R.id.itemFriendLabel);
        itemFriendLabel.setText(label);
    }

    private final void hideLabel() {
        View view = this.itemView;
        TextView textView = (TextView) view.findViewById(R.id.itemFriendLabel);
        textView.setVisibility(8);
    }
}
