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
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@Instrumented
public final class FriendshipViewHolder extends BaseViewHolder {
    private Friend friend;
    private FriendListItem friendItem;
    private Callback callback;
    private final ValueAnimator highlightAnimator;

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
            friendItemAction.setVisibility(View.VISIBLE);
        } else {
            friendItemAction.setVisibility(View.GONE);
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
        textView.setVisibility(View.VISIBLE);
        view = this.itemView;
        TextView itemFriendLabel = (TextView) view.findViewById(R.id.itemFriendLabel);
        itemFriendLabel.setText(label);
    }

    private final void hideLabel() {
        View view = this.itemView;
        TextView textView = (TextView) view.findViewById(R.id.itemFriendLabel);
        textView.setVisibility(View.GONE);
    }
}
